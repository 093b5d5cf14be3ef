/*
 * Binds eight text and image fields of ChallengeTargetActivity and wires six clickable views to
 * its handlers, then clears both in unbind. rl_back, reset_book and layout_close all call back,
 * next calls next, and the two selector rows call OnSelectClick with the clicked view so it can
 * branch on the id. Each view with a listener is kept here so unbind can detach it.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeTargetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind call is rejected.
   */
  private ChallengeTargetActivity target;

  private View rlBackView;
  private View resetBookView;
  private View layoutCloseView;
  private View nextView;
  private View rlSelectMinuteView;
  private View rlSelectDaysView;

  @UiThread
  public ChallengeTargetActivity_ViewBinding(ChallengeTargetActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeTargetActivity_ViewBinding(final ChallengeTargetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws here, naming the quoted field.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'nameTextView'", TextView.class);
    target.authorTextView = Utils.findRequiredViewAsType(source, R.id.author, "field 'authorTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.finished_time, "field 'timeTextView'", TextView.class);
    target.tv_time_count = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tv_time_count'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.titileTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titileTextView'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // Debounced: a second click that arrives before clicks are re-enabled on the main thread is
    // dropped, so back runs once for a quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_book, "method 'back'");
    resetBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'back'");
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // Passes the clicked view through because OnSelectClick decides between the minute dialog and
    // the days dialog by its id.
    view = Utils.findRequiredView(source, R.id.rl_select_minute, "method 'OnSelectClick'");
    rlSelectMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_days, "method 'OnSelectClick'");
    rlSelectDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeTargetActivity target = this.target;
    // Clearing target before anything else makes a second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.authorTextView = null;
    target.timeTextView = null;
    target.tv_time_count = null;
    target.ivCover = null;
    target.titileTextView = null;
    target.tv_days = null;
    target.tv_minute = null;

    // Detaching the listeners drops the anonymous handlers, each of which holds the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    resetBookView.setOnClickListener(null);
    resetBookView = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    rlSelectMinuteView.setOnClickListener(null);
    rlSelectMinuteView = null;
    rlSelectDaysView.setOnClickListener(null);
    rlSelectDaysView = null;
  }
}
