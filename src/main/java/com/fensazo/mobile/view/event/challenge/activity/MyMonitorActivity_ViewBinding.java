/*
 * Connects MyMonitorActivity's recycler, add icon, title, empty view and red point to their layout
 * views. It also wires three tap targets to back, add and newMonitors: the back area, the add area
 * and the new-monitors row. Each tapped view is kept in a field so that unbind can remove its
 * listener. Unbind also nulls the activity's fields and throws if it is called a second time.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MyMonitorActivity_ViewBinding implements Unbinder {
  private MyMonitorActivity target;

  private View rlBackView;

  private View rlCompleteView;

  private View layoutMyInviteView;

  @UiThread
  public MyMonitorActivity_ViewBinding(MyMonitorActivity target) {
    // With no root given, lookups use the activity window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMonitorActivity_ViewBinding(final MyMonitorActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.monitor_list, "field 'mRecyclerView'", RecyclerView.class);
    target.iv_complete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'iv_complete'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTextView'", EmptyView.class);
    // The red point is bound as a plain View because the activity only changes its visibility.
    target.redPointView = Utils.findRequiredView(source, R.id.red_point, "field 'redPointView'");
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap on back calls back()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'add'");
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_invite, "method 'newMonitors'");
    layoutMyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMonitors();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMonitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above and
    // never reaches the nulled views.
    this.target = null;

    target.mRecyclerView = null;
    target.iv_complete = null;
    target.titleTextView = null;
    target.emptyTextView = null;
    target.redPointView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    layoutMyInviteView.setOnClickListener(null);
    layoutMyInviteView = null;
  }
}
