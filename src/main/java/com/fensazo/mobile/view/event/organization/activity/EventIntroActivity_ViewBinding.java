/*
 * Butter Knife binding that finds the event_intro_create view and routes its clicks to
 * EventIntroActivity.createEvent through a debouncing listener; unbind removes that listener
 * again.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class EventIntroActivity_ViewBinding implements Unbinder {
  private EventIntroActivity target;

  private View createView;

  @UiThread
  public EventIntroActivity_ViewBinding(EventIntroActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventIntroActivity_ViewBinding(final EventIntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.event_intro_create, "method 'createEvent'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createEvent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventIntroActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    createView.setOnClickListener(null);
    createView = null;
  }
}
