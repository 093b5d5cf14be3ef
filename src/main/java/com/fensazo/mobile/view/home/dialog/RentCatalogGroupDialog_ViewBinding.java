/*
 * Connects RentCatalogGroupDialog's one list view to its field, with no click handlers. unbind()
 * clears the field and can run only once.
 */
package com.fensazo.mobile.view.home.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentCatalogGroupDialog_ViewBinding implements Unbinder {
  private RentCatalogGroupDialog target;

  @UiThread
  public RentCatalogGroupDialog_ViewBinding(RentCatalogGroupDialog target) {
    // Searches the dialog window's decor view, so any id inside the dialog is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentCatalogGroupDialog_ViewBinding(RentCatalogGroupDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks clv_content or it is not a RecyclerView.
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentCatalogGroupDialog target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
  }
}
