/*
 * Wires a GetCourseCreatorActivity to its views with ButterKnife. The two-argument constructor
 * finds each required view under the given root, casts it and stores it in the matching activity
 * field. Five of those views also get a debounced click listener that forwards to the activity's
 * Onclick. The views that carry listeners are kept in this object so unbind can detach them later.
 * The constructor needs the activity's layout to be in place already, and unbind may run only
 * once; it nulls the activity fields and the listeners.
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

public class GetCourseCreatorActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private GetCourseCreatorActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners;
   * rl_check_detail and ll_org are reachable only through these, because the activity has no field
   * for them.
   */
  private View ivPlayView;
  private View tvOperateView;
  private View tvShareView;
  private View rlCheckDetailView;
  private View llOrgView;

  @UiThread
  public GetCourseCreatorActivity_ViewBinding(GetCourseCreatorActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCourseCreatorActivity_ViewBinding(final GetCourseCreatorActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so a layout that drops one of these views makes construction fail instead of leaving a
    // null field.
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
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'",
        TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once untyped and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'Onclick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    // All five listeners pass the clicked view to the same Onclick, which has to tell them apart
    // by view id; the debouncing base class drops a tap that arrives before the main thread has
    // handled the previous one.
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
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'",
        NewToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'Onclick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.fl_lingke_gift = Utils.findRequiredViewAsType(source, R.id.fl_lingke_gift, "field 'fl_lingke_gift'",
        FrameLayout.class);
    // This view is only listened to and never stored on the activity, so its description names
    // just the method.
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
    GetCourseCreatorActivity target = this.target;
    // Calling unbind twice finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slv_root = null;
    target.tb_content = null;
    target.vp_content = null;
    target.iv_book_cover = null;
    target.iv_org = null;
    target.tv_org = null;
    target.tv_rule = null;
    target.tv_start_date = null;
    target.iv_play = null;
    target.tv_operate = null;
    target.ntb_title = null;
    target.tv_share = null;
    target.fl_lingke_gift = null;

    // Listeners are removed after the activity fields are cleared, and then the references are
    // dropped so this binding no longer holds the views.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlCheckDetailView.setOnClickListener(null);
    rlCheckDetailView = null;
    llOrgView.setOnClickListener(null);
    llOrgView = null;
  }
}
