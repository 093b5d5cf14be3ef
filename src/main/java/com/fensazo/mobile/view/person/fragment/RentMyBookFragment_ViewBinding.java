/*
 * Binds RentMyBookFragment's RecyclerView and three RelativeLayout fields, plus its two click
 * handlers, to an inflated layout, and reverses that in unbind. iv_tip_close calls OnCloseTip with
 * no arguments, while tv_buy_book forwards the clicked view to Onclick. Both go through debouncing
 * listeners.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentMyBookFragment_ViewBinding implements Unbinder {
  private RentMyBookFragment target;

  private View ivTipCloseView;

  private View tvBuyBookView;

  @UiThread
  public RentMyBookFragment_ViewBinding(final RentMyBookFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, with the
    // quoted member name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_book_list, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_rent_tip = Utils.findRequiredViewAsType(source, R.id.rl_rent_tip, "field 'rl_rent_tip'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tip_close, "method 'OnCloseTip'");
    ivTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCloseTip();
      }
    });
    // The shared view variable is overwritten here, which is why the close button was stored in
    // its own field first.
    view = Utils.findRequiredView(source, R.id.tv_buy_book, "method 'Onclick'");
    tvBuyBookView = view;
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
    RentMyBookFragment target = this.target;
    // Rejects a repeated unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_empty = null;
    target.rl_root = null;
    target.rl_rent_tip = null;

    ivTipCloseView.setOnClickListener(null);
    ivTipCloseView = null;
    tvBuyBookView.setOnClickListener(null);
    tvBuyBookView = null;
  }
}
