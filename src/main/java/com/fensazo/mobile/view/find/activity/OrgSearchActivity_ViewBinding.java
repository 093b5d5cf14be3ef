/*
 * Binds three views of OrgSearchActivity by resource id into its fields, and clears them again on
 * unbind.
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
import com.fensazo.mobile.widget.SearchBar;

public class OrgSearchActivity_ViewBinding implements Unbinder {
  private OrgSearchActivity target;

  @UiThread
  public OrgSearchActivity_ViewBinding(OrgSearchActivity target) {
    // With no explicit root, the lookups search the activity window's decor view, so the
    // activity's content view has to be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgSearchActivity_ViewBinding(OrgSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.org_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_search_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.org_search_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws, instead of
    // running twice.
    this.target = null;

    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
