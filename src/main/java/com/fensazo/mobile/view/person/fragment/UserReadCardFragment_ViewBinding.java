/*
 * Binds the views of a UserReadCardFragment and wires its click, and unbind() later clears them.
 * The constructor looks up six views in the inflated source view and writes them straight into the
 * fragment's fields. It attaches a click listener to the iv_unknown image that calls the
 * fragment's UnkonwnClick(). unbind() must run once, after binding: it nulls every bound field and
 * detaches that listener.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class UserReadCardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() so the fields can be cleared; null afterwards marks the binding as used
   * up.
   */
  private UserReadCardFragment target;

  /**
   * Kept only so unbind() can remove the click listener from this view.
   */
  private View ivUnknownView;

  @UiThread
  public UserReadCardFragment_ViewBinding(final UserReadCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_unknown, "field 'iv_unknown' and method 'UnkonwnClick'");
    target.iv_unknown = Utils.castView(view, R.id.iv_unknown, "field 'iv_unknown'", ImageView.class);
    ivUnknownView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so rapid double taps run UnkonwnClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.UnkonwnClick();
      }
    });
    target.tv_effect_count = Utils.findRequiredViewAsType(source, R.id.tv_effect_count, "field 'tv_effect_count'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.fl_buy = Utils.findRequiredViewAsType(source, R.id.fl_buy, "field 'fl_buy'", FrameLayout.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReadCardFragment target = this.target;
    // A second unbind() throws here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.iv_unknown = null;
    target.tv_effect_count = null;
    target.empty = null;
    target.fl_buy = null;
    target.slv_root = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    ivUnknownView.setOnClickListener(null);
    ivUnknownView = null;
  }
}
