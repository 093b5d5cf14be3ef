/*
 * Binds DatingPaySuccessActivity's tips text view and three click targets: back, the invite button
 * that starts sharing, and the link to the dating home. unbind clears the text view field and all
 * three listeners, and it throws when called after the bindings are cleared.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DatingPaySuccessActivity_ViewBinding implements Unbinder {
  private DatingPaySuccessActivity target;

  private View rlBackView;

  private View inviteRewardView;

  private View homeDatingView;

  @UiThread
  public DatingPaySuccessActivity_ViewBinding(DatingPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingPaySuccessActivity_ViewBinding(final DatingPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent or the view is not a TextView; the message names the
    // field.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each clickable view gets its own field, so unbind can still reach it after the local view
    // variable has been reassigned.
    view = Utils.findRequiredView(source, R.id.invite_reward, "method 'invite'");
    inviteRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dating, "method 'toDatingHome'");
    homeDatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDatingHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject a second unbind.
    this.target = null;

    target.tips = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    inviteRewardView.setOnClickListener(null);
    inviteRewardView = null;
    homeDatingView.setOnClickListener(null);
    homeDatingView = null;
  }
}
