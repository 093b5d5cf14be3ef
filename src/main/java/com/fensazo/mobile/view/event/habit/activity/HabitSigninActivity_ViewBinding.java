/*
 * Butter Knife binding for HabitSigninActivity. The constructor looks up each annotated view
 * inside the source view and assigns it to the activity's fields, then registers debounced click
 * listeners that call toOrg and signin. unbind reverses all of this and may run only once per
 * binding.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.HabitMatchHeader;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.NewToolBar;

public class HabitSigninActivity_ViewBinding implements Unbinder {
  private HabitSigninActivity target;

  private View habitSigninOrgView;

  private View habitSigninBtnView;

  private View habitSigninBigView;

  @UiThread
  public HabitSigninActivity_ViewBinding(HabitSigninActivity target) {
    // Without an explicit source view, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitSigninActivity_ViewBinding(final HabitSigninActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.habit_signin_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.mHabitMatchHeader = Utils.findRequiredViewAsType(source, R.id.habit_signin_header, "field 'mHabitMatchHeader'", HabitMatchHeader.class);
    target.calendarRecyclerView = Utils.findRequiredViewAsType(source, R.id.habit_signin_level, "field 'calendarRecyclerView'", RecyclerView.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.habit_signin_avatar, "field 'mHeaderView'", HeaderView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.habit_signin_username, "field 'nameTextView'", TextView.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    // The click views are kept in fields so unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.habit_signin_org, "method 'toOrg'");
    habitSigninOrgView = view;
    // DebouncingOnClickListener ignores clicks arriving too close together, so a double tap does
    // not run toOrg or signin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.habit_signin_btn, "method 'signin'");
    habitSigninBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
    // The button and the larger view both call the same signin method.
    view = Utils.findRequiredView(source, R.id.habit_signin_big, "method 'signin'");
    habitSigninBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitSigninActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewToolBar = null;
    target.mHabitMatchHeader = null;
    target.calendarRecyclerView = null;
    target.mHeaderView = null;
    target.nameTextView = null;
    target.tv_count_time = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    habitSigninOrgView.setOnClickListener(null);
    habitSigninOrgView = null;
    habitSigninBtnView.setOnClickListener(null);
    habitSigninBtnView = null;
    habitSigninBigView.setOnClickListener(null);
    habitSigninBigView = null;
  }
}
