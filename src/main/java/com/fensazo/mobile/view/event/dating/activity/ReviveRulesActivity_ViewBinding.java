/*
 * Connects ReviveRulesActivity's rl_back view to its back method through a debouncing click
 * listener, which is the only binding here. unbind detaches the listener again.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ReviveRulesActivity_ViewBinding implements Unbinder {
  private ReviveRulesActivity target;

  private View viewBack;

  @UiThread
  public ReviveRulesActivity_ViewBinding(ReviveRulesActivity target) {
    // Looks up the view in the window decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviveRulesActivity_ViewBinding(final ReviveRulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviveRulesActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
