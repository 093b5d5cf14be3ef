/*
 * Binds ReadCardBuyFragment's eight view fields to the views with those ids in source, and wires
 * two click handlers. The ticket row calls SelectTicket, and the buy button calls BuyReadCardClick
 * with the clicked view. Both use ButterKnife's debouncing listener, which drops rapid repeat
 * clicks. unbind clears the fields, removes both listeners and drops the held views, and throws if
 * called a second time.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ReadCardBuyFragment_ViewBinding implements Unbinder {
  private ReadCardBuyFragment target;

  /**
   * Kept only so unbind can remove the listener the constructor set on this row.
   */
  private View rlSelectTicketView;

  private View tvBuyView;

  @UiThread
  public ReadCardBuyFragment_ViewBinding(final ReadCardBuyFragment target, View source) {
    this.target = target;

    View view;
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.tv_discount_money = Utils.findRequiredViewAsType(source, R.id.tv_discount_money, "field 'tv_discount_money'", TextView.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    // Found and cast in two steps, because the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_select_ticket, "field 'rl_select_ticket' and method 'SelectTicket'");
    target.rl_select_ticket = Utils.castView(view, R.id.rl_select_ticket, "field 'rl_select_ticket'", RelativeLayout.class);
    rlSelectTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.SelectTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'BuyReadCardClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BuyReadCardClick(clicked);
      }
    });
    target.tv_effect_time = Utils.findRequiredViewAsType(source, R.id.tv_effect_time, "field 'tv_effect_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadCardBuyFragment target = this.target;
    // The stored target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_vip_price = null;
    target.tv_tip = null;
    target.clv_content = null;
    target.tv_discount_money = null;
    target.tv_origin_price = null;
    target.rl_select_ticket = null;
    target.tv_buy = null;
    target.tv_effect_time = null;

    // Removing the listeners drops their reference to the fragment held by the anonymous classes.
    rlSelectTicketView.setOnClickListener(null);
    rlSelectTicketView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
