/*
 * Binds the views of ChallengeSelfDetailActivity's layout to its fields and wires click handling,
 * then undoes both in unbind. The constructor looks up each id under the source view, assigns
 * twenty-one typed fields and attaches debounced click listeners to eight views. Seven of those
 * listeners route to Onclick with the clicked view, and tv_reward's routes to toReward. Every view
 * that carries a listener is also kept in this object's own fields so unbind can detach it. A
 * second unbind call throws.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.ChallengeContentList;
import com.fensazo.mobile.widget.EmptyView;

public class ChallengeSelfDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind call is detected.
   */
  private ChallengeSelfDetailActivity target;

  /**
   * Views holding click listeners, kept so unbind can clear those listeners; back, supervisor,
   * comment, like and share have no matching activity field and are referenced only here.
   */
  private View rlLikerView;
  private View tvRewardView;
  private View ivAddMonitorView;
  private View rlBackView;
  private View rlSupervisorView;
  private View llCommentView;
  private View llLikeView;
  private View challengeDetailShareView;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the whole
   * activity window; the activity's content must already be inflated or the required lookups
   * throw.
   */
  @UiThread
  public ChallengeSelfDetailActivity_ViewBinding(ChallengeSelfDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSelfDetailActivity_ViewBinding(final ChallengeSelfDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is found once, cast for the field when there
    // is one, saved for unbind, then given its click handler.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from the source tree, and a type mismatch also throws, so a layout change that drops
    // or retypes one of these views fails here rather than later.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFrameLayout'", FrameLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'headerLinearLayout'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.clv_supervisor = Utils.findRequiredViewAsType(source, R.id.clv_supervisor, "field 'clv_supervisor'", RecyclerView.class);
    target.tv_supervisor = Utils.findRequiredViewAsType(source, R.id.tv_supervisor, "field 'tv_supervisor'", TextView.class);
    target.tv_liker = Utils.findRequiredViewAsType(source, R.id.tv_liker, "field 'tv_liker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_liker, "field 'rl_liker' and method 'Onclick'");
    target.rl_liker = Utils.castView(view, R.id.rl_liker, "field 'rl_liker'", RelativeLayout.class);
    rlLikerView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread after the previous one, so a double tap calls Onclick once; the clicked view is
    // passed on so Onclick can tell its seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.clv_comment = Utils.findRequiredViewAsType(source, R.id.clv_comment, "field 'clv_comment'", RecyclerView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    target.challengeAvatar = Utils.findRequiredViewAsType(source, R.id.challenge_detail_avatar, "field 'challengeAvatar'", ImageView.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.challenge_detail_username, "field 'usernameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'toReward'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    tvRewardView = view;
    // Unlike the other listeners, this one calls toReward with no argument, so that handler cannot
    // see which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_monitor, "field 'iv_add_monitor' and method 'Onclick'");
    target.iv_add_monitor = Utils.castView(view, R.id.iv_add_monitor, "field 'iv_add_monitor'", ImageView.class);
    ivAddMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_comment_tip = Utils.findRequiredViewAsType(source, R.id.tv_comment_tip, "field 'tv_comment_tip'", TextView.class);
    target.ccl_reward = Utils.findRequiredViewAsType(source, R.id.ccl_reward, "field 'ccl_reward'", ChallengeContentList.class);
    // Method-only bindings from here on: the view must exist and gets a listener, but no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supervisor, "method 'Onclick'");
    rlSupervisorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'Onclick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'Onclick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.challenge_detail_share, "method 'Onclick'");
    challengeDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Detaches the activity: clears its bound fields and removes the click listeners so the views no
   * longer reach it through this binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChallengeSelfDetailActivity target = this.target;
    // Clearing target before anything else makes any later call fail at this check instead of
    // dereferencing listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.ll_header = null;
    target.headerLinearLayout = null;
    target.tv_title = null;
    target.tv_complete = null;
    target.clv_supervisor = null;
    target.tv_supervisor = null;
    target.tv_liker = null;
    target.rl_liker = null;
    target.clv_comment = null;
    target.rl_root = null;
    target.tv_comment_count = null;
    target.tv_like_count = null;
    target.iv_like = null;
    target.emptyView = null;
    target.challengeAvatar = null;
    target.usernameTextView = null;
    target.tv_reward = null;
    target.iv_add_monitor = null;
    target.tv_comment_tip = null;
    target.ccl_reward = null;

    // Removing each listener before dropping the reference stops the anonymous handlers, which
    // capture the activity, from keeping it reachable through the views.
    rlLikerView.setOnClickListener(null);
    rlLikerView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
    ivAddMonitorView.setOnClickListener(null);
    ivAddMonitorView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSupervisorView.setOnClickListener(null);
    rlSupervisorView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    challengeDetailShareView.setOnClickListener(null);
    challengeDetailShareView = null;
  }
}
