/*
 * Binds ChallengeContentList's annotated fields to views found by id under a source view, and
 * routes clicks on rl_check_reward to onCheckClick through a debouncing listener. unbind clears
 * those fields and the listener. It can run once; a second call throws IllegalStateException.
 */
package com.fensazo.mobile.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeContentList_ViewBinding implements Unbinder {
  private ChallengeContentList target;

  private View rlCheckRewardView;

  @UiThread
  public ChallengeContentList_ViewBinding(ChallengeContentList target) {
    // Uses the target as its own source root, because ChallengeContentList inflates its layout
    // into itself.
    this(target, target);
  }

  @UiThread
  public ChallengeContentList_ViewBinding(final ChallengeContentList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.clv_reward = Utils.findRequiredViewAsType(source, R.id.clv_reward, "field 'clv_reward'", RecyclerView.class);
    target.clv_challenge_data = Utils.findRequiredViewAsType(source, R.id.clv_challenge_data, "field 'clv_challenge_data'", RecyclerView.class);
    target.ll_reward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'll_reward'", LinearLayout.class);
    target.ll_challenge_data = Utils.findRequiredViewAsType(source, R.id.ll_challenge_data, "field 'll_challenge_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_check_reward, "field 'rl_check_reward' and method 'onCheckClick'");
    target.rl_check_reward = Utils.castView(view, R.id.rl_check_reward, "field 'rl_check_reward'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener after the field is cleared.
    rlCheckRewardView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onCheckClick does not fire twice for
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeContentList target = this.target;
    // target is nulled before the fields are cleared, so any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_reward = null;
    target.clv_challenge_data = null;
    target.ll_reward = null;
    target.ll_challenge_data = null;
    target.rl_check_reward = null;

    rlCheckRewardView.setOnClickListener(null);
    rlCheckRewardView = null;
  }
}
