/*
 * Connects PhoneBindActivity's annotated fields and its single click handler to views under a
 * given layout root. The constructor looks up each id, casts the view to the field's type and
 * stores it on the activity. Each of the five clickable views gets a debouncing listener that
 * forwards to Onclick. unbind reverses this: it clears the activity fields, detaches the listeners
 * and drops its own references, and a second call throws.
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

public class PhoneBindActivity_ViewBinding implements Unbinder {
  private PhoneBindActivity target;

  private View tvGetVerifyView;

  private View clickAgreeView;

  /**
   * rl_back, tv_agreement and tv_register have no field on the activity, so these references are
   * the only way unbind can reach them to remove their listeners.
   */
  private View rlBackView;

  private View tvAgreementView;

  private View tvRegisterView;

  @UiThread
  public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup fail with the quoted field name,
    // so the layout and the activity's fields must agree.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_verify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'et_verify'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // tv_get_verify is both a field and a click target, so it is looked up once, cast into the
    // field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tv_get_verify' and method 'Onclick'");
    target.tv_get_verify = Utils.castView(view, R.id.tv_get_verify, "field 'tv_get_verify'", TextView.class);
    tvGetVerifyView = view;
    // The debouncing listener ignores a click that arrives before the previous click's debounce
    // has reset, so a quick double tap reaches Onclick once.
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
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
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
    PhoneBindActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone_num = null;
    target.et_verify = null;
    target.et_pwd = null;
    target.tv_get_verify = null;
    target.click_agree = null;

    // Detaching the listeners means the views no longer reach the activity through them.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    clickAgreeView.setOnClickListener(null);
    clickAgreeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
