/*
 * Binds only DatingRulesActivity's back button, because the activity has no bound view fields.
 * unbind detaches that one listener.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DatingRulesActivity_ViewBinding implements Unbinder {
  private DatingRulesActivity target;

  private View rlBackView;

  @UiThread
  public DatingRulesActivity_ViewBinding(DatingRulesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingRulesActivity_ViewBinding(final DatingRulesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // The click reaches back() through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on the target field directly, since no activity fields need clearing, and it throws if
    // unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
