/*
 * Binds WriteCommentActivity's three view fields by resource ID and wires the finish view to exit
 * and the send view to send. Both click handlers are debounced, so a quick double tap triggers the
 * action once. unbind clears the fields, detaches both listeners and may run only once.
 */
package com.fensazo.mobile.reader;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View commentFinishView;

  private View commentSendView;

  @UiThread
  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'mEditText'", EditText.class);
    target.quoteTextView = Utils.findRequiredViewAsType(source, R.id.comment_quote, "field 'quoteTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.comment_num_tips, "field 'countTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_finish, "method 'exit'");
    commentFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_send, "method 'send'");
    commentSendView = view;
    // Debouncing drops a repeat tap that arrives while the first is still being debounced, which
    // keeps one quick double tap from calling send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCommentActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.quoteTextView = null;
    target.countTextView = null;

    commentFinishView.setOnClickListener(null);
    commentFinishView = null;
    commentSendView.setOnClickListener(null);
    commentSendView = null;
  }
}
