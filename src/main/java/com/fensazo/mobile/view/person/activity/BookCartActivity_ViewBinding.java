/*
 * Binds BookCartActivity's mTabLayout and mViewPager to the mine_tab_layout and mine_viewpager
 * views and clears both on unbind. The one-argument constructor searches the activity window's
 * decor view. A required view that is missing makes the lookup throw at bind time. unbind nulls
 * target first, so a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.google.android.material.tabs.TabLayout;

public class BookCartActivity_ViewBinding implements Unbinder {
  private BookCartActivity target;

  @UiThread
  public BookCartActivity_ViewBinding(BookCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCartActivity_ViewBinding(BookCartActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mine_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
