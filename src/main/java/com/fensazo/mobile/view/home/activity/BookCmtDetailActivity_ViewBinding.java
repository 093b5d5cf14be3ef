/*
 * Butter Knife binding for BookCmtDetailActivity: it looks up the activity's views by id, assigns
 * them to its fields, and wires nine views to the activity's single Onclick method through
 * debouncing click listeners. Views that are both fields and click targets are found once, cast,
 * and also kept in a view* field; views bound only for clicks (back, like, comment, share, book
 * info) are kept only in those view* fields. unbind undoes both steps: it nulls every target
 * field, then removes each listener and drops the kept view, and it may run only once.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.EditText;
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
import com.fensazo.mobile.widget.UserNameView;

public class BookCmtDetailActivity_ViewBinding implements Unbinder {
  private BookCmtDetailActivity target;

  /**
   * Kept so unbind can remove this listener after target.iv_header has been nulled; each view*
   * field below serves the same purpose for its view.
   */
  private View viewIvHeader;

  private View viewLlLikers;

  private View viewTvSend;

  private View viewTvDelete;

  private View viewRlBack;

  private View viewLlLike;

  private View viewLlComment;

  private View viewIvShare;

  private View viewRlBookInfo;

  @UiThread
  public BookCmtDetailActivity_ViewBinding(BookCmtDetailActivity target) {
    // Roots the search at the activity window's decor view, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookCmtDetailActivity_ViewBinding(final BookCmtDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a click listener, and for the
    // click-only views.
    View view;
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    // Found as a plain View first so the same instance gets both the typed field and the listener;
    // the description string names the field and method in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'Onclick'");
    // castView throws if the view with id iv_header is not a HeaderView.
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", HeaderView.class);
    viewIvHeader = view;
    // DebouncingOnClickListener ignores a tap that arrives before its re-enable runnable, posted
    // to the main thread, has run, so a quick double tap on any of these nine views calls Onclick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same Onclick with the tapped view, so the activity tells
        // them apart by that view, e.g. by its id.
        target.Onclick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", UserNameView.class);
    target.tv_refer_to = Utils.findRequiredViewAsType(source, R.id.tv_refer_to, "field 'tv_refer_to'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rl_refer_to = Utils.findRequiredViewAsType(source, R.id.rl_refer_to, "field 'rl_refer_to'", RelativeLayout.class);
    target.tv_like_count_tip = Utils.findRequiredViewAsType(source, R.id.tv_like_count_tip, "field 'tv_like_count_tip'", TextView.class);
    target.clv_like_users = Utils.findRequiredViewAsType(source, R.id.clv_like_users, "field 'clv_like_users'", RecyclerView.class);
    // ll_likers is both a field and a click target, handled the same way as iv_header.
    view = Utils.findRequiredView(source, R.id.ll_likers, "field 'll_likers' and method 'Onclick'");
    target.ll_likers = Utils.castView(view, R.id.ll_likers, "field 'll_likers'", LinearLayout.class);
    viewLlLikers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_make_comment = Utils.findRequiredViewAsType(source, R.id.rl_make_comment, "field 'rl_make_comment'", RelativeLayout.class);
    // et_comment is bound only as a field; sending is started by the tv_send listener below, which
    // reads nothing from the field itself.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'Onclick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.iv_book_pic = Utils.findRequiredViewAsType(source, R.id.iv_book_pic, "field 'iv_book_pic'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    // tv_delete is a field and a click target like tv_send, so the activity can both change it and
    // react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'Onclick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // From here on the views are click targets only: no target field is set, and the description
    // string names just the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'Onclick'");
    viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'Onclick'");
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'Onclick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Last listener; a new clickable view needs its own view* field and a matching release in
    // unbind, or its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.rl_book_info, "method 'Onclick'");
    viewRlBookInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCmtDetailActivity target = this.target;
    // Stops a second unbind here, before it could reach the view* fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they are not kept alive
    // through the activity.
    target.rl_root = null;
    target.ll_root = null;
    target.tv_back = null;
    target.clv_content = null;
    target.tv_title = null;
    target.ll_header = null;
    target.iv_header = null;
    target.tv_user_name = null;
    target.tv_refer_to = null;
    target.tv_date = null;
    target.rl_refer_to = null;
    target.tv_like_count_tip = null;
    target.clv_like_users = null;
    target.ll_likers = null;
    target.rl_bottom = null;
    target.rl_make_comment = null;
    target.et_comment = null;
    target.tv_send = null;
    target.iv_book_pic = null;
    target.tv_book_name = null;
    target.tv_book_author = null;
    target.tv_comment = null;
    target.iv_like = null;
    target.tv_like_count = null;
    target.tv_comment_count = null;
    target.tv_delete = null;

    // Listeners are removed through the saved views because the target fields were nulled above
    // and the click-only views never had fields; each listener holds the activity, so leaving one
    // set would keep the activity reachable from its view.
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewLlLikers.setOnClickListener(null);
    viewLlLikers = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlLike.setOnClickListener(null);
    viewLlLike = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlBookInfo.setOnClickListener(null);
    viewRlBookInfo = null;
  }
}
