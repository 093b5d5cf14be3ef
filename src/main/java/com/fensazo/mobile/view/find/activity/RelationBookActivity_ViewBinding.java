/*
 * Wires RelationBookActivity's list, search widget and empty view fields to views looked up by id.
 * It also attaches a click listener that calls OnConfirm to the confirm view, which has no field
 * of its own. unbind nulls those fields and detaches the listener, and it can run only once.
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
import com.fensazo.mobile.widget.SearchWidget;

public class RelationBookActivity_ViewBinding implements Unbinder {
  private RelationBookActivity target;

  /**
   * The only reference to the confirm view, kept so unbind can detach its listener.
   */
  private View tvConfirmView;

  @UiThread
  public RelationBookActivity_ViewBinding(RelationBookActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationBookActivity_ViewBinding(final RelationBookActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'mSearchWidget'", SearchWidget.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    // Looked up only to attach the listener. findRequiredView throws if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'OnConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationBookActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchWidget = null;
    target.empty = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
