/*
 * Looks up the activity's relative-organization list and its empty placeholder by resource id,
 * stores them in the activity's fields, and sets those fields back to null on unbind. The
 * one-argument constructor searches the window's decor view, so it has to run after the activity's
 * content view is set. Each binding can be unbound once only.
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

public class RelativeOrgActivity_ViewBinding implements Unbinder {
  private RelativeOrgActivity target;

  @UiThread
  public RelativeOrgActivity_ViewBinding(RelativeOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelativeOrgActivity_ViewBinding(RelativeOrgActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view found is of another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_relative_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_relative_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelativeOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
