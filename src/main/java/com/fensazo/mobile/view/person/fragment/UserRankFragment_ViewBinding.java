/*
 * Binds UserRankFragment's recycler view and empty view from its layout. The constructor throws if
 * either view is missing or has the wrong type, and unbind clears both fields.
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

public class UserRankFragment_ViewBinding implements Unbinder {
  private UserRankFragment target;

  @UiThread
  public UserRankFragment_ViewBinding(UserRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRankFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target, so the fields are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
  }
}
