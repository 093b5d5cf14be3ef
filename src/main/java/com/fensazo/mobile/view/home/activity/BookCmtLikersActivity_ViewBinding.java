/*
 * Fills BookCmtLikersActivity's title, likers list and empty view from the layout, and routes taps
 * on the back row to its back method. The one-argument constructor searches the window's decor
 * view, while the two-argument one takes any root view. The clicked view is kept in a field only
 * so that unbind can remove its listener after it nulls the target and the view fields.
 */
package com.fensazo.mobile.view.home.activity;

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

/**
 * Binds BookCmtLikersActivity's views and the back-button click. unbind() undoes both and can run only
 * once.
 */
public class BookCmtLikersActivity_ViewBinding implements Unbinder {
  private BookCmtLikersActivity target;

  private View rlBackView;

  @UiThread
  public BookCmtLikersActivity_ViewBinding(BookCmtLikersActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCmtLikersActivity_ViewBinding(final BookCmtLikersActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liker_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has moved
    // past the current one, so a fast double tap calls back once.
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
    BookCmtLikersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.emptyView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
