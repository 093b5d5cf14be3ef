/*
 * Connects a WelfareActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's field. It attaches click listeners that forward to the
 * activity's handlers, and it resolves two colors into int fields. unbind undoes this by nulling
 * the fields and removing the listeners, and it may run only once per binding.
 */
package com.fensazo.mobile.view.person.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.HProgressBar;
import com.fensazo.mobile.widget.PercentPoint;
import com.fensazo.mobile.widget.PercentPointPic;
import com.fensazo.mobile.widget.PercentPointText;

public class WelfareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WelfareActivity target;

  /**
   * Click targets are kept apart from the activity's fields because rl_sign and tv_back_sign have
   * no field, yet unbind still has to remove their listeners.
   */
  private View tvToLuckDrawView;

  private View tvBackSignView;

  private View rlSignView;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareActivity_ViewBinding(final WelfareActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted description, if the id
    // is absent under source or the view has another type. A layout change therefore fails here
    // rather than as a later null.
    target.ppt_text = Utils.findRequiredViewAsType(source, R.id.ppt_text, "field 'ppt_text'", PercentPointText.class);
    target.ppp_gift = Utils.findRequiredViewAsType(source, R.id.ppp_gift, "field 'ppp_gift'", PercentPointPic.class);
    target.ppp_point = Utils.findRequiredViewAsType(source, R.id.ppp_point, "field 'ppp_point'", PercentPoint.class);
    target.ll_sign_left = Utils.findRequiredViewAsType(source, R.id.ll_sign_left, "field 'll_sign_left'", LinearLayout.class);
    target.ll_sign_right = Utils.findRequiredViewAsType(source, R.id.ll_sign_right, "field 'll_sign_right'", LinearLayout.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_lian_sign = Utils.findRequiredViewAsType(source, R.id.tv_lian_sign, "field 'tv_lian_sign'", TextView.class);
    target.tv_next_luck_draw = Utils.findRequiredViewAsType(source, R.id.tv_next_luck_draw, "field 'tv_next_luck_draw'", TextView.class);
    target.tv_user_active_point = Utils.findRequiredViewAsType(source, R.id.tv_user_active_point, "field 'tv_user_active_point'", TextView.class);
    target.hpb_bar = Utils.findRequiredViewAsType(source, R.id.hpb_bar, "field 'hpb_bar'", HProgressBar.class);
    target.clv_task = Utils.findRequiredViewAsType(source, R.id.clv_task, "field 'clv_task'", RecyclerView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    // The view is looked up untyped first so that it can both fill tv_to_luck_draw and receive the
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_to_luck_draw, "field 'tv_to_luck_draw' and method 'toLuckDraw'");
    target.tv_to_luck_draw = Utils.castView(view, R.id.tv_to_luck_draw, "field 'tv_to_luck_draw'", TextView.class);
    tvToLuckDrawView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a double tap
    // does not enter toLuckDraw twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLuckDraw();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'OnSignClick'");
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_sign, "method 'SignCalendar'");
    tvBackSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SignCalendar();
      }
    });

    // The colors are read once from the view's context at bind time, so the activity holds fixed
    // int values rather than resource ids.
    Context context = source.getContext();
    target.txt_light_grey = ContextCompat.getColor(context, R.color.txt_light_grey);
    target.txt_red = ContextCompat.getColor(context, R.color.txt_red);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppt_text = null;
    target.ppp_gift = null;
    target.ppp_point = null;
    target.ll_sign_left = null;
    target.ll_sign_right = null;
    target.tv_sign = null;
    target.tv_lian_sign = null;
    target.tv_next_luck_draw = null;
    target.tv_user_active_point = null;
    target.hpb_bar = null;
    target.clv_task = null;
    target.slv_root = null;
    target.tv_to_luck_draw = null;
    target.ll_content = null;

    // Removing the listeners drops the anonymous listeners, which reference the activity, from
    // views that may outlive it.
    tvToLuckDrawView.setOnClickListener(null);
    tvToLuckDrawView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    tvBackSignView.setOnClickListener(null);
    tvBackSignView = null;
  }
}
