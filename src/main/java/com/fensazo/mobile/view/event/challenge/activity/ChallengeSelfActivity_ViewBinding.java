/*
 * Binds ChallengeSelfActivity's annotated view fields and click handlers with ButterKnife, then
 * undoes that in unbind. The constructor looks up each required view by id inside a source view,
 * stores it on the target and attaches debounced click listeners that call the activity's methods.
 * Each clickable view is also kept in a private field so that unbind can detach its listener
 * before clearing the target's fields.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;

public class ChallengeSelfActivity_ViewBinding implements Unbinder {
  private ChallengeSelfActivity target;

  /**
   * Kept only so unbind can remove the listener from these views.
   */
  private View challengeView;

  private View challengeSearchView;

  private View layoutRulesView;

  private View rlBackView;

  private View rlCompleteView;

  @UiThread
  public ChallengeSelfActivity_ViewBinding(ChallengeSelfActivity target) {
    // With no explicit source, views are looked up in the activity's decor view, which covers the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSelfActivity_ViewBinding(final ChallengeSelfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the source or the view has the wrong type, so binding fails at once rather than later
    // with a null.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'mLinearLayout'", LinearLayout.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTextView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.challenge_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // This view serves both as the mButton field and as the click target for challenge(), so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.challenge, "field 'mButton' and method 'challenge'");
    target.mButton = Utils.castView(view, R.id.challenge, "field 'mButton'", LinearLayout.class);
    challengeView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, which keeps a fast double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.challenge();
      }
    });
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollableLayout'", ScrollableLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.challenge_bg_layout = Utils.findRequiredViewAsType(source, R.id.challenge_bg_layout, "field 'challenge_bg_layout'", LinearLayout.class);
    target.challenge_title = Utils.findRequiredViewAsType(source, R.id.challenge_title, "field 'challenge_title'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.challenge_search, "method 'searchChallenge'");
    challengeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchChallenge();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'myachievement'");
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myachievement();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rules, "method 'rules'");
    layoutRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rules();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeSelfActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the activity stops holding views once the bindings are
    // cleared.
    target.mFrameLayout = null;
    target.mLinearLayout = null;
    target.mTextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mButton = null;
    target.scrollableLayout = null;
    target.rl_root = null;
    target.challenge_bg_layout = null;
    target.challenge_title = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    challengeView.setOnClickListener(null);
    challengeView = null;
    challengeSearchView.setOnClickListener(null);
    challengeSearchView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    layoutRulesView.setOnClickListener(null);
    layoutRulesView = null;
  }
}
