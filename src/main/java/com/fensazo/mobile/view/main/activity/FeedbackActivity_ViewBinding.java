/*
 * Binds FeedbackActivity's list and edit box, and wires the two send buttons to sendMsg and
 * sendImg through debouncing click listeners. The button views are kept in fields so unbind can
 * detach their listeners. unbind clears all bound fields and throws if it is called a second time.
 */
package com.fensazo.mobile.view.main.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View ypReplaySendView;

  private View ypImgSendView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_detail_list, "field 'mRecyclerView'", RecyclerView.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.yp_comment_et, "field 'msgEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yp_replay_send, "method 'sendMsg'");
    ypReplaySendView = view;
    // The debouncing listener ignores a second click that follows the first too closely, which
    // keeps a double tap from sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.yp_img_send, "method 'sendImg'");
    ypImgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.msgEditText = null;

    // Detaching the listeners releases the anonymous classes that refer to the activity.
    ypReplaySendView.setOnClickListener(null);
    ypReplaySendView = null;
    ypImgSendView.setOnClickListener(null);
    ypImgSendView = null;
  }
}
