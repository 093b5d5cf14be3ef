/*
 * Connects RentBookInFragment's annotated fields and click handler to views in an inflated layout,
 * and undoes that on request. The constructor looks up four required views by id, casting each to
 * its field type, and attaches a debouncing click listener on tv_rent_out that calls ToRentOut.
 * unbind nulls the same fields and detaches that listener.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class RentBookInFragment_ViewBinding implements Unbinder {
  private RentBookInFragment target;

  private View tvRentOutView;

  @UiThread
  public RentBookInFragment_ViewBinding(final RentBookInFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the view is missing or has another type, so a layout
    // change shows up at binding time.
    target.tv_rent_rule = Utils.findRequiredViewAsType(source, R.id.tv_rent_rule, "field 'tv_rent_rule'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_out, "method 'ToRentOut'");
    tvRentOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToRentOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookInFragment target = this.target;
    // A second unbind is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rent_rule = null;
    target.clv_content = null;
    target.empty = null;
    target.slv_root = null;

    tvRentOutView.setOnClickListener(null);
    tvRentOutView = null;
  }
}
