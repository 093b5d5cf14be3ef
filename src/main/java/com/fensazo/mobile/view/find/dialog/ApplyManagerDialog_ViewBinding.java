/*
 * Connects ApplyManagerDialog to its views by filling the et_answer field and routing clicks on
 * the confirm and cancel buttons to the dialog's Onclick. unbind reverses this exactly once,
 * clearing the field and both listeners so the views can be released.
 */
package com.fensazo.mobile.view.find.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ApplyManagerDialog_ViewBinding implements Unbinder {
  private ApplyManagerDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public ApplyManagerDialog_ViewBinding(ApplyManagerDialog target) {
    // Views are looked up from the window's decor view, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyManagerDialog_ViewBinding(final ApplyManagerDialog target, View source) {
    this.target = target;

    View view;
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'Onclick'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from sending
    // applyManager twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Onclick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyManagerDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_answer = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
