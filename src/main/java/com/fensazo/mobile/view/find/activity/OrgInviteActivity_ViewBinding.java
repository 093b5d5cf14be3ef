/*
 * Binds OrgInviteActivity's two RecyclerViews, its ScrollableLayout and the billboard TextView,
 * and routes debounced clicks on org_invite_complete to complete(). The complete view has no
 * activity field, so this class keeps it in completeView for unbind. unbind nulls the four fields,
 * detaches the listener, and throws if the binding was already cleared.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;

public class OrgInviteActivity_ViewBinding implements Unbinder {
  private OrgInviteActivity target;

  private View completeView;

  @UiThread
  public OrgInviteActivity_ViewBinding(OrgInviteActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgInviteActivity_ViewBinding(final OrgInviteActivity target, View source) {
    this.target = target;

    View view;
    target.inviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_invite_item, "field 'inviteRecyclerView'", RecyclerView.class);
    target.cheatRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_cheat_list, "field 'cheatRecyclerView'", RecyclerView.class);
    target.org_invite_scrollable = Utils.findRequiredViewAsType(source, R.id.org_invite_scrollable, "field 'org_invite_scrollable'", ScrollableLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.org_cheat_billboard, "field 'timeTextView'", TextView.class);
    // Looked up only for its click, so the description names just the method, and that is what a
    // failed lookup reports.
    view = Utils.findRequiredView(source, R.id.org_invite_complete, "method 'complete'");
    completeView = view;
    // The debouncing listener drops repeat taps until it re-enables, so a fast double tap calls
    // complete() once.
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
    OrgInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteRecyclerView = null;
    target.cheatRecyclerView = null;
    target.org_invite_scrollable = null;
    target.timeTextView = null;

    // Removing the listener releases the anonymous class that holds the activity.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
