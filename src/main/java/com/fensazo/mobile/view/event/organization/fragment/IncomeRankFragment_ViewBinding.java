/*
 * Binds IncomeRankFragment's four view fields from the inflated layout and clears them again. The
 * constructor looks each view up by id and type through findRequiredViewAsType, which throws with
 * the quoted field name if a view is missing. unbind nulls the same fields and drops its target,
 * so a second unbind throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.organization.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class IncomeRankFragment_ViewBinding implements Unbinder {
  private IncomeRankFragment target;

  @UiThread
  public IncomeRankFragment_ViewBinding(IncomeRankFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_intro_fresh, "field 'mRecyclerView'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.tv_month_tip = Utils.findRequiredViewAsType(source, R.id.tv_month_tip, "field 'tv_month_tip'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding counts as used even if a later line
    // fails.
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
    target.tv_month_tip = null;
    target.rl_root = null;
  }
}
