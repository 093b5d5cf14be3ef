/*
 * Butter Knife binding that finds the rg_condition RadioGroup in a JoinConditionDialog's view tree
 * and assigns it to the dialog's field, then clears that field on unbind. The one-argument
 * constructor searches the dialog window's decor view.
 */
package com.fensazo.mobile.view.find.dialog;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class JoinConditionDialog_ViewBinding implements Unbinder {
  private JoinConditionDialog target;

  @UiThread
  public JoinConditionDialog_ViewBinding(JoinConditionDialog target) {
    // Searches the whole decor view, so the dialog's content must already be set or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinConditionDialog_ViewBinding(JoinConditionDialog target, View source) {
    this.target = target;

    target.rg_condition = Utils.findRequiredViewAsType(source, R.id.rg_condition, "field 'rg_condition'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinConditionDialog target = this.target;
    // A second unbind throws here instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_condition = null;
  }
}
