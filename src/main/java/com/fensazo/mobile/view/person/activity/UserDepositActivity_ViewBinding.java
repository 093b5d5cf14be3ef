/*
 * Binds UserDepositActivity's four annotated view fields and its back-row click with ButterKnife,
 * and clears them again on unbind. The one-argument constructor binds against the activity's decor
 * view. The two-argument one looks up each view by id and fails if a required view is absent. It
 * also keeps the back view, so unbind can remove the listener it installed.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class UserDepositActivity_ViewBinding implements Unbinder {
  private UserDepositActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View rlBackView;

  @UiThread
  public UserDepositActivity_ViewBinding(UserDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDepositActivity_ViewBinding(final UserDepositActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tb_content = Utils.findRequiredViewAsType(source, R.id.tb_content, "field 'tb_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    // The debouncing listener ignores a click that follows right after another, so a fast double
    // tap calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDepositActivity target = this.target;
    // A repeat call throws rather than clearing the fields again, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tb_content = null;
    target.vp_content = null;
    target.ll_content = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
