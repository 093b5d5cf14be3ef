/*
 * Looks up UserMsgActivity's tab strip, pager and dot label by id from the given root and stores
 * them in its fields. The one-argument constructor uses the activity window's decor view as root.
 * unbind clears the three fields and throws if it is called a second time.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class UserMsgActivity_ViewBinding implements Unbinder {
  private UserMsgActivity target;

  @UiThread
  public UserMsgActivity_ViewBinding(UserMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMsgActivity_ViewBinding(UserMsgActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.tv_dot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tv_dot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_content = null;
    target.vp_content = null;
    target.tv_dot = null;
  }
}
