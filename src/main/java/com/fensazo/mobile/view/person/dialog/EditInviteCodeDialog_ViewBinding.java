/*
 * Fills and clears the five view fields of EditInviteCodeDialog. The constructor looks each id up
 * in the source view and casts it to the field's type. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. unbind nulls the fields and can only succeed once.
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

public class EditInviteCodeDialog_ViewBinding implements Unbinder {
  private EditInviteCodeDialog target;

  @UiThread
  public EditInviteCodeDialog_ViewBinding(EditInviteCodeDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInviteCodeDialog_ViewBinding(EditInviteCodeDialog target, View source) {
    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_person_code = Utils.findRequiredViewAsType(source, R.id.tv_person_code, "field 'tv_person_code'", TextView.class);
    target.tv_code_copy = Utils.findRequiredViewAsType(source, R.id.tv_code_copy, "field 'tv_code_copy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInviteCodeDialog target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call is detected here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_cancle = null;
    target.tv_confirm = null;
    target.tv_person_code = null;
    target.tv_code_copy = null;
  }
}
