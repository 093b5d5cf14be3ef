/*
 * Connects CouponSelectActivity's annotated fields to its layout views and routes taps on the
 * not-use view to close(). The view found for the coupon_not_use field also carries the click
 * listener. A reference to it is kept so unbind can detach that listener. unbind nulls the three
 * fields and the listener and may run only once.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  private View couponNotUseView;

  @UiThread
  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.coupon_empty, "field 'mEmptyView'", EmptyView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both.
    view = Utils.findRequiredView(source, R.id.coupon_not_use, "field 'coupon_not_use' and method 'close'");
    target.coupon_not_use = Utils.castView(view, R.id.coupon_not_use, "field 'coupon_not_use'", TextView.class);
    couponNotUseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so close()
    // does not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponSelectActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.coupon_not_use = null;

    // The listener reaches the activity through target, so it is detached along with the fields.
    couponNotUseView.setOnClickListener(null);
    couponNotUseView = null;
  }
}
