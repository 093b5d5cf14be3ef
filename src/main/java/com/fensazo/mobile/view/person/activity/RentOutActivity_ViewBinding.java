/*
 * Attaches the activity's toolbar, rule text, chapter list and rent button by id, and detaches
 * them again. Each view is required and must match its field's type. unbind works once: it drops
 * the target and clears all four fields, and a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class RentOutActivity_ViewBinding implements Unbinder {
  private RentOutActivity target;

  /**
   * Binds against the window's decor view, so the ids are looked up across the whole activity
   * layout.
   */
  @UiThread
  public RentOutActivity_ViewBinding(RentOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentOutActivity_ViewBinding(RentOutActivity target, View source) {
    this.target = target;

    target.rentOutToolbar = Utils.findRequiredViewAsType(source, R.id.rent_out_toolbar, "field 'rentOutToolbar'", NewToolBar.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rendOutList = Utils.findRequiredViewAsType(source, R.id.rend_out_list, "field 'rendOutList'", RecyclerView.class);
    target.rent_out = Utils.findRequiredViewAsType(source, R.id.rent_out, "field 'rent_out'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentOutToolbar = null;
    target.tv_rule = null;
    target.rendOutList = null;
    target.rent_out = null;
  }
}
