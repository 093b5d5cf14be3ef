/*
 * Butter Knife binder for OrgListActivity: the constructor assigns seven view fields and attaches
 * debounced click listeners that call newInvite and search. References to the two clickable views
 * are kept so that unbind can detach their listeners after nulling the activity's fields. A second
 * unbind throws.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class OrgListActivity_ViewBinding implements Unbinder {
  private OrgListActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View orgDetailInviteView;

  private View orgDetailSearchView;

  @UiThread
  public OrgListActivity_ViewBinding(OrgListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgListActivity_ViewBinding(final OrgListActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.org_detail_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.org_detail_tab, "field 'mTabLayout'", TabLayout.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.org_detail_scrollLayout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mineOrgRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_detail_mine, "field 'mineOrgRecyclerView'", RecyclerView.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.org_detail_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.noJoinTextView = Utils.findRequiredViewAsType(source, R.id.org_detail_null, "field 'noJoinTextView'", TextView.class);
    // Bound as a plain View because the activity only toggles its visibility.
    target.redPointView = Utils.findRequiredView(source, R.id.org_detail_invite_point, "field 'redPointView'");
    // The quoted description names the handler method in the error raised when the view is
    // missing.
    orgDetailInviteView = Utils.findRequiredView(source, R.id.org_detail_invite, "method 'newInvite'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // the current one, which guards against opening the invite screen twice.
    orgDetailInviteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newInvite();
      }
    });
    orgDetailSearchView = Utils.findRequiredView(source, R.id.org_detail_search, "method 'search'");
    orgDetailSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgListActivity target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mScrollableLayout = null;
    target.mineOrgRecyclerView = null;
    target.mNewToolBar = null;
    target.noJoinTextView = null;
    target.redPointView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    orgDetailInviteView.setOnClickListener(null);
    orgDetailInviteView = null;
    orgDetailSearchView.setOnClickListener(null);
    orgDetailSearchView = null;
  }
}
