/*
 * Connects CalenderActivity's annotated view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument
 * constructor does the lookups by id. unbind clears the same five fields and may run only once.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NewToolBar;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; a missing or wrongly typed view fails here
    // with an exception naming the field.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.curDateTextView = Utils.findRequiredViewAsType(source, R.id.calendar_cur_date, "field 'curDateTextView'", TextView.class);
    target.signInTextView = Utils.findRequiredViewAsType(source, R.id.calendar_sign_days, "field 'signInTextView'", TextView.class);
    target.readTimeTextView = Utils.findRequiredViewAsType(source, R.id.calendar_read_minute, "field 'readTimeTextView'", TextView.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.calendar_tool_bar, "field 'mNewToolBar'", NewToolBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CalenderActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is nulled on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.curDateTextView = null;
    target.signInTextView = null;
    target.readTimeTextView = null;
    target.mNewToolBar = null;
  }
}
