/*
 * Binds the sign-up screen's views to fields of a SignUpActivity and sends clicks on five views to
 * its single Onclick method. The constructor looks up each view under a source view and casts it
 * where the activity keeps a field for it. It also holds the clickable views in its own fields so
 * that unbind can later detach their listeners. unbind may be called only once; it clears the
 * activity's fields and the listeners.
 */
package com.fensazo.mobile.view.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private SignUpActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners, including the three the
   * activity keeps no field for.
   */
  private View tvGetVerifyView;

  private View clickAgreeView;

  private View rlBackView;

  private View tvRegisterView;

  private View tvAgreementView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at binding time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'Onclick'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TextView.class);
    tvGetVerifyView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls Onclick only once. Every clickable view shares Onclick,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_agree, "field 'click_agree' and method 'Onclick'");
    target.click_agree = Utils.castView(view, R.id.click_agree, "field 'click_agree'", ImageView.class);
    clickAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Only the click handler is bound for this view and the next two; the activity has no field
    // for them.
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
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'Onclick'");
    tvAgreementView = view;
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
    SignUpActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released even if a later step fails.
    this.target = null;

    target.tv_title = null;
    target.et_phone_num = null;
    target.et_verify = null;
    target.et_pwd = null;
    target.tv_get_verify = null;
    target.click_agree = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    clickAgreeView.setOnClickListener(null);
    clickAgreeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
