/*
 * Binds LuckDrawListActivity's tab layout and pager fields and its back-button click handler from
 * a root view, and clears them on unbind. Lookups are required, so a missing or wrongly typed view
 * fails binding at once. The back click passes the clicked view to OnClick, which switches on its
 * id.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class LuckDrawListActivity_ViewBinding implements Unbinder {
  private LuckDrawListActivity target;

  private View rlBack;

  @UiThread
  public LuckDrawListActivity_ViewBinding(LuckDrawListActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawListActivity_ViewBinding(final LuckDrawListActivity target, View source) {
    this.target = target;
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.luck_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.luck_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Throws on a second call; otherwise clears both fields and detaches the back listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LuckDrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
