/*
 * Binds the tab bar, pager and title bar of UserCardTicketActivity from a root view into its
 * fields, and construction fails if any id is absent. unbind nulls those fields once, and any
 * later call throws IllegalStateException. No listeners are attached here, because the activity
 * sets its toolbar action itself in initData.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class UserCardTicketActivity_ViewBinding implements Unbinder {
  private UserCardTicketActivity target;

  @UiThread
  public UserCardTicketActivity_ViewBinding(UserCardTicketActivity target) {
    // Searches from the decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCardTicketActivity_ViewBinding(UserCardTicketActivity target, View source) {
    this.target = target;

    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCardTicketActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_content = null;
    target.vp_content = null;
    target.ntb_title = null;
  }
}
