/*
 * Fills BookStoreActivity's title and its two lists, hot and guess-like, and wires three rows
 * (back, the hot list's "more" link and the book-type entry) to the matching activity methods. A
 * single local view variable is reused for each lookup, and each result is copied to its own field
 * before the next lookup overwrites it. unbind nulls the target and fields, then clears each
 * listener in the order they were set.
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

/**
 * Binds BookStoreActivity's views and its three clicks. Each clickable view is kept so unbind()
 * can detach its listener; unbind() can run only once.
 */
public class BookStoreActivity_ViewBinding implements Unbinder {
  private BookStoreActivity target;

  private View rlBackView;

  private View hotMoreView;

  private View bookTypeView;

  @UiThread
  public BookStoreActivity_ViewBinding(BookStoreActivity target) {
    // Searches the decor view, that is the whole window, for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStoreActivity_ViewBinding(final BookStoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.clv_hot = Utils.findRequiredViewAsType(source, R.id.clv_hot, "field 'clv_hot'", RecyclerView.class);
    target.clv_guess_like = Utils.findRequiredViewAsType(source, R.id.clv_guess_like, "field 'clv_guess_like'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The back row is already kept in rlBackView, so reusing view here loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'moreHot'");
    hotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_type, "method 'bookType'");
    bookTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreActivity target = this.target;
    // Throws on a second call, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.clv_hot = null;
    target.clv_guess_like = null;

    // Detaching each listener releases the handler that captures the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    hotMoreView.setOnClickListener(null);
    hotMoreView = null;
    bookTypeView.setOnClickListener(null);
    bookTypeView = null;
  }
}
