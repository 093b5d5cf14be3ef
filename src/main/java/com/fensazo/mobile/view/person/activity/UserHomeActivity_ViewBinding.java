/*
 * Connects the activity's annotated view fields to views found by id, and routes clicks on the
 * follow text and the back area to the activity's Onclick. The constructor runs all lookups and
 * listener setup in one pass. unbind reverses it: it nulls every field, detaches both listeners
 * and forgets the activity, and it can run only once.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;

public class UserHomeActivity_ViewBinding implements Unbinder {
  private UserHomeActivity target;

  /**
   * These are kept only so unbind can detach their click listeners.
   */
  private View toFollowView;
  private View backView;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, with a message naming the field from the
    // description string.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_focus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tv_focus'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.clv_recent_book = Utils.findRequiredViewAsType(source, R.id.clv_recent_book, "field 'clv_recent_book'", RecyclerView.class);
    target.tb_content = Utils.findRequiredViewAsType(source, R.id.tb_content, "field 'tb_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    // This one view serves as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_to_follow, "field 'tv_to_follow' and method 'Onclick'");
    target.tv_to_follow = Utils.castView(view, R.id.tv_to_follow, "field 'tv_to_follow'", TextView.class);
    toFollowView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled, so a fast double tap does not send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollableLayout.class);
    target.ll_recent_read = Utils.findRequiredViewAsType(source, R.id.ll_recent_read, "field 'll_recent_read'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_name = null;
    target.tv_college = null;
    target.tv_time = null;
    target.tv_focus = null;
    target.tv_fans = null;
    target.clv_recent_book = null;
    target.tb_content = null;
    target.vp_content = null;
    target.tv_to_follow = null;
    target.sl_content = null;
    target.ll_recent_read = null;
    target.rl_root = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    toFollowView.setOnClickListener(null);
    toFollowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
