/*
 * Binds VIPCardActivity's mTabLayout and mViewPager to the vip_card_tab and vip_card_viewpager
 * views and clears both on unbind. The one-argument constructor searches the activity window's
 * decor view. A missing required view makes the lookup throw at bind time. unbind nulls target
 * first, so calling it twice throws IllegalStateException.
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

public class VIPCardActivity_ViewBinding implements Unbinder {
  private VIPCardActivity target;

  @UiThread
  public VIPCardActivity_ViewBinding(VIPCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPCardActivity_ViewBinding(VIPCardActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.vip_card_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vip_card_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
