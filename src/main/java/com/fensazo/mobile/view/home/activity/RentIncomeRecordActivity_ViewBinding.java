/*
 * Connects RentIncomeRecordActivity to its layout by looking up the records list and the empty
 * view by id and storing them in the activity's fields; unbind clears them.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RentIncomeRecordActivity_ViewBinding implements Unbinder {
  private RentIncomeRecordActivity target;

  @UiThread
  public RentIncomeRecordActivity_ViewBinding(RentIncomeRecordActivity target) {
    // Binds against the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentIncomeRecordActivity_ViewBinding(RentIncomeRecordActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.income_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentIncomeRecordActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
