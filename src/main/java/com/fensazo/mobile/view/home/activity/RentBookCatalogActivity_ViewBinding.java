/*
 * Wires RentBookCatalogActivity's toolbar, chapter list, page buttons and range label to the views
 * of its layout. It sends clicks on the two page buttons and the group row to pageBefore, pageNext
 * and showCatalogGroup. Views are looked up by id under the given root, or under the activity's
 * decor view by default, and a missing id fails at bind time. unbind runs once, setting the fields
 * to null and removing all three click listeners.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class RentBookCatalogActivity_ViewBinding implements Unbinder {
  private RentBookCatalogActivity target;

  private View tvPageBeforeView;

  private View tvPageNextView;

  /**
   * The group row has no field in the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View rlGroupView;

  @UiThread
  public RentBookCatalogActivity_ViewBinding(RentBookCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBookCatalogActivity_ViewBinding(final RentBookCatalogActivity target, View source) {
    this.target = target;

    View view;
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_page_before, "field 'tv_page_before' and method 'pageBefore'");
    target.tv_page_before = Utils.castView(view, R.id.tv_page_before, "field 'tv_page_before'", TextView.class);
    tvPageBeforeView = view;
    // Clicks are debounced, so a quick burst of taps on previous normally moves back only one
    // group.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageBefore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_page_next, "field 'tv_page_next' and method 'pageNext'");
    target.tv_page_next = Utils.castView(view, R.id.tv_page_next, "field 'tv_page_next'", TextView.class);
    tvPageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pageNext();
      }
    });
    target.tv_group = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tv_group'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "method 'showCatalogGroup'");
    rlGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentBookCatalogActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_title = null;
    target.clv_content = null;
    target.tv_page_before = null;
    target.tv_page_next = null;
    target.tv_group = null;

    // Removing the listeners drops the views' references to the activity.
    tvPageBeforeView.setOnClickListener(null);
    tvPageBeforeView = null;
    tvPageNextView.setOnClickListener(null);
    tvPageNextView = null;
    rlGroupView.setOnClickListener(null);
    rlGroupView = null;
  }
}
