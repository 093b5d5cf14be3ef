/*
 * ButterKnife binding for BookCartFragment. The constructor looks up each bound field by id in the
 * source view and attaches a debouncing click listener to ll_book_hot that calls checkMoreHot.
 * unbind reverses this: it nulls the fields, removes the listener, and throws if it is called a
 * second time. The fragment's view fields are usable only between construction and unbind.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class BookCartFragment_ViewBinding implements Unbinder {
  private BookCartFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View llBookHotView;

  @UiThread
  public BookCartFragment_ViewBinding(final BookCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_book_list, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    target.clv_hot_book = Utils.findRequiredViewAsType(source, R.id.clv_hot_book, "field 'clv_hot_book'", RecyclerView.class);
    target.ll_rec = Utils.findRequiredViewAsType(source, R.id.ll_rec, "field 'll_rec'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_book_hot, "method 'checkMoreHot'");
    llBookHotView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so BookHotActivity is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkMoreHot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
    target.clv_hot_book = null;
    target.ll_rec = null;
    target.ll_content = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    llBookHotView.setOnClickListener(null);
    llBookHotView = null;
  }
}
