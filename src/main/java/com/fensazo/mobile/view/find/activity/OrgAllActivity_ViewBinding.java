package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

/**
 * Binds the activity's five views by id and clears them again on unbind.
 */
public class OrgAllActivity_ViewBinding implements Unbinder {
  private OrgAllActivity target;

  @UiThread
  public OrgAllActivity_ViewBinding(OrgAllActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgAllActivity_ViewBinding(OrgAllActivity target, View source) {
    this.target = target;

    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.org_all_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.org_all_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.org_all_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.org_all_search, "field 'searchImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgAllActivity target = this.target;
    // A second unbind call throws, because the first call nulls the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollableLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mNewToolBar = null;
    target.searchImage = null;
  }
}
