/*
 * Wires JoinAnswerSettingDialog to its layout by filling the question and answer fields. Clicks on
 * confirm and cancel both go to the dialog's single Onclick, which tells them apart by view id.
 * unbind clears the fields and listeners and may run only once.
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

public class JoinAnswerSettingDialog_ViewBinding implements Unbinder {
  private JoinAnswerSettingDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  @UiThread
  public JoinAnswerSettingDialog_ViewBinding(JoinAnswerSettingDialog target) {
    // The dialog window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAnswerSettingDialog_ViewBinding(final JoinAnswerSettingDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field or method if an id is missing
    // from the layout.
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'Onclick'");
    tvConfirmView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap on confirm does not send
    // updateEntryMode twice.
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
    JoinAnswerSettingDialog target = this.target;
    // target is nulled before anything else, so a repeated unbind fails loudly instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_question = null;
    target.et_answer = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
