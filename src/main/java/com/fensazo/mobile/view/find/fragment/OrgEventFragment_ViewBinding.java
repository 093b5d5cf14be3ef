/*
 * Butter Knife binding for OrgEventFragment that finds the event list RecyclerView and its
 * EmptyView placeholder under the fragment's root view and assigns both to fields. unbind nulls
 * them so the fragment stops holding the views, and it may run only once.
 */
package com.fensazo.mobile.view.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class OrgEventFragment_ViewBinding implements Unbinder {
  private OrgEventFragment target;

  @UiThread
  public OrgEventFragment_ViewBinding(OrgEventFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_event_list, "field 'mRecyclerView'", RecyclerView.class);
    // Both views are required, so the layout must contain org_event_empty as an EmptyView even
    // when the list has items.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_event_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
