/*
 * Binds RelationBookSearchActivity's result list and empty view by id, and routes clicks on the
 * confirm view to onConfirm. unbind clears the fields and the listener, and it may run only once.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RelationBookSearchActivity_ViewBinding implements Unbinder {
  private RelationBookSearchActivity target;

  private View tvConfirmView;

  @UiThread
  public RelationBookSearchActivity_ViewBinding(RelationBookSearchActivity target) {
    // Uses the decor view as the root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationBookSearchActivity_ViewBinding(final RelationBookSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    // The activity has no field for the confirm view, so it is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirm'");
    tvConfirmView = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a double tap
    // sends a single add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationBookSearchActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
