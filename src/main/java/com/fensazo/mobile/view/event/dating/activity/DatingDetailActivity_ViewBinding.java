/*
 * Connects DatingDetailActivity's four @BindView fields to views in a layout and clears them
 * again. Utils.findRequiredViewAsType looks up each id under the source view, casts it to the
 * field's type, and fails when the view is missing. unbind runs once: target is cleared first, so
 * a second call throws IllegalStateException, and every bound field is set to null.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NoScrollViewPager;

public class DatingDetailActivity_ViewBinding implements Unbinder {
  private DatingDetailActivity target;

  @UiThread
  public DatingDetailActivity_ViewBinding(DatingDetailActivity target) {
    // Uses the activity's whole window as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingDetailActivity_ViewBinding(DatingDetailActivity target, View source) {
    this.target = target;

    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.dating_detail_header, "field 'headerLayout'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dating_detail_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dating_detail_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.scrollableLayout = null;
  }
}
