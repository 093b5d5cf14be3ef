/*
 * Binds ForgetPwdActivity. The constructor resolves required views from a root into the activity's
 * fields and attaches debouncing click listeners to the back, submit and send-code views, all of
 * which call Onclick. Unbind nulls those fields and detaches the listeners, and the references to
 * the clickable views are held here so that unbind can reach them.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvGetVerifyView;

  private View rlBackView;

  private View tvRegisterView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no explicit root, the decor view is searched, which requires the content view to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The message names both the field and the method because this one view serves as both.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'Onclick'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'Onclick'");
    tvRegisterView = view;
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
    ForgetPwdActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with an exception instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone_num = null;
    target.et_verify = null;
    target.et_pwd = null;
    target.tv_get_verify = null;

    // Detaching listeners drops the views' references to the activity so it can be released.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
