/*
 * Binds the reward list activity's title, list and back button by looking up required views under
 * a root view. The one-argument constructor uses the window's decor view as that root. The back
 * view gets a debouncing click listener that calls onBack. unbind nulls the activity fields and
 * removes that listener.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeRewardListActivity_ViewBinding implements Unbinder {
  private ChallengeRewardListActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View rlBackView;

  @UiThread
  public ChallengeRewardListActivity_ViewBinding(ChallengeRewardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRewardListActivity_ViewBinding(final ChallengeRewardListActivity target,
      View source) {
    this.target = target;

    View view;
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBack'");
    rlBackView = view;
    // Debouncing stops rapid repeated taps from calling onBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRewardListActivity target = this.target;
    // target is cleared right after this check, so a second unbind call always throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.tv_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
