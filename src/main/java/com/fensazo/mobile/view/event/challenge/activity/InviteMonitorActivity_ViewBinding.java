/*
 * Connects InviteMonitorActivity's five annotated view fields to their views and sends clicks on
 * both the finished button and the rl_back view to finished(). Views are found by id under the
 * given root. The single-argument constructor uses the window's decor view, so the content view
 * must already be set. unbind clears the fields and both listeners.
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
import com.fensazo.mobile.widget.SearchWidget;

public class InviteMonitorActivity_ViewBinding implements Unbinder {
  private InviteMonitorActivity target;

  private View finishedView;

  private View rlBackView;

  @UiThread
  public InviteMonitorActivity_ViewBinding(InviteMonitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteMonitorActivity_ViewBinding(final InviteMonitorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class; the quoted text names
    // the field in that error.
    target.inviteMethodRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'inviteMethodRecyclerView'", RecyclerView.class);
    target.fansRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_fans, "field 'fansRecyclerView'", RecyclerView.class);
    target.searchWidget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'searchWidget'", SearchWidget.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The done button and the back row call the same handler, so they behave the same. Each keeps
    // its own listener and saved view so unbind can detach both.
    view = Utils.findRequiredView(source, R.id.finished, "method 'finished'");
    finishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finished();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'finished'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finished();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteMonitorActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteMethodRecyclerView = null;
    target.fansRecyclerView = null;
    target.searchWidget = null;
    target.emptyView = null;
    target.tv_title = null;

    // Removing the listeners stops these views from holding anonymous classes that capture the
    // activity.
    finishedView.setOnClickListener(null);
    finishedView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
