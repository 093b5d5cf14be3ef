/*
 * Looks up SignInActivity's title, phone and password views and stores them in its fields, then
 * gives each of six views a listener that forwards to Onclick. The six views are kept in fields
 * solely so unbind() can remove those listeners later. Construction must succeed for every id,
 * since each lookup is required. unbind() clears the activity's fields, detaches every listener,
 * and throws if it runs a second time.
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

/**
 * Wires SignInActivity's three fields and routes six click targets to target.Onclick. unbind
 * reverses both.
 */
public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null here marks the bindings as already released.
   */
  private SignInActivity target;

  private View rlBackView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetPwdView;

  private View tvWxLoginView;

  private View tvQqLoginView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches the whole window from its decor view, so ids anywhere in the activity are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, so
    // construction fails instead of leaving a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The view is kept before its listener is attached, so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener ignores further clicks until a reset it posts on the main
        // thread runs, so a double tap on login sends one request. The view is passed so Onclick
        // can tell the six targets apart by id.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'Onclick'");
    tvLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'Onclick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "method 'Onclick'");
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'Onclick'");
    tvQqLoginView = view;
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
    SignInActivity target = this.target;
    // target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.tv_title = null;
    target.et_phone_num = null;
    target.et_pwd = null;

    // Each listener is detached and then its view reference dropped; the six pairs are independent
    // and can run in any order.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
    tvQqLoginView.setOnClickListener(null);
    tvQqLoginView = null;
  }
}
