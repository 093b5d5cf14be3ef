/*
 * Fills and clears the two ImageView fields of VipGiftDialog by id. The one-argument constructor
 * searches the dialog window's decor view. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.fensazo.mobile.view.person.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class VipGiftDialog_ViewBinding implements Unbinder {
  private VipGiftDialog target;

  @UiThread
  public VipGiftDialog_ViewBinding(VipGiftDialog target) {
    // The layout must already be set on the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipGiftDialog_ViewBinding(VipGiftDialog target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipGiftDialog target = this.target;
    // Only the first unbind finds a target. Later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_bg = null;
  }
}
