/*
 * Fills BuyHelpActivity's three text fields from its layout and clears them on unbind. No click
 * listeners are bound here because the activity sets its own in initData. Each lookup throws if
 * its id is missing or the view is not a TextView, and a second unbind throws.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BuyHelpActivity_ViewBinding implements Unbinder {
  private BuyHelpActivity target;

  @UiThread
  public BuyHelpActivity_ViewBinding(BuyHelpActivity target) {
    // Searching the decor view requires the activity's content view to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyHelpActivity_ViewBinding(BuyHelpActivity target, View source) {
    this.target = target;

    target.redPackageTextView = Utils.findRequiredViewAsType(source, R.id.red_package_balance, "field 'redPackageTextView'", TextView.class);
    target.limitTextView = Utils.findRequiredViewAsType(source, R.id.red_package_limit, "field 'limitTextView'", TextView.class);
    target.deductionTextView = Utils.findRequiredViewAsType(source, R.id.tv_reduction, "field 'deductionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPackageTextView = null;
    target.limitTextView = null;
    target.deductionTextView = null;
  }
}
