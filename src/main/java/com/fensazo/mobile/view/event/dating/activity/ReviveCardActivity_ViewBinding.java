/*
 * Connects ReviveCardActivity's annotated fields and click methods to views. The constructor looks
 * up the six views by id into the activity's fields, then attaches debouncing click listeners that
 * call back, toReviveDetail and inviteClick. unbind reverses this by clearing the fields and
 * removing the listeners.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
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

public class ReviveCardActivity_ViewBinding implements Unbinder {
  private ReviveCardActivity target;

  private View viewBack;

  private View viewComplete;

  private View viewInvite;

  @UiThread
  public ReviveCardActivity_ViewBinding(ReviveCardActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviveCardActivity_ViewBinding(final ReviveCardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, quoting the field name, when the id is missing or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.revive_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_revive_msg, "field 'mViewPager'", ViewPager.class);
    target.reviveTextView = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'reviveTextView'", TextView.class);
    target.numTextView = Utils.findRequiredViewAsType(source, R.id.tv_revive_num, "field 'numTextView'", TextView.class);
    target.smTextView = Utils.findRequiredViewAsType(source, R.id.tv_revive_num_sm, "field 'smTextView'", TextView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a double
    // tap does not run the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'toReviveDetail'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReviveDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revive_invite, "method 'inviteClick'");
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviveCardActivity target = this.target;
    // Bindings can be cleared only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.reviveTextView = null;
    target.numTextView = null;
    target.smTextView = null;
    target.mScrollableLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
