/*
 * Connects ContentSelectActivity's list field and empty-view field to the content_select_list and
 * content_empty views. By default it finds them in the activity's window decor view. unbind nulls
 * both fields and may run only once; a second call throws IllegalStateException.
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

public class ContentSelectActivity_ViewBinding implements Unbinder {
  private ContentSelectActivity target;

  @UiThread
  public ContentSelectActivity_ViewBinding(ContentSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentSelectActivity_ViewBinding(ContentSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_select_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat unbind fail the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
