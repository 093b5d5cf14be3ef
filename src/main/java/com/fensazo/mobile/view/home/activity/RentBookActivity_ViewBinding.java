/*
 * Binds RentBookActivity's tab bar and pager fields to the views of its layout, using the
 * activity's decor view as the root unless another root is given. unbind clears both fields once
 * and throws if it is called again.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class RentBookActivity_ViewBinding implements Unbinder {
  private RentBookActivity target;

  @UiThread
  public RentBookActivity_ViewBinding(RentBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookActivity_ViewBinding(RentBookActivity target, View source) {
    this.target = target;

    // Fails at bind time with an IllegalStateException naming the field if the layout lacks this
    // id.
    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_content = null;
    target.vp_content = null;
  }
}
