/*
 * Connects AssignRewardActivity's list field and empty-view field to views in its layout, and
 * nulls them again on unbind. The one-argument constructor finds the views in the activity's
 * window decor view. unbind may run only once; a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class AssignRewardActivity_ViewBinding implements Unbinder {
  private AssignRewardActivity target;

  @UiThread
  public AssignRewardActivity_ViewBinding(AssignRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignRewardActivity_ViewBinding(AssignRewardActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, throws. The layout must
    // therefore contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.reward_assign_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means any later unbind fails the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
