/*
 * ButterKnife binder for AddBookActivity. The constructor finds each annotated view in the given
 * root, stores it in the activity's fields, and wires the rl_complete and rl_back clicks to
 * complete() and back(). unbind() reverses all of this and throws if called a second time.
 */
package com.fensazo.mobile.view.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.SearchWidget;

public class AddBookActivity_ViewBinding implements Unbinder {
  private AddBookActivity target;

  private View rlBackView;

  private View rlCompleteView;

  @UiThread
  public AddBookActivity_ViewBinding(AddBookActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBookActivity_ViewBinding(final AddBookActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all of these views.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_book_list, "field 'recyclerView'", RecyclerView.class);
    target.searchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'searchWidget'", SearchWidget.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'complete'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'complete'");
    rlCompleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't run complete()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBookActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.searchWidget = null;
    target.complete = null;
    target.title = null;

    // The listeners are removed so the views no longer reference the activity after unbinding.
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
