/*
 * Connects PhoneChangeVarifiyActivity's title, phone, code and get-code views to its fields, and
 * sends clicks on three views to its one Onclick method. The get-code view is both a field and a
 * click target, found once and then cast. Each clickable view is kept in a field so unbind() can
 * remove its listener. unbind() nulls the target first and throws if called again.
 */
package com.fensazo.mobile.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class PhoneChangeVarifiyActivity_ViewBinding implements Unbinder {
  private PhoneChangeVarifiyActivity target;

  /**
   * The three views kept here are the only handles unbind() has to detach their listeners.
   */
  private View viewTvGetVerify;

  private View viewRlBack;

  private View viewTvRegister;

  @UiThread
  public PhoneChangeVarifiyActivity_ViewBinding(PhoneChangeVarifiyActivity target) {
    // Looks views up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChangeVarifiyActivity_ViewBinding(final PhoneChangeVarifiyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'Onclick'");
    // castView throws if the found view is not a TextView.
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TextView.class);
    viewTvGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed so Onclick can switch on its id; all three listeners share
        // this method.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'Onclick'");
    viewTvRegister = view;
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
    PhoneChangeVarifiyActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone_num = null;
    target.et_verify = null;
    target.tv_get_verify = null;

    // Listeners are removed before the references are dropped; the fields of the activity were
    // already nulled above.
    viewTvGetVerify.setOnClickListener(null);
    viewTvGetVerify = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
