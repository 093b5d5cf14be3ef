/*
 * Binds the search activity's search bar, result list and empty view as required views under a
 * root view. The one-argument constructor uses the window's decor view as that root. There are no
 * click bindings, so unbind only nulls the three fields, and it throws if called a second time.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchBar;

public class ChallengeSearchActivity_ViewBinding implements Unbinder {
  private ChallengeSearchActivity target;

  @UiThread
  public ChallengeSearchActivity_ViewBinding(ChallengeSearchActivity target) {
    // Uses the decor view, so these ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSearchActivity_ViewBinding(ChallengeSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.challenge_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.challenge_search_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.challenge_search_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeSearchActivity target = this.target;
    // After this check target is set to null, which makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
