/*
 * Butter Knife binding for WebBuyActivity. The constructor assigns the title, radio group, pay
 * button, cash radio and amount views, and wires pay clicks to payMoney and rl_back clicks to
 * OnBackClick. unbind clears every field and both listeners. The one-argument constructor binds
 * against the window's decor view. A second unbind throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.web;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class WebBuyActivity_ViewBinding implements Unbinder {
  private WebBuyActivity target;

  /**
   * Kept so that unbind can detach the pay click listener.
   */
  private View tvPayView;

  private View rlBackView;

  @UiThread
  public WebBuyActivity_ViewBinding(WebBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebBuyActivity_ViewBinding(final WebBuyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rg_charge_type = Utils.findRequiredViewAsType(source, R.id.rg_charge_type, "field 'rg_charge_type'", RadioGroup.class);
    // The tv_pay view serves as both a bound field and a click target. It is found once, then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'payMoney'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    // Debounced, so a quick double tap on pay does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payMoney();
      }
    });
    target.rb_cash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rb_cash'", RadioButton.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnBackClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBuyActivity target = this.target;
    // The target is nulled after the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rg_charge_type = null;
    target.tv_pay = null;
    target.rb_cash = null;
    target.tv_money = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
