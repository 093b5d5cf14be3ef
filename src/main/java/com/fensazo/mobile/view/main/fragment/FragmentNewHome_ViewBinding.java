/*
 * Binds FragmentNewHome's tab layout and pager from the given root view, and sends debounced
 * clicks on the search view to OnSearch. The binding holds the target until unbind, which clears
 * both fields and the listener and throws if it is called again.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NoManyScrollViewPager;

public class FragmentNewHome_ViewBinding implements Unbinder {
  private FragmentNewHome target;

  private View newHomeSearch;

  @UiThread
  public FragmentNewHome_ViewBinding(final FragmentNewHome target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.new_home_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.new_home_viewpager, "field 'viewPager'", NoManyScrollViewPager.class);
    // The lookup throws if the layout lacks this id, with a message naming the method it was for.
    view = Utils.findRequiredView(source, R.id.new_home_search, "method 'OnSearch'");
    newHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    newHomeSearch.setOnClickListener(null);
    newHomeSearch = null;
  }
}
