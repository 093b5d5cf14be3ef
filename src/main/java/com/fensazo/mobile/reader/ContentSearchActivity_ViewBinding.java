/*
 * Binds ContentSearchActivity's three @BindView fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. A missing
 * view, or one of the wrong type, fails at bind time inside findRequiredViewAsType.
 */
package com.fensazo.mobile.reader;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.SearchBar;

public class ContentSearchActivity_ViewBinding implements Unbinder {
  private ContentSearchActivity target;

  @UiThread
  public ContentSearchActivity_ViewBinding(ContentSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentSearchActivity_ViewBinding(ContentSearchActivity target, View source) {
    this.target = target;

    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.content_search_bar, "field 'mSearchBar'", SearchBar.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.content_search_tips, "field 'mTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_search_result, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSearchActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchBar = null;
    target.mTextView = null;
    target.mRecyclerView = null;
  }
}
