/*
 * Binds EditAmountDialog's amount field and its cancel and confirm views by id, and sets them to
 * null on unbind; the one-argument form looks them up under the window's decor view.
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

public class EditAmountDialog_ViewBinding implements Unbinder {
  private EditAmountDialog target;

  @UiThread
  public EditAmountDialog_ViewBinding(EditAmountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAmountDialog_ViewBinding(EditAmountDialog target, View source) {
    this.target = target;
    // A missing id or wrong view type stops binding with an exception rather than leaving the
    // field null.
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount,
            "field 'et_amount'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle,
            "field 'tv_cancle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm,
            "field 'tv_confirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EditAmountDialog target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.et_amount = null;
    target.tv_cancle = null;
    target.tv_confirm = null;
  }
}
