/*
 * Connects RentIntroActivity to its layout. It stores the ranking list in the activity's field and
 * wires the rent-in and rent-out buttons to OnRentIn and OnRentOut. The button views are kept so
 * unbind can remove their listeners.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentIntroActivity_ViewBinding implements Unbinder {
  private RentIntroActivity target;

  private View tvRentInView;
  private View tvRentOutView;

  @UiThread
  public RentIntroActivity_ViewBinding(RentIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentIntroActivity_ViewBinding(final RentIntroActivity target, View source) {
    this.target = target;

    View view;
    target.clv_income_rank = Utils.findRequiredViewAsType(source, R.id.clv_income_rank, "field 'clv_income_rank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rent_in, "method 'OnRentIn'");
    tvRentInView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so a
    // quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRentIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_out, "method 'OnRentOut'");
    tvRentOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRentOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentIntroActivity target = this.target;
    // Unbinding twice throws; the target is dropped before fields and listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_income_rank = null;

    // Removing the listeners stops later clicks from calling into a detached activity.
    tvRentInView.setOnClickListener(null);
    tvRentInView = null;
    tvRentOutView.setOnClickListener(null);
    tvRentOutView = null;
  }
}
