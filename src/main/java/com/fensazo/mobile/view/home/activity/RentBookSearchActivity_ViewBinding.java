/*
 * Connects RentBookSearchActivity to its layout. The constructor looks up the search bar, results
 * list and empty view by id and stores them in the activity's fields, and unbind clears them
 * again.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

public class RentBookSearchActivity_ViewBinding implements Unbinder {
  private RentBookSearchActivity target;

  @UiThread
  public RentBookSearchActivity_ViewBinding(RentBookSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookSearchActivity_ViewBinding(RentBookSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.user_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.user_search_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookSearchActivity target = this.target;
    // A second unbind throws. Nulling target first leaves this binding holding no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
