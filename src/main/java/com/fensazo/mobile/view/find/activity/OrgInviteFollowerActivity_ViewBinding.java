/*
 * Butter Knife binder for OrgInviteFollowerActivity: the constructor looks up the list, empty view
 * and search widget by id and stores them in the activity's fields, and unbind clears those fields
 * and refuses a second call.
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
import com.fensazo.mobile.widget.SearchWidget;

public class OrgInviteFollowerActivity_ViewBinding implements Unbinder {
  private OrgInviteFollowerActivity target;

  @UiThread
  public OrgInviteFollowerActivity_ViewBinding(OrgInviteFollowerActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgInviteFollowerActivity_ViewBinding(OrgInviteFollowerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_follower, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_follower_empty, "field 'mEmptyView'", EmptyView.class);
    target.mSearchWidget = Utils.findRequiredViewAsType(source, R.id.org_follower_search, "field 'mSearchWidget'", SearchWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInviteFollowerActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that were already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mSearchWidget = null;
  }
}
