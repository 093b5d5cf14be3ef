/*
 * Binds CommentFragment's view fields to views found by id in the inflated layout, and connects
 * three of them to the fragment's click methods through debouncing listeners. The constructor
 * fills every field; unbind clears them and detaches those listeners, and a second call to unbind
 * throws IllegalStateException.
 */
package com.fensazo.mobile.view.media.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CommentFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks the bindings as cleared.
   */
  private CommentFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View timeRankView;
  private View hotRankView;
  private View writeCommentView;

  @UiThread
  public CommentFragment_ViewBinding(final CommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.course_order_time, "field 'courseTimeRank' and method 'rankByTime'");
    target.courseTimeRank = Utils.castView(view, R.id.course_order_time, "field 'courseTimeRank'", TextView.class);
    timeRankView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankByTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_order_hot, "field 'courseHotRank' and method 'rankByHot'");
    target.courseHotRank = Utils.castView(view, R.id.course_order_hot, "field 'courseHotRank'", TextView.class);
    hotRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rankByHot();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_write_comment, "field 'writeComment' and method 'writeComment'");
    target.writeComment = Utils.castView(view, R.id.course_write_comment, "field 'writeComment'", ImageView.class);
    writeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeComment();
      }
    });
    // These views have no click binding, so they are only looked up and cast to their types.
    target.emptyRelativeLayout = Utils.findRequiredViewAsType(source, R.id.course_no_comment, "field 'emptyRelativeLayout'", RelativeLayout.class);
    target.noCommentTips = Utils.findRequiredViewAsType(source, R.id.course_no_comment_tip, "field 'noCommentTips'", TextView.class);
    target.writeCommentTips = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'writeCommentTips'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_comment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.rl_make_comment, "field 'commentLayout'", RelativeLayout.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEditText'", EditText.class);
    target.publishTextView = Utils.findRequiredViewAsType(source, R.id.tv_comment_push, "field 'publishTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseTimeRank = null;
    target.courseHotRank = null;
    target.writeComment = null;
    target.emptyRelativeLayout = null;
    target.noCommentTips = null;
    target.writeCommentTips = null;
    target.mRecyclerView = null;
    target.commentLayout = null;
    target.commentEditText = null;
    target.publishTextView = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    timeRankView.setOnClickListener(null);
    timeRankView = null;
    hotRankView.setOnClickListener(null);
    hotRankView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
  }
}
