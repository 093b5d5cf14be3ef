/*
 * Binds BookTypeActivity's title, tab strip, fee-type radio group and page view from the layout,
 * and sends back-row taps to its back method. Each field lookup is required and typed, so a
 * missing id or a mismatched widget class fails during construction. Only the back row needs a
 * stored view, because it is the only one with a listener to remove in unbind.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

/**
 * Binds BookTypeActivity's views and the back-button click. unbind() undoes both and can run only
 * once.
 */
public class BookTypeActivity_ViewBinding implements Unbinder {
  private BookTypeActivity target;

  private View rlBackView;

  @UiThread
  public BookTypeActivity_ViewBinding(BookTypeActivity target) {
    // With the decor view as root, the lookup finds ids anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookTypeActivity_ViewBinding(final BookTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", TabLayout.class);
    target.rg_fee_type = Utils.findRequiredViewAsType(source, R.id.rg_fee_type, "field 'rg_fee_type'", RadioGroup.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the null check above catch any repeated unbind.
    this.target = null;

    target.tv_title = null;
    target.tab_content = null;
    target.rg_fee_type = null;
    target.vp_content = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
