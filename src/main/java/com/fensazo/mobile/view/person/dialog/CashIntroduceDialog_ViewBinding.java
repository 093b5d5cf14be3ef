/*
 * Connects CashIntroduceDialog's iv_confirm field to its view and clears it again on unbind; the
 * one-argument constructor looks the view up in the dialog window's decor view.
 */
package com.fensazo.mobile.view.person.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CashIntroduceDialog_ViewBinding implements Unbinder {
  private com.fensazo.mobile.view.person.dialog.CashIntroduceDialog target;
  @UiThread
  public CashIntroduceDialog_ViewBinding(com.fensazo.mobile.view.person.dialog.CashIntroduceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashIntroduceDialog_ViewBinding(com.fensazo.mobile.view.person.dialog.CashIntroduceDialog target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the iv_confirm id is missing from the view tree or the view
    // is not an ImageView.
    target.iv_confirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm,
            "field 'iv_confirm'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    com.fensazo.mobile.view.person.dialog.CashIntroduceDialog target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_confirm = null;
  }
}
