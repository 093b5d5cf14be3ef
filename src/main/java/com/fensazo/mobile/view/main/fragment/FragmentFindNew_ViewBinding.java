/*
 * Assigns FragmentFindNew's nine view fields from views found by id under the given root view: the
 * banner, three text views, two recycler views, the tab layout, the pager and the scrollable
 * layout. Each ButterKnife findRequiredViewAsType call throws, naming the field, when a view is
 * missing or has the wrong type, so a layout that lacks any of these ids fails at bind time.
 * unbind nulls every field and drops the target, so a second unbind throws.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

public class FragmentFindNew_ViewBinding implements Unbinder {
  private FragmentFindNew target;

  @UiThread
  public FragmentFindNew_ViewBinding(FragmentFindNew target, View source) {
    // Stored so unbind can tell whether the fields are still bound.
    this.target = target;

    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.new_find_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.newInviteTextView = Utils.findRequiredViewAsType(source, R.id.org_new_invite, "field 'newInviteTextView'", TextView.class);
    target.allTextView = Utils.findRequiredViewAsType(source, R.id.org_all, "field 'allTextView'", TextView.class);
    target.jointTextView = Utils.findRequiredViewAsType(source, R.id.org_join_in, "field 'jointTextView'", TextView.class);
    target.mineRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_mine_org, "field 'mineRecyclerView'", RecyclerView.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all_org, "field 'allRecyclerView'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.new_find_tab, "field 'mTabLayout'", TabLayout.class);
    target.mNoManyScrollViewPager = Utils.findRequiredViewAsType(source, R.id.new_find_viewpager, "field 'mNoManyScrollViewPager'", NoManyScrollViewPager.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFindNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mConvenientBanner = null;
    target.newInviteTextView = null;
    target.allTextView = null;
    target.jointTextView = null;
    target.mineRecyclerView = null;
    target.allRecyclerView = null;
    target.mTabLayout = null;
    target.mNoManyScrollViewPager = null;
    target.mScrollableLayout = null;
  }
}
