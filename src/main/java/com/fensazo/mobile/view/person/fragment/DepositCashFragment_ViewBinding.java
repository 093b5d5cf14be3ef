/*
 * Connects DepositCashFragment to its inflated view. It assigns the three input fields by id and
 * routes clicks on the commit button to OnCommitClick, then undoes both on unbind.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DepositCashFragment_ViewBinding implements Unbinder {
  private DepositCashFragment target;

  private View commitView;

  @UiThread
  public DepositCashFragment_ViewBinding(final DepositCashFragment target, View source) {
    this.target = target;

    target.et_alipay_acount = Utils.findRequiredViewAsType(source, R.id.et_alipay_acount, "field 'et_alipay_acount'", EditText.class);
    target.et_alipay_name = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'et_alipay_name'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'OnCommitClick'");
    commitView = view;
    // Debouncing drops a click that follows right after another, so a quick double tap opens one
    // confirm dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnCommitClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_alipay_acount = null;
    target.et_alipay_name = null;
    target.et_amount = null;

    // Removing the listener stops the button from holding the fragment once the bindings are
    // cleared.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
