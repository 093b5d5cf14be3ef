/*
 * Connects ComplainActivity's six view fields to ids in its layout and puts a debouncing click
 * listener on complain_check_reward that calls checkAward. unbind nulls those fields, removes that
 * listener, and may run only once. The complaint button gets its listener from the activity
 * itself, not here.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  private ComplainActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View checkRewardView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id, or a view of another type, throws. The layout must
    // provide all seven ids.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.complain_rg, "field 'mRadioGroup'", LinearLayout.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.complain_reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
    target.notSentTextView = Utils.findRequiredViewAsType(source, R.id.complain_rb_not_send, "field 'notSentTextView'", TextView.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.complain_rb_cheat, "field 'sendTextView'", TextView.class);
    target.orderRecyclerView = Utils.findRequiredViewAsType(source, R.id.complain_send_order_list, "field 'orderRecyclerView'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.complaint, "field 'mButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.complain_check_reward, "method 'checkAward'");
    checkRewardView = view;
    // The debouncing listener ignores taps in quick succession, so a double tap calls checkAward
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.mRadioGroup = null;
    target.rewardRecyclerView = null;
    target.notSentTextView = null;
    target.sendTextView = null;
    target.orderRecyclerView = null;
    target.mButton = null;

    checkRewardView.setOnClickListener(null);
    checkRewardView = null;
  }
}
