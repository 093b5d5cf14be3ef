/*
 * Connects DayRankFragment to its inflated view by assigning the list and empty view fields from
 * their ids, and clears them again on unbind.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class DayRankFragment_ViewBinding implements Unbinder {
  private DayRankFragment target;

  @UiThread
  public DayRankFragment_ViewBinding(DayRankFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once and names the field, instead of
    // leaving it null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayRankFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
  }
}
