/*
 * Connects OrganizeInviteActivity's four view fields to views found by id, under either a given
 * root or the activity's decor view, and clears them in unbind. A missing id or a wrong view type
 * makes the constructor throw, naming the field. No click listeners are set.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;

public class OrganizeInviteActivity_ViewBinding implements Unbinder {
  private OrganizeInviteActivity target;

  @UiThread
  public OrganizeInviteActivity_ViewBinding(OrganizeInviteActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganizeInviteActivity_ViewBinding(OrganizeInviteActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_invite_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_invite_empty, "field 'mEmptyView'", EmptyView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", NewToolBar.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeInviteActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.toolbar = null;
    target.ll_root = null;
  }
}
