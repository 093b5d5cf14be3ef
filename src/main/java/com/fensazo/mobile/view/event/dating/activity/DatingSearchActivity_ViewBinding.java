/*
 * Finds the three views DatingSearchActivity needs by id and stores them in its fields, then
 * clears them again in unbind. The one-argument constructor uses the window's decor view as the
 * root to search.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

public class DatingSearchActivity_ViewBinding implements Unbinder {
  private DatingSearchActivity target;

  @UiThread
  public DatingSearchActivity_ViewBinding(DatingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingSearchActivity_ViewBinding(DatingSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.dating_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.dating_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.dating_search_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingSearchActivity target = this.target;
    // unbind may run once. A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
