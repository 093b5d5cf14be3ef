/*
 * Connects UpdateTipNothingDialog's single confirm text view to its field, with no listeners.
 * unbind() clears it and may run once only.
 */
package com.fensazo.mobile.view.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UpdateTipNothingDialog_ViewBinding implements Unbinder {
  private UpdateTipNothingDialog target;

  @UiThread
  public UpdateTipNothingDialog_ViewBinding(UpdateTipNothingDialog target) {
    // Searches the dialog window's decor view for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTipNothingDialog_ViewBinding(UpdateTipNothingDialog target, View source) {
    this.target = target;

    // Throws if tv_confirm is missing or is not a TextView.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTipNothingDialog target = this.target;
    // Guards against a second unbind, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
  }
}
