/*
 * Binds RentBookOutFragment's four annotated view fields and its shared click handler to an
 * inflated layout, and releases them again in unbind. tv_income and tv_beg_rent each get their own
 * debouncing listener, and both forward the clicked view to Onclick, which tells them apart by id.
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

public class RentBookOutFragment_ViewBinding implements Unbinder {
  private RentBookOutFragment target;

  private View tvIncomeView;

  private View tvBegRentView;

  @UiThread
  public RentBookOutFragment_ViewBinding(final RentBookOutFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // text names the member in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_book_list, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    // The view variable is reused for the second button, so each button is saved to its own field
    // first, where unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_income, "method 'Onclick'");
    tvIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beg_rent, "method 'Onclick'");
    tvBegRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookOutFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mEmptyView = null;
    target.slv_root = null;
    target.tv_rule = null;

    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
    tvBegRentView.setOnClickListener(null);
    tvBegRentView = null;
  }
}
