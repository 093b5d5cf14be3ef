/*
 * Connects a BuyVipFragment to its view: the constructor finds the open-VIP button and routes its
 * clicks to openVip, and unbind removes that listener and drops both references.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BuyVipFragment_ViewBinding implements Unbinder {
  private BuyVipFragment target;

  private View viewBtnOpenVip;

  @UiThread
  public BuyVipFragment_ViewBinding(final BuyVipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_open_vip, "method 'openVip'");
    viewBtnOpenVip = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // calls openVip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVipFragment target = this.target;
    // Reading target and then nulling it marks the binding as spent, so a second unbind throws
    // here instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewBtnOpenVip.setOnClickListener(null);
    viewBtnOpenVip = null;
  }
}
