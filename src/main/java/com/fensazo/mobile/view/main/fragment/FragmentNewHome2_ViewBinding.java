/*
 * Connects FragmentNewHome2 to its inflated layout. The constructor looks up the tab strip, pager
 * and root by id, each required and cast to its field's type, and sends debounced clicks on the
 * search icon to SeachClick. unbind may run only once, and it nulls the fields and removes the
 * click listener.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NoManyScrollViewPager;
import com.fensazo.mobile.widget.WidthTabLayout;

public class FragmentNewHome2_ViewBinding implements Unbinder {
  private FragmentNewHome2 target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View ivSearch;

  @UiThread
  public FragmentNewHome2_ViewBinding(final FragmentNewHome2 target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.new_home2_tab, "field 'mTabLayout'", WidthTabLayout.class);
    target.mNoManyScrollViewPager = Utils.findRequiredViewAsType(source, R.id.new_home2_viewpager, "field 'mNoManyScrollViewPager'", NoManyScrollViewPager.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'SeachClick'");
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SeachClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewHome2 target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mNoManyScrollViewPager = null;
    target.ll_root = null;

    ivSearch.setOnClickListener(null);
    ivSearch = null;
  }
}
