/*
 * Binds the monitor-list screen's title, list and empty view to MonitorsListActivity fields, and
 * sends taps on the back area to its OnBack method. The constructor finds each view under one root
 * view. Unbind later clears both the fields and the click listener, so it must follow the
 * constructor and may run only once.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MonitorsListActivity_ViewBinding implements Unbinder {
  private MonitorsListActivity target;

  private View rlBackView;

  @UiThread
  public MonitorsListActivity_ViewBinding(MonitorsListActivity target) {
    // With no root given, lookups start at the activity window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorsListActivity_ViewBinding(final MonitorsListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.monitor_list = Utils.findRequiredViewAsType(source, R.id.monitor_list, "field 'monitor_list'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnBack'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorsListActivity target = this.target;
    // The target is nulled right after this check, so a second unbind stops here instead of
    // touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.monitor_list = null;
    target.empty = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
