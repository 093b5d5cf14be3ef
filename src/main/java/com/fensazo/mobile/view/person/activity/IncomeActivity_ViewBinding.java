/*
 * Connects IncomeActivity's annotated view fields and its two click handlers to views found under
 * a root view, and undoes all of it on unbind. The single-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing id or a view of another
 * type makes binding fail at once. The share and rent record views get click listeners that
 * suppress rapid repeat clicks.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.WidthTabLayout;

public class IncomeActivity_ViewBinding implements Unbinder {
  private IncomeActivity target;

  private View tvShare;
  private View tvRentRecord;

  @UiThread
  public IncomeActivity_ViewBinding(IncomeActivity target) {
    // Uses the whole window so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated class; the
    // quoted text names the field in that error.
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.income_balance, "field 'totalTextView'", TextView.class);
    target.tv_today_rents = Utils.findRequiredViewAsType(source, R.id.tv_today_rents, "field 'tv_today_rents'", TextView.class);
    target.tv_total_rents = Utils.findRequiredViewAsType(source, R.id.tv_total_rents, "field 'tv_total_rents'", TextView.class);
    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", WidthTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // The clicked view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'toShare'");
    tvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rent_record, "method 'rentRecord'");
    tvRentRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rentRecord();
      }
    });
  }

  /**
   * A second call throws because target was already set to null by the first; every bound field is
   * cleared and both click listeners are removed so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    IncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slv_root = null;
    target.totalTextView = null;
    target.tv_today_rents = null;
    target.tv_total_rents = null;
    target.tab_content = null;
    target.vp_content = null;
    target.ntb_title = null;
    target.rl_root = null;

    tvShare.setOnClickListener(null);
    tvShare = null;
    tvRentRecord.setOnClickListener(null);
    tvRentRecord = null;
  }
}
