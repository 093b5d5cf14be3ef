/*
 * Binds DatingPayActivity's price and title text views, the cash radio button and the charge-type
 * radio group. It also wires the OK button to pay and the back button to back. unbind reverses all
 * of this and throws if the bindings were already cleared.
 */
package com.fensazo.mobile.view.event.dating.activity;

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

public class DatingPayActivity_ViewBinding implements Unbinder {
  private DatingPayActivity target;

  private View btnOkView;

  private View rlBackView;

  @UiThread
  public DatingPayActivity_ViewBinding(DatingPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingPayActivity_ViewBinding(final DatingPayActivity target, View source) {
    this.target = target;

    View view;
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'priceTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.rb_cash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rb_cash'", RadioButton.class);
    target.rg_charge_type = Utils.findRequiredViewAsType(source, R.id.rg_charge_type, "field 'rg_charge_type'", RadioGroup.class);
    // The local view variable is reused for each clickable view, so each view is also kept in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'pay'");
    btnOkView = view;
    // The click reaches pay() through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind fails at the check above instead
    // of running twice.
    this.target = null;

    target.priceTextView = null;
    target.titleTextView = null;
    target.rb_cash = null;
    target.rg_charge_type = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click classes.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
