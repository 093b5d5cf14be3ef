/*
 * Butter Knife binding for EventSettingActivity. The constructor finds each annotated view by id
 * in the source tree and assigns it to the activity's package-visible field, and it attaches
 * debouncing listeners that call prePay, rewardSet and rewardAllowed. findRequiredView and
 * findRequiredViewAsType fail when an id is missing or has the wrong type, so the layout must
 * contain every one of them. unbind nulls those fields, detaches the listeners, and may be called
 * only once.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class EventSettingActivity_ViewBinding implements Unbinder {
  private EventSettingActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View payView;

  private View rewardView;

  private View allowedView;

  @UiThread
  public EventSettingActivity_ViewBinding(EventSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSettingActivity_ViewBinding(final EventSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rewardTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_reward_text, "field 'rewardTextView'", TextView.class);
    target.allowedTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_allowed_text, "field 'allowedTextView'", TextView.class);
    target.needPayTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_total, "field 'needPayTextView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_balance, "field 'balanceTextView'", TextView.class);
    target.daysTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_days, "field 'daysTextView'", TextView.class);
    // The pay view is looked up once and serves both as the payButton field and as the click
    // source for prePay.
    view = Utils.findRequiredView(source, R.id.event_setting_pay, "field 'payButton' and method 'prePay'");
    target.payButton = Utils.castView(view, R.id.event_setting_pay, "field 'payButton'", Button.class);
    payView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which limits duplicate prePay calls
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prePay();
      }
    });
    target.introTitleTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_intro_title, "field 'introTitleTextView'", TextView.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.event_setting_intro_content, "field 'introTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.event_setting_reward, "method 'rewardSet'");
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.event_setting_allowed, "method 'rewardAllowed'");
    allowedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardAllowed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSettingActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardTextView = null;
    target.allowedTextView = null;
    target.needPayTextView = null;
    target.balanceTextView = null;
    target.daysTextView = null;
    target.payButton = null;
    target.introTitleTextView = null;
    target.introTextView = null;

    // The listeners are detached so the views no longer point back to the activity.
    payView.setOnClickListener(null);
    payView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;
    allowedView.setOnClickListener(null);
    allowedView = null;
  }
}
