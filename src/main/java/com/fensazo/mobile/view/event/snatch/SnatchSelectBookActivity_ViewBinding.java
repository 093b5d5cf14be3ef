/*
 * Connects SnatchSelectBookActivity's five view fields to their layout IDs and sends taps on the
 * complete button to its complete method; unbind clears the fields and detaches the listener. Each
 * lookup throws if the ID is absent or the view type differs, so it must run after the layout is
 * inflated.
 */
package com.fensazo.mobile.view.event.snatch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class SnatchSelectBookActivity_ViewBinding implements Unbinder {
  private SnatchSelectBookActivity target;

  /**
   * Held so unbind can remove the click listener, because the button has no field on the activity.
   */
  private View completeView;

  @UiThread
  public SnatchSelectBookActivity_ViewBinding(SnatchSelectBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnatchSelectBookActivity_ViewBinding(final SnatchSelectBookActivity target, View source) {
    this.target = target;

    target.tab_content = Utils.findRequiredViewAsType(source, R.id.tab_content, "field 'tab_content'", TabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.clv_select_book = Utils.findRequiredViewAsType(source, R.id.clv_select_book, "field 'clv_select_book'", RecyclerView.class);
    target.tv_max_tip = Utils.findRequiredViewAsType(source, R.id.tv_max_tip, "field 'tv_max_tip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_complete, "method 'complete'");
    completeView = view;
    // Ignores taps until it re-enables itself on the main thread's next message, so a double tap
    // cannot send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnatchSelectBookActivity target = this.target;
    // Calling unbind twice throws; the target reference is dropped first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_content = null;
    target.vp_content = null;
    target.rl_bottom = null;
    target.clv_select_book = null;
    target.tv_max_tip = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
