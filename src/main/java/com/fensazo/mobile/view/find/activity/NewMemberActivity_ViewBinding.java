/*
 * Binds the three views of NewMemberActivity's layout to its fields and clears them again.
 * Construction looks up each view by id under a root view and assigns it to the activity. unbind
 * nulls both the stored target and those fields, and it works only once.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

public class NewMemberActivity_ViewBinding implements Unbinder {
  private NewMemberActivity target;

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMemberActivity_ViewBinding(NewMemberActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so a layout change fails at binding time.
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.org_member_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_member_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_member_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMemberActivity target = this.target;
    // A second unbind call has no target left and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewToolBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
