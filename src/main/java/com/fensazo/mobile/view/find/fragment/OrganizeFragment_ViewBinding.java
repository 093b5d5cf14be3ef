/*
 * Implements ButterKnife's Unbinder for OrganizeFragment: the constructor looks up six views by id
 * in the inflated root and stores them in the fragment's fields, and unbind later nulls them
 * again. The binding may be cleared only once.
 */
package com.fensazo.mobile.view.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewListTitle;

public class OrganizeFragment_ViewBinding implements Unbinder {
  private OrganizeFragment target;

  @UiThread
  public OrganizeFragment_ViewBinding(OrganizeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the layout
    // or has the wrong type.
    target.mNewListTitle = Utils.findRequiredViewAsType(source, R.id.organize_hot_title, "field 'mNewListTitle'", NewListTitle.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.organize_hot_org, "field 'hotRecyclerView'", RecyclerView.class);
    target.eventRecyclerView = Utils.findRequiredViewAsType(source, R.id.organize_event, "field 'eventRecyclerView'", RecyclerView.class);
    target.cb_banner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cb_banner'", ConvenientBanner.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.organize_scrollable, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.sp_refresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'sp_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizeFragment target = this.target;
    // A second unbind throws instead of silently succeeding, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewListTitle = null;
    target.hotRecyclerView = null;
    target.eventRecyclerView = null;
    target.cb_banner = null;
    target.mScrollableLayout = null;
    target.sp_refresh = null;
  }
}
