/*
 * Binds BookCommonFragment's three annotated view fields from a root view and clears them on
 * unbind. For each field the constructor looks up the id in source and casts the view, and
 * findRequiredViewAsType fails if the view is missing or of another type.
 */
package com.fensazo.mobile.view.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BookCommonFragment_ViewBinding implements Unbinder {
  private BookCommonFragment target;

  @UiThread
  public BookCommonFragment_ViewBinding(BookCommonFragment target, View source) {
    this.target = target;

    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.pfl_refresh = Utils.findRequiredViewAsType(source, R.id.pfl_refresh, "field 'pfl_refresh'", PtrFrameLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommonFragment target = this.target;
    // Clearing target before the fields allows only one unbind: a second call throws
    // IllegalStateException instead of touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.pfl_refresh = null;
    target.empty_view = null;
  }
}
