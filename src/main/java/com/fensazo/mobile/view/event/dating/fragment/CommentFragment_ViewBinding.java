/*
 * Connects CommentFragment's @BindView fields to views in an inflated layout and releases them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * nulls the same six fields, so the fragment keeps no view references afterwards.
 */
package com.fensazo.mobile.view.event.dating.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, and the
    // quoted field name appears in that error.
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentRecyclerView'", RecyclerView.class);
    target.clv_book = Utils.findRequiredViewAsType(source, R.id.clv_book, "field 'clv_book'", RecyclerView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRecyclerView = null;
    target.clv_book = null;
    target.ll_header = null;
    target.mEmptyView = null;
    target.rl_root = null;
    target.tv_name = null;
  }
}
