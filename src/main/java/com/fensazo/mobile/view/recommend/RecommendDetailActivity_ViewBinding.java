/*
 * Wires RecommendDetailActivity's layout to its fields and click handlers. The constructor looks
 * up each view by id in the source view, casts it into the matching target field, and attaches
 * debouncing click listeners that call back into the activity. Seven clickable views are kept in
 * private fields so that unbind can detach their listeners later. unbind reverses this work once,
 * nulling every field it set on the target and clearing each listener; a second call throws.
 */
package com.fensazo.mobile.view.recommend;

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

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.HeaderView;
import com.fensazo.mobile.widget.richedit.RichTextView;

public class RecommendDetailActivity_ViewBinding implements Unbinder {
  private RecommendDetailActivity target;

  /**
   * These references exist only so unbind can clear their listeners; for the back, like, comment
   * and share views they are the only references, since the target has no field for them.
   */
  private View avatarView;

  private View usernameView;

  private View likersView;

  private View backView;

  private View likeView;

  private View commentView;

  private View shareView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every required lookup fails.
   */
  @UiThread
  public RecommendDetailActivity_ViewBinding(RecommendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendDetailActivity_ViewBinding(final RecommendDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another class, and the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The avatar, the username and the back bar all route to back(View), so tapping the author's
    // avatar or name runs the same handler as the back button.
    view = Utils.findRequiredView(source, R.id.rec_avatar, "field 'avatarImageView' and method 'back'");
    target.avatarImageView = Utils.castView(view, R.id.rec_avatar, "field 'avatarImageView'", HeaderView.class);
    avatarView = view;
    // Rapid repeated taps are collapsed by the debouncing listener, so a handler like back or
    // clickLike is not run once per tap in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, which ties the activity's lifetime to
        // the view until unbind clears it.
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rec_username, "field 'usernameTextView' and method 'back'");
    target.usernameTextView = Utils.castView(view, R.id.rec_username, "field 'usernameTextView'", TextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.followButton = Utils.findRequiredViewAsType(source, R.id.rec_follow, "field 'followButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.rec_name, "field 'titleTextView'", TextView.class);
    target.matchCrowdTextView = Utils.findRequiredViewAsType(source, R.id.rec_target, "field 'matchCrowdTextView'", TextView.class);
    target.bookListRecycler = Utils.findRequiredViewAsType(source, R.id.book_list, "field 'bookListRecycler'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.richTextView = Utils.findRequiredViewAsType(source, R.id.rich_text_editor, "field 'richTextView'", RichTextView.class);
    target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_avatar_like, "field 'likeRecyclerView'", RecyclerView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'likeImageView'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'likeCount'", TextView.class);
    target.commenCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'commenCount'", TextView.class);
    // This layout both fills a target field and opens the likers list; showLikeUser takes no
    // argument, so the clicked view is dropped.
    view = Utils.findRequiredView(source, R.id.likers_layout, "field 'likersLayout' and method 'showLikeUser'");
    target.likersLayout = Utils.castView(view, R.id.likers_layout, "field 'likersLayout'", LinearLayout.class);
    likersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLikeUser();
      }
    });
    target.bookListLayout = Utils.findRequiredViewAsType(source, R.id.book_list_layout, "field 'bookListLayout'", LinearLayout.class);
    target.likerTv = Utils.findRequiredViewAsType(source, R.id.tv_likers_count, "field 'likerTv'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.commentRecyler = Utils.findRequiredViewAsType(source, R.id.rec_comment_list, "field 'commentRecyler'", RecyclerView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The remaining four views have no target field; only their listeners are bound, with the
    // local field kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'clickLike'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLike();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'clickComment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'clickShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this so that fields and listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendDetailActivity target = this.target;
    // this.target is cleared before anything else, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.avatarImageView = null;
    target.usernameTextView = null;
    target.followButton = null;
    target.titleTextView = null;
    target.matchCrowdTextView = null;
    target.bookListRecycler = null;
    target.time = null;
    target.richTextView = null;
    target.likeRecyclerView = null;
    target.likeImageView = null;
    target.likeCount = null;
    target.commenCount = null;
    target.likersLayout = null;
    target.bookListLayout = null;
    target.likerTv = null;
    target.rl_root = null;
    target.commentRecyler = null;
    target.ll_header = null;
    target.rl_content = null;

    // Removing the listeners drops their hold on the activity, so it can be collected even if
    // these views outlive it.
    avatarView.setOnClickListener(null);
    avatarView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    likersView.setOnClickListener(null);
    likersView = null;
    backView.setOnClickListener(null);
    backView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
