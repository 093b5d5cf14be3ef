/*
 * Binds UserDiscTicketFragment's annotated fields to views in its inflated layout and routes the
 * help icon's clicks to Onclick. The constructor fills each field from the source view and fails
 * at once if a required view is missing or has the wrong type. unbind reverses this exactly once.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class UserDiscTicketFragment_ViewBinding implements Unbinder {
  private UserDiscTicketFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own iv_unknown
   * field has been cleared.
   */
  private View viewIvUnknown;

  @UiThread
  public UserDiscTicketFragment_ViewBinding(final UserDiscTicketFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_unknown, "field 'iv_unknown' and method 'Onclick'");
    target.iv_unknown = Utils.castView(view, R.id.iv_unknown, "field 'iv_unknown'", ImageView.class);
    viewIvUnknown = view;
    // The debouncing listener drops rapid repeat taps before passing the view to Onclick, whose
    // switch then matches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_effect_count = Utils.findRequiredViewAsType(source, R.id.tv_effect_count, "field 'tv_effect_count'", TextView.class);
    target.tv_will_effect_count = Utils.findRequiredViewAsType(source, R.id.tv_will_effect_count, "field 'tv_will_effect_count'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDiscTicketFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_unknown = null;
    target.tv_effect_count = null;
    target.tv_will_effect_count = null;
    target.empty = null;
    target.slv_root = null;

    viewIvUnknown.setOnClickListener(null);
    viewIvUnknown = null;
  }
}
