/*
 * Fills the dialog's eight annotated view fields from its view tree and sets them to null on
 * unbind. The one-argument constructor searches the dialog window's decor view, so it finds the
 * views only after setContentView has run.
 */
package com.fensazo.mobile.view.person.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ConfirmAlipayDialog_ViewBinding implements Unbinder {
  private ConfirmAlipayDialog target;

  @UiThread
  public ConfirmAlipayDialog_ViewBinding(ConfirmAlipayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmAlipayDialog_ViewBinding(ConfirmAlipayDialog target, View source) {
    this.target = target;
    // Each lookup throws at once if its id is absent from the layout or the view has another type,
    // so a layout change without matching ids breaks binding rather than leaving a field null.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money,
            "field 'tv_money'", TextView.class);
    target.tv_alipay_name = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name,
            "field 'tv_alipay_name'", TextView.class);
    target.tv_alipay_account = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account,
            "field 'tv_alipay_account'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_valid = Utils.findRequiredViewAsType(source, R.id.et_valid,
            "field 'et_valid'", EditText.class);
    target.tv_get_verify = Utils.findRequiredViewAsType(source, R.id.tv_get_verify,
            "field 'tv_get_verify'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm,
            "field 'tv_confirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmAlipayDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call; after that, the
    // dialog's bound view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_alipay_name = null;
    target.tv_alipay_account = null;
    target.tv_phone = null;
    target.et_valid = null;
    target.tv_get_verify = null;
    target.tv_cancle = null;
    target.tv_confirm = null;
  }
}
