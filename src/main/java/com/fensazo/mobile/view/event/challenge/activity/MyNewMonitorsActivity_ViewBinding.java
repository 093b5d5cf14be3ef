/*
 * Binds MyNewMonitorsActivity's recycler, title, empty view and container frame, and sends taps on
 * the back area to its back method. Unbind releases the four fields and the back listener, and
 * refuses a second call.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class MyNewMonitorsActivity_ViewBinding implements Unbinder {
  private MyNewMonitorsActivity target;

  private View rlBackView;

  @UiThread
  public MyNewMonitorsActivity_ViewBinding(MyNewMonitorsActivity target) {
    // With no root given, lookups use the activity window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewMonitorsActivity_ViewBinding(final MyNewMonitorsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.monitor_list, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyTextView'", EmptyView.class);
    // initView builds the loading layout inside this frame, so the field has to be bound before
    // that happens.
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'containerLayout'", FrameLayout.class);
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
    MyNewMonitorsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.titleTextView = null;
    target.emptyTextView = null;
    target.containerLayout = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
