/*
 * Attaches the fragment's list and empty view by id from the given root and detaches them again;
 * each view is required and must have the expected type. unbind may run only once: it drops the
 * target and clears both fields, and a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RentBegMarketFragment_ViewBinding implements Unbinder {
  private RentBegMarketFragment target;

  @UiThread
  public RentBegMarketFragment_ViewBinding(RentBegMarketFragment target, View source) {
    this.target = target;

    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBegMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.empty = null;
  }
}
