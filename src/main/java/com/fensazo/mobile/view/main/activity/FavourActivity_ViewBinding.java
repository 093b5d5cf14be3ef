/*
 * Binds FavourActivity's three view fields from the layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. Each lookup fails when the id is
 * missing or the view has the wrong type.
 */
package com.fensazo.mobile.view.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class FavourActivity_ViewBinding implements Unbinder {
  private FavourActivity target;

  @UiThread
  public FavourActivity_ViewBinding(FavourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavourActivity_ViewBinding(FavourActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.favour_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.favour_empty, "field 'mEmptyView'", EmptyView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavourActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is unbound.
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.ll_root = null;
  }
}
