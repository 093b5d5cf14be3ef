/*
 * Binds a ButterKnife Unbinder for HabitDetailActivity: the constructor looks up each required
 * view in the source view tree, writes it into the activity's fields, and attaches debounced click
 * listeners that call mainButton, toDrawLuck and toOrgDetail on the activity. unbind() reverses
 * this: it nulls those fields, detaches the listeners and releases the activity. The binding is
 * single-use, so after unbind() a second call throws.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.fensazo.mobile.widget.RightArrowBar;

public class HabitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as already cleared.
   */
  private HabitDetailActivity target;

  /**
   * Clickable views are kept so unbind() can remove their listeners, since each anonymous listener
   * captures the activity.
   */
  private View buttonClickView;
  private View luckClickView;
  private View orgClickView;

  @UiThread
  public HabitDetailActivity_ViewBinding(HabitDetailActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitDetailActivity_ViewBinding(final HabitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the requested class. The quoted text only names the field in that error message.
    target.mHabitMatchHeader = Utils.findRequiredViewAsType(source, R.id.habit_detail_header, "field 'mHabitMatchHeader'", HabitMatchHeader.class);
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.habit_detail_avatar, "field 'mHeaderView'", HeaderView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_username, "field 'nameTextView'", TextView.class);
    target.daythTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_dayth, "field 'daythTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_level, "field 'levelTextView'", TextView.class);
    // The view is found once and then used twice: cast into the mButton field and given the click
    // handler. The description therefore names both the field and the method.
    view = Utils.findRequiredView(source, R.id.habit_detail_btn_opear, "field 'mButton' and method 'mainButton'");
    target.mButton = Utils.castView(view, R.id.habit_detail_btn_opear, "field 'mButton'", Button.class);
    buttonClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // processed, so mainButton is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainButton();
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.habit_detail_payback_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.paybackTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_payback, "field 'paybackTextView'", TextView.class);
    target.jackpotTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_jackpot, "field 'jackpotTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.habit_detail_calendar, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.habit_detail_luck_draw, "field 'luckArrowBar' and method 'toDrawLuck'");
    target.luckArrowBar = Utils.castView(view, R.id.habit_detail_luck_draw, "field 'luckArrowBar'", RightArrowBar.class);
    luckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDrawLuck();
      }
    });
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.habit_detail_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.readTimeTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_read_time, "field 'readTimeTextView'", TextView.class);
    target.rl_read_time = Utils.findRequiredViewAsType(source, R.id.rl_read_time, "field 'rl_read_time'", RelativeLayout.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.habit_detail_count_down, "field 'countDownTextView'", TextView.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    // This view only carries a click handler and has no field on the activity, so it is kept
    // solely in orgClickView for later cleanup.
    view = Utils.findRequiredView(source, R.id.habit_detail_org, "method 'toOrgDetail'");
    orgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrgDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitDetailActivity target = this.target;
    // A second unbind() call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHabitMatchHeader = null;
    target.mHeaderView = null;
    target.nameTextView = null;
    target.daythTextView = null;
    target.levelTextView = null;
    target.mButton = null;
    target.mRelativeLayout = null;
    target.paybackTextView = null;
    target.jackpotTextView = null;
    target.mRecyclerView = null;
    target.luckArrowBar = null;
    target.mNewToolBar = null;
    target.readTimeTextView = null;
    target.rl_read_time = null;
    target.countDownTextView = null;
    target.iv_result = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it alive.
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    luckClickView.setOnClickListener(null);
    luckClickView = null;
    orgClickView.setOnClickListener(null);
    orgClickView = null;
  }
}
