/*
 * Binds PickBookActivity's title, book list, search widget and nothing-found layout, and sends
 * taps on the back area to its Onclick method. Unbind nulls the four fields, removes the back
 * listener and throws if bindings were already cleared.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.SearchWidget;

public class PickBookActivity_ViewBinding implements Unbinder {
  private PickBookActivity target;

  private View rlBackView;

  @UiThread
  public PickBookActivity_ViewBinding(PickBookActivity target) {
    // With no root given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickBookActivity_ViewBinding(final PickBookActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_list, "field 'mRecyclerView'", RecyclerView.class);
    // The search widget must be bound before initView registers its search callback on it.
    target.mSearchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'mSearchWidget'", SearchWidget.class);
    target.rl_content_nothing = Utils.findRequiredViewAsType(source, R.id.rl_content_nothing, "field 'rl_content_nothing'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    // Debouncing drops rapid repeat taps, so one quick double tap closes the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the check above.
    this.target = null;

    target.tv_title = null;
    target.mRecyclerView = null;
    target.mSearchWidget = null;
    target.rl_content_nothing = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
