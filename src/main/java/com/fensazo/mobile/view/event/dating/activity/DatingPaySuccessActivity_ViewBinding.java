package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

/**
 * Binds the tips text and three click targets: back, invite-for-reward and dating home.
 */
public class DatingPaySuccessActivity_ViewBinding implements Unbinder {
  private DatingPaySuccessActivity target;

  private View view7f0905b6;

  private View view7f09027e;

  private View view7f090236;

  @UiThread
  public DatingPaySuccessActivity_ViewBinding(DatingPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingPaySuccessActivity_ViewBinding(final DatingPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_success_tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    // Each click view is kept in a field so unbind can detach its listener.
    view7f0905b6 = view;
    // Click handling is debounced, so a quick double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_reward, "method 'invite'");
    view7f09027e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dating, "method 'toDatingHome'");
    view7f090236 = view;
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
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;

    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f09027e.setOnClickListener(null);
    view7f09027e = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
