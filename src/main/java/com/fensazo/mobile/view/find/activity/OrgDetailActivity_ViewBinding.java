/*
 * Binds the views of an OrgDetailActivity layout into the activity's fields with ButterKnife
 * helpers and wires three click handlers. The constructor looks up each view by id under a root
 * view and casts it to its field type. It also keeps the three clicked views in its own fields.
 * unbind later nulls the activity's fields and detaches those listeners. Every lookup is required,
 * so the activity's layout must be in place before construction. Each binding can be cleared only
 * once.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class OrgDetailActivity_ViewBinding implements Unbinder {
  private OrgDetailActivity target;

  /**
   * Held only so unbind can remove the listener from the exact view it was set on; the activity's
   * fcButton field is nulled separately.
   */
  private View fcButtonClickView;

  private View notificationClickView;

  /**
   * rl_org_setting gets a click handler but no activity field, so this reference is the binding's
   * only hold on that view.
   */
  private View settingView;

  @UiThread
  public OrgDetailActivity_ViewBinding(OrgDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgDetailActivity_ViewBinding(final OrgDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in the message, if the id is absent or the view
    // has another type, so the layout ids and field types must stay in step.
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.org_content_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.org_content_scrollLayout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.org_content_icon, "field 'iconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.org_content_name, "field 'nameTextView'", TextView.class);
    target.trendTextView = Utils.findRequiredViewAsType(source, R.id.org_content_trend, "field 'trendTextView'", TextView.class);
    target.memberTextView = Utils.findRequiredViewAsType(source, R.id.org_content_member, "field 'memberTextView'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id fits.
    target.redPointView = Utils.findRequiredView(source, R.id.org_red_point, "field 'redPointView'");
    target.settingFrameLayout = Utils.findRequiredViewAsType(source, R.id.org_detail_layout, "field 'settingFrameLayout'", FrameLayout.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.org_desc, "field 'descTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.org_detail_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.org_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the fcButton field and its click handler; the description names both
    // so a failure reports them together.
    view = Utils.findRequiredView(source, R.id.org_what_the_fuck, "field 'fcButton' and method 'whatTheFuckBtn'");
    target.fcButton = Utils.castView(view, R.id.org_what_the_fuck, "field 'fcButton'", Button.class);
    fcButtonClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatTheFuckBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.org_trend_notification_layout, "field 'notificationLayout' and method 'toNotifyPage'");
    target.notificationLayout = Utils.castView(view, R.id.org_trend_notification_layout, "field 'notificationLayout'", LinearLayout.class);
    notificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNotifyPage();
      }
    });
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.org_trend_broadcast, "field 'mTextView'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_org_setting, "method 'onSettingClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewToolBar = null;
    target.mScrollableLayout = null;
    target.iconImageView = null;
    target.nameTextView = null;
    target.trendTextView = null;
    target.memberTextView = null;
    target.redPointView = null;
    target.settingFrameLayout = null;
    target.descTextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.fcButton = null;
    target.notificationLayout = null;
    target.mTextView = null;
    target.rl_root = null;

    // Removing the listeners releases the anonymous classes, which captured the activity through
    // the final target parameter.
    fcButtonClickView.setOnClickListener(null);
    fcButtonClickView = null;
    notificationClickView.setOnClickListener(null);
    notificationClickView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
