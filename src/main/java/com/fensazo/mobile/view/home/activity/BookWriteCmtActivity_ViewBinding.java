/*
 * Connects BookWriteCmtActivity's annotated fields and click handler to the views of its layout,
 * and later disconnects them. The constructor looks up each view by id under a root view, which
 * defaults to the activity's decor view, and stores it in the matching activity field. It fails if
 * an id is absent, and it routes clicks on the close and send views to Onclick. unbind reverses
 * all of this once, clearing the fields and listeners so the views are no longer held after
 * teardown.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BookWriteCmtActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private BookWriteCmtActivity target;

  /**
   * Kept only so unbind can detach the close button's listener, since that view has no field in
   * the activity.
   */
  private View ivCloseView;

  private View tvSendView;

  @UiThread
  public BookWriteCmtActivity_ViewBinding(BookWriteCmtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookWriteCmtActivity_ViewBinding(final BookWriteCmtActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout, so a layout change that drops a view fails here at bind time.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.tv_text_count = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tv_text_count'", TextView.class);
    target.iv_book_pic = Utils.findRequiredViewAsType(source, R.id.iv_book_pic, "field 'iv_book_pic'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'Onclick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a double
    // tap on send normally calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'Onclick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookWriteCmtActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_comment = null;
    target.tv_text_count = null;
    target.iv_book_pic = null;
    target.tv_book_name = null;
    target.tv_book_author = null;
    target.tv_send = null;
    target.sc = null;
    target.ll_bottom = null;

    // Detaching the listeners drops their references to the activity, so the views no longer reach
    // it.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
