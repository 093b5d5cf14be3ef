/*
 * Fills DatingDynamicFragment's list and empty-view fields from the layout by id, and unbind nulls
 * them. A lookup throws if the id is missing or of the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class DatingDynamicFragment_ViewBinding implements Unbinder {
  private DatingDynamicFragment target;

  @UiThread
  public DatingDynamicFragment_ViewBinding(DatingDynamicFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dynamic_empty, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.emptyView = null;
  }
}
