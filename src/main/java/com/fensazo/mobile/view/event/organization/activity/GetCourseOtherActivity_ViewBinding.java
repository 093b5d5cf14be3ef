/*
 * Connects a GetCourseOtherActivity to its views with ButterKnife. The constructor finds each
 * required view under the root, casts it into the matching activity field, and gives four views a
 * debounced listener that calls the activity's Onclick. Unlike the creator screen's binding it
 * also fills tv_today_course_tip and has no share view. The views carrying listeners are held here
 * so unbind can detach them. unbind runs once and nulls both the fields and the listeners.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class GetCourseOtherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings are already cleared.
   */
  private GetCourseOtherActivity target;

  /**
   * Listener-bearing views kept for unbind; rl_check_detail and ll_org have no activity field, so
   * these are their only references.
   */
  private View ivPlayView;
  private View tvOperateView;
  private View rlCheckDetailView;
  private View llOrgView;

  @UiThread
  public GetCourseOtherActivity_ViewBinding(GetCourseOtherActivity target) {
    // Searches from the window's decor view, so all ids below must be in the activity's current
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCourseOtherActivity_ViewBinding(final GetCourseOtherActivity target, View source) {
    this.target = target;

    // Every lookup throws with the quoted field name if the id is absent or the view has another
    // type, so the constructor never leaves a field null.
    target.slv_root = Utils
        .findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    target.tb_content = Utils.findRequiredViewAsType(source, R.id.tb_content, "field 'tb_content'",
        TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'",
        ViewPager.class);
    target.iv_book_cover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover,
        "field 'iv_book_cover'", ImageView.class);
    target.iv_org = Utils.findRequiredViewAsType(source, R.id.iv_org, "field 'iv_org'", ImageView.class);
    target.tv_org = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tv_org'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'",
        TextView.class);
    View view;
    // A view used as both field and click target is fetched once and then cast, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'Onclick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    // Each listener forwards the clicked view to the single Onclick, which has to distinguish the
    // views by id; the debouncing base class drops taps that arrive before the previous click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'Onclick'");
    target.tv_operate = Utils.castView(view, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_today_course_tip = Utils.findRequiredViewAsType(source, R.id.tv_today_course_tip,
        "field 'tv_today_course_tip'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.fl_lingke_gift = Utils.findRequiredViewAsType(source, R.id.fl_lingke_gift, "field 'fl_lingke_gift'",
        FrameLayout.class);
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'",
        NewToolBar.class);
    // Only a listener is attached here, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_check_detail, "method 'Onclick'");
    rlCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_org, "method 'Onclick'");
    llOrgView = view;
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
    GetCourseOtherActivity target = this.target;
    // Throws on a second unbind because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slv_root = null;
    target.tb_content = null;
    target.vp_content = null;
    target.iv_book_cover = null;
    target.iv_org = null;
    target.tv_org = null;
    target.tv_start_date = null;
    target.iv_play = null;
    target.tv_operate = null;
    target.tv_today_course_tip = null;
    target.tv_rule = null;
    target.fl_lingke_gift = null;
    target.ntb_title = null;

    // Detaches each listener after the fields are cleared, then drops the view references held by
    // this binding.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    rlCheckDetailView.setOnClickListener(null);
    rlCheckDetailView = null;
    llOrgView.setOnClickListener(null);
    llOrgView = null;
  }
}
