/*
 * Connects the two buttons in WechatSubscriptionSetActivity's layout to its click handlers and
 * removes that link on unbind. Each view is looked up by id with Utils.findRequiredView and given
 * a debouncing click listener that calls finishSetting or wechatShare on the target. Each view is
 * also kept in a field so unbind can remove its listener later. unbind may be called at most once:
 * it clears target first, and a second call finds it null and throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class WechatSubscriptionSetActivity_ViewBinding implements Unbinder {
  private WechatSubscriptionSetActivity target;

  private View wechatSubscriptionFinishView;

  private View wechatSubscriptionShareView;

  @UiThread
  public WechatSubscriptionSetActivity_ViewBinding(WechatSubscriptionSetActivity target) {
    // Uses the activity's window decor view as the root in which the bound ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatSubscriptionSetActivity_ViewBinding(final WechatSubscriptionSetActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wechat_subscription_finish, "method 'finishSetting'");
    wechatSubscriptionFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_subscription_share, "method 'wechatShare'");
    wechatSubscriptionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on target is what detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wechatSubscriptionFinishView.setOnClickListener(null);
    wechatSubscriptionFinishView = null;
    wechatSubscriptionShareView.setOnClickListener(null);
    wechatSubscriptionShareView = null;
  }
}
