/*
 * Butter Knife binding that, when constructed, looks up the three views in the source view and
 * assigns them to the fragment's fields, and clears those fields again on unbind.
 */
package com.fensazo.mobile.view.event.snatch.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class SnatchSelectBookFragment_ViewBinding implements Unbinder {
  private SnatchSelectBookFragment target;

  @UiThread
  public SnatchSelectBookFragment_ViewBinding(SnatchSelectBookFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.clv_category = Utils.findRequiredViewAsType(source, R.id.clv_category, "field 'clv_category'", RecyclerView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnatchSelectBookFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_category = null;
    target.clv_content = null;
    target.empty = null;
  }
}
