/*
 * Fills and clears the four view fields of RentIncomeTipDialog by id. iv_close is cast as an
 * ImageView and the other three as TextViews. A missing id or a wrong type makes the lookup fail.
 * unbind nulls all four fields and throws if it is called again.
 */
package com.fensazo.mobile.view.person.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentIncomeTipDialog_ViewBinding implements Unbinder {
  private RentIncomeTipDialog target;

  @UiThread
  public RentIncomeTipDialog_ViewBinding(RentIncomeTipDialog target) {
    // Looks in the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentIncomeTipDialog_ViewBinding(RentIncomeTipDialog target, View source) {
    this.target = target;

    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_check_detail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tv_check_detail'", TextView.class);
    // The close control is an ImageView, unlike the three text fields.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentIncomeTipDialog target = this.target;
    // target is nulled first, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_times = null;
    target.tv_money = null;
    target.tv_check_detail = null;
    target.iv_close = null;
  }
}
