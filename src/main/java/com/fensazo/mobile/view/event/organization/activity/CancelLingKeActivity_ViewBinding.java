/*
 * Routes taps on tv_operate in CancelLingKeActivity's layout to its Onclick method. It uses a
 * debouncing listener, which drops taps that come in quick succession, and removes that listener
 * on unbind.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CancelLingKeActivity_ViewBinding implements Unbinder {
  private CancelLingKeActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View tvOperateView;

  @UiThread
  public CancelLingKeActivity_ViewBinding(CancelLingKeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelLingKeActivity_ViewBinding(final CancelLingKeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_operate, "method 'Onclick'");
    tvOperateView = view;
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
    CancelLingKeActivity target = this.target;
    // unbind may run only once; clearing target below makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
