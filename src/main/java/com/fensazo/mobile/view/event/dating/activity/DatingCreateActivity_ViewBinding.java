/*
 * Wires DatingCreateActivity to its layout for ButterKnife. Three fields are looked up and cast,
 * and four views get debounced listeners that call the activity's search, invite, revive and rules
 * methods. Every lookup is required, so binding must run after the content view is set. unbind
 * undoes all of it by nulling the activity's fields and detaching each listener, and it may run
 * only once.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;

/**
 * Binds DatingCreateActivity's views and its four entry clicks. Each clickable view is kept so
 * unbind can detach its listener.
 */
public class DatingCreateActivity_ViewBinding implements Unbinder {
  private DatingCreateActivity target;

  private View searchView;

  private View inviteView;

  private View reviveView;

  private View rulesView;

  @UiThread
  public DatingCreateActivity_ViewBinding(DatingCreateActivity target) {
    // Looks views up from the window's decor view, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent; the description string names the field or method in
   * that error.
   */
  @UiThread
  public DatingCreateActivity_ViewBinding(final DatingCreateActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    // findRequiredViewAsType also casts, so a view of another class fails here.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollableLayout'", ScrollableLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.dating_create_search, "method 'search'");
    searchView = view;
    // Debounced, so a double tap opens the search page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // Invite, revive and rules follow the same pattern as search, each with its own debounced
    // listener.
    view = Utils.findRequiredView(source, R.id.dating_create_invite, "method 'invite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    view = Utils.findRequiredView(source, R.id.dating_create_revive, "method 'revive'");
    reviveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revive();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rules, "method 'rules'");
    rulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
  }

  /**
   * CallSuper makes any subclass binding call through to this.
   */
  @Override
  @CallSuper
  public void unbind() {
    DatingCreateActivity target = this.target;
    // A second unbind throws: target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released.
    target.rl_root = null;
    target.scrollableLayout = null;
    target.headerLayout = null;

    // Each listener is detached before its view field is cleared, because the view is needed to
    // reach the listener.
    searchView.setOnClickListener(null);
    searchView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    reviveView.setOnClickListener(null);
    reviveView = null;
    rulesView.setOnClickListener(null);
    rulesView = null;
  }
}
