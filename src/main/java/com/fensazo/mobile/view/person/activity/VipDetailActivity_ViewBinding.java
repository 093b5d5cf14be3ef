/*
 * Binds VipDetailActivity's mRecyclerView to the vip_right_list view and clears it on unbind. The
 * one-argument constructor searches the activity window's decor view, and a missing view makes the
 * lookup throw. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class VipDetailActivity_ViewBinding implements Unbinder {
  private VipDetailActivity target;

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDetailActivity_ViewBinding(VipDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_right_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
