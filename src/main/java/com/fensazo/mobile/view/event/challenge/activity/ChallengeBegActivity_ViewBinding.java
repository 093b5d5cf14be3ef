/*
 * Binds ChallengeBegActivity's layout views into its fields and routes clicks on the pay view to
 * tip() and on the back view to back(). unbind() reverses all of this. The one-argument
 * constructor searches under the window's decor view, so the activity's content view must already
 * be set. Each required lookup fails at once if an id is missing or the view has another type.
 * unbind() works only once; a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeBegActivity_ViewBinding implements Unbinder {
  private ChallengeBegActivity target;

  /**
   * Holds the pay view separately from btnPay so unbind() can still detach its listener after the
   * field has been cleared.
   */
  private View tvPayView;

  private View rlBackView;

  @UiThread
  public ChallengeBegActivity_ViewBinding(ChallengeBegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeBegActivity_ViewBinding(final ChallengeBegActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tipping_price, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipping_times, "field 'tipTextView'", TextView.class);
    // The pay view is both a field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'btnPay' and method 'tip'");
    target.btnPay = Utils.castView(view, R.id.tv_pay, "field 'btnPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a double tap does not call tip() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tip();
      }
    });
    target.rbWallet = Utils.findRequiredViewAsType(source, R.id.rb_cash, "field 'rbWallet'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_charge_type, "field 'radioGroup'", RadioGroup.class);
    // The back view gets no field; it is looked up only to attach the back() listener.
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
    ChallengeBegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.toolbar = null;
    target.tipTextView = null;
    target.btnPay = null;
    target.rbWallet = null;
    target.radioGroup = null;

    // Clearing the listeners leaves the views holding no reference to the activity.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
