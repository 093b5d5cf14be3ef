/*
 * Binds OrgTrendDetailActivity's view fields and click handlers to views found by id under a root
 * view, and undoes the binding in unbind. The constructor looks up each required view, casts it to
 * the field's type and assigns it to the activity. Four of those views also get a debouncing click
 * listener that forwards to deleteClick, to Onclick (shared by the like list and the like-tips
 * layout) or to shareTrend. unbind must run at most once: it clears the activity's fields,
 * detaches those four listeners and drops the references held here.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.Button;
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

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.UserNameView;

public class OrgTrendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private OrgTrendDetailActivity target;

  /**
   * Views that hold click listeners are kept here so unbind can detach them; the share view has no
   * matching activity field.
   */
  private View trendDetailShareView;

  private View trendLikeTipsLayoutView;

  private View trendDeleteView;

  private View trendLikeListView;

  @UiThread
  public OrgTrendDetailActivity_ViewBinding(OrgTrendDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; a missing id makes the lookup throw rather than leave a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgTrendDetailActivity_ViewBinding(final OrgTrendDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
    // the id is absent or the view is not of the given class.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.trend_detail_avatar, "field 'mImageView'", HeaderView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.trend_detail_username, "field 'mTextView'", UserNameView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.trend_detail_follow, "field 'followButton'", Button.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.trend_detail_content, "field 'contentTextView'", TextView.class);
    target.imgsRecyclerView = Utils.findRequiredViewAsType(source, R.id.trend_detail_imgs, "field 'imgsRecyclerView'", RecyclerView.class);
    target.createTimeTextView = Utils.findRequiredViewAsType(source, R.id.trend_create_time, "field 'createTimeTextView'", TextView.class);
    // A view that is both a field and a click target is fetched untyped first, so the same
    // instance can receive the listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.trend_delete, "field 'deleteTextView' and method 'deleteClick'");
    target.deleteTextView = Utils.castView(view, R.id.trend_delete, "field 'deleteTextView'", TextView.class);
    trendDeleteView = view;
    // The debouncing listener lets a burst of rapid taps through only once, so a double tap does
    // not call deleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    // Both the like avatar list and the like-tips layout below route to the same Onclick method.
    view = Utils.findRequiredView(source, R.id.trend_like_list, "field 'avatarRecyclerView' and method 'Onclick'");
    target.avatarRecyclerView = Utils.castView(view, R.id.trend_like_list, "field 'avatarRecyclerView'", RecyclerView.class);
    trendLikeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
    target.likeSumTipsTextView = Utils.findRequiredViewAsType(source, R.id.trend_like_sum, "field 'likeSumTipsTextView'", TextView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.trend_comment_list, "field 'commentRecyclerView'", RecyclerView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.trend_detail_comment_layout, "field 'commentLayout'", LinearLayout.class);
    target.likeLayout = Utils.findRequiredViewAsType(source, R.id.trend_detail_like_layout, "field 'likeLayout'", LinearLayout.class);
    target.commentSumTextView = Utils.findRequiredViewAsType(source, R.id.trend_detail_comment_count, "field 'commentSumTextView'", TextView.class);
    target.likeSumTextView = Utils.findRequiredViewAsType(source, R.id.trend_detail_like_count, "field 'likeSumTextView'", TextView.class);
    target.likeStatusImageView = Utils.findRequiredViewAsType(source, R.id.trend_detail_like, "field 'likeStatusImageView'", ImageView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.trend_comment_empty, "field 'mEmptyView'", EmptyView.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.trend_detail_toolbar, "field 'mNewToolBar'", NewToolBar.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.trend_scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    view = Utils.findRequiredView(source, R.id.trend_like_tips_layout, "field 'likeTipsLayout' and method 'Onclick'");
    target.likeTipsLayout = Utils.castView(view, R.id.trend_like_tips_layout, "field 'likeTipsLayout'", RelativeLayout.class);
    trendLikeTipsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.trend_detail_share, "method 'shareTrend'");
    trendDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // shareTrend is the only handler that receives the clicked view.
        target.shareTrend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgTrendDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
    target.followButton = null;
    target.contentTextView = null;
    target.imgsRecyclerView = null;
    target.createTimeTextView = null;
    target.deleteTextView = null;
    target.avatarRecyclerView = null;
    target.likeSumTipsTextView = null;
    target.commentRecyclerView = null;
    target.commentLayout = null;
    target.likeLayout = null;
    target.commentSumTextView = null;
    target.likeSumTextView = null;
    target.likeStatusImageView = null;
    target.mEmptyView = null;
    target.mNewToolBar = null;
    target.mScrollableLayout = null;
    target.likeTipsLayout = null;
    target.rl_root = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable after unbinding.
    trendDeleteView.setOnClickListener(null);
    trendDeleteView = null;
    trendLikeListView.setOnClickListener(null);
    trendLikeListView = null;
    trendLikeTipsLayoutView.setOnClickListener(null);
    trendLikeTipsLayoutView = null;
    trendDetailShareView.setOnClickListener(null);
    trendDetailShareView = null;
  }
}
