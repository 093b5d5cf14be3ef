/*
 * ButterKnife binding for BookGiftFragment. The constructor assigns the list, the empty view and
 * the content layout by id, and throws if any is missing or has the wrong type. unbind nulls the
 * three fields and throws IllegalStateException on a second call. This binding sets no click
 * listeners, so unbind has none to detach.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class BookGiftFragment_ViewBinding implements Unbinder {
  private BookGiftFragment target;

  @UiThread
  public BookGiftFragment_ViewBinding(BookGiftFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view cannot be found or
    // cast.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gift_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.gift_empty, "field 'mEmptyView'", EmptyView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.rl_content = null;
  }
}
