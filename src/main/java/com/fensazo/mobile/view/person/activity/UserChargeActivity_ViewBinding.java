/*
 * Binds UserChargeActivity's title, amount grid, payment type group, pay button and cash option
 * into its fields. Taps on the pay button and the back row go to the activity's Onclick through
 * debouncing listeners. tv_pay is both a field and a click source, so it is fetched once as a
 * plain View, cast to TextView for the field and kept for unbind. Every lookup is required, so
 * construction fails when any id is absent. unbind runs once: it nulls the fields and detaches
 * both listeners, and any later call throws.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserChargeActivity_ViewBinding implements Unbinder {
  private UserChargeActivity target;

  private View tvPayView;

  private View rlBackView;

  @UiThread
  public UserChargeActivity_ViewBinding(UserChargeActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChargeActivity_ViewBinding(final UserChargeActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.clv_count = Utils.findRequiredViewAsType(source, R.id.clv_count, "field 'clv_count'", RecyclerView.class);
    target.rg_charge_type = Utils.findRequiredViewAsType(source, R.id.rg_charge_type, "field 'rg_charge_type'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'Onclick'");
    // castView fails with a message naming tv_pay if the view found is not a TextView.
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.rb_cash = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rb_cash'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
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
    UserChargeActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.clv_count = null;
    target.rg_charge_type = null;
    target.tv_pay = null;
    target.rb_cash = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
