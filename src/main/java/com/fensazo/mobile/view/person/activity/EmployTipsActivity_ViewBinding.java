/*
 * Routes clicks on the try button to EmployTipsActivity.tryClick. No view fields are injected, so
 * unbind only detaches the listener.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class EmployTipsActivity_ViewBinding implements Unbinder {
  private EmployTipsActivity target;

  private View tvTryView;

  @UiThread
  public EmployTipsActivity_ViewBinding(EmployTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployTipsActivity_ViewBinding(final EmployTipsActivity target, View source) {
    this.target = target;

    View view;
    // Throws at binding time if the layout has no tv_try view.
    view = Utils.findRequiredView(source, R.id.tv_try, "method 'tryClick'");
    tvTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as tryClick's argument.
        target.tryClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no target fields to null, so target is cleared directly. A second call still
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvTryView.setOnClickListener(null);
    tvTryView = null;
  }
}
