/*
 * Wires BookDetailActivity to its layout. The constructor looks up 31 views into the activity's
 * fields, attaches debounced click listeners to 15 views and resolves two colour ints, and
 * unbind() reverses the view and listener work. Every lookup is required, so a missing id or a
 * view of the wrong type throws during binding rather than leaving a null field. Fourteen
 * listeners forward the clicked view to the activity's Onclick; only the related-organisation
 * layout goes to allOrg(). Each clickable view is also kept in its own field so unbind() can later
 * detach its listener.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.RatingStarView;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), and that null is how a second unbind() call is detected.
   */
  private BookDetailActivity target;

  /**
   * One field per clickable view, whether or not the activity also holds it, because each listener
   * must be removed from the exact view it was set on.
   */
  private View viewTvFreeTry;

  private View viewTvOrderTime;

  private View viewTvOrderHot;

  private View viewTvCommentPush;

  private View viewTvReadBook;

  private View viewTvBookInfoOpen;

  private View viewTvAddShelf;

  private View viewIvBookPic;

  private View viewTvDiscountTip;

  private View viewBookDetailOrgLayout;

  private View viewRlBack;

  private View viewIvWriteComment;

  private View viewLlBookCatalog;

  private View viewRlComplete;

  private View viewTvNoComment;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's window can be found. The
    // content view must already be set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing. The
    // same view then serves as both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_free_try, "field 'tv_free_try' and method 'Onclick'");
    // castView checks the type, so changing tv_free_try's view type in the layout without changing
    // the field type fails here.
    target.tv_free_try = Utils.castView(view, R.id.tv_free_try, "field 'tv_free_try'", TextView.class);
    viewTvFreeTry = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // re-enabled clicks after the previous one, so a quick double tap runs Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can tell which view fired; all fourteen Onclick
        // listeners share this one method.
        target.Onclick(p0);
      }
    });
    // Views bound only as fields get no listener and no saved copy; unbind() just nulls the
    // activity field.
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    // Same pattern as tv_free_try: required lookup, typed cast, saved view, then a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time' and method 'Onclick'");
    target.tv_order_time = Utils.castView(view, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    viewTvOrderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_hot, "field 'tv_order_hot' and method 'Onclick'");
    target.tv_order_hot = Utils.castView(view, R.id.tv_order_hot, "field 'tv_order_hot'", TextView.class);
    viewTvOrderHot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // et_comment gets only a field, while tv_comment_push just after it gets both a field and a
    // listener.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_push, "field 'tv_comment_push' and method 'Onclick'");
    target.tv_comment_push = Utils.castView(view, R.id.tv_comment_push, "field 'tv_comment_push'", TextView.class);
    viewTvCommentPush = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.rl_make_comment = Utils.findRequiredViewAsType(source, R.id.rl_make_comment, "field 'rl_make_comment'", RelativeLayout.class);
    target.rl_no_comment = Utils.findRequiredViewAsType(source, R.id.rl_no_comment, "field 'rl_no_comment'", RelativeLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_read_book, "field 'tv_read_book' and method 'Onclick'");
    target.tv_read_book = Utils.castView(view, R.id.tv_read_book, "field 'tv_read_book'", TextView.class);
    viewTvReadBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.tv_book_author = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tv_book_author'", TextView.class);
    target.tv_book_status = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tv_book_status'", TextView.class);
    target.tv_book_catalog = Utils.findRequiredViewAsType(source, R.id.tv_book_catalog, "field 'tv_book_catalog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_book_info_open, "field 'tv_book_info_open' and method 'Onclick'");
    target.tv_book_info_open = Utils.castView(view, R.id.tv_book_info_open, "field 'tv_book_info_open'", TextView.class);
    viewTvBookInfoOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_book_info = Utils.findRequiredViewAsType(source, R.id.tv_book_info, "field 'tv_book_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shelf, "field 'tv_add_shelf' and method 'Onclick'");
    target.tv_add_shelf = Utils.castView(view, R.id.tv_add_shelf, "field 'tv_add_shelf'", TextView.class);
    viewTvAddShelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book_pic, "field 'iv_book_pic' and method 'Onclick'");
    target.iv_book_pic = Utils.castView(view, R.id.iv_book_pic, "field 'iv_book_pic'", ImageView.class);
    viewIvBookPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.rsv_book_rating = Utils.findRequiredViewAsType(source, R.id.rsv_book_rating, "field 'rsv_book_rating'", RatingStarView.class);
    target.iv_complete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'iv_complete'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_discount_tip, "field 'tv_discount_tip' and method 'Onclick'");
    target.tv_discount_tip = Utils.castView(view, R.id.tv_discount_tip, "field 'tv_discount_tip'", TextView.class);
    viewTvDiscountTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.tv_check_catalog = Utils.findRequiredViewAsType(source, R.id.tv_check_catalog, "field 'tv_check_catalog'", TextView.class);
    target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.rl_catalog_amount = Utils.findRequiredViewAsType(source, R.id.rl_catalog_amount, "field 'rl_catalog_amount'", RelativeLayout.class);
    // The field name differs from the id, so error messages name relatedOrgLayout while the lookup
    // uses book_detail_org_layout.
    view = Utils.findRequiredView(source, R.id.book_detail_org_layout, "field 'relatedOrgLayout' and method 'allOrg'");
    target.relatedOrgLayout = Utils.castView(view, R.id.book_detail_org_layout, "field 'relatedOrgLayout'", FrameLayout.class);
    viewBookDetailOrgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only listener here that does not go through Onclick; allOrg takes no view argument.
        target.allOrg();
      }
    });
    target.relatedOrgTextView = Utils.findRequiredViewAsType(source, R.id.book_detail_relative_org, "field 'relatedOrgTextView'", TextView.class);
    // rl_back and the four views after it have a click handler but no activity field. The view is
    // held only in this class so it can be unbound later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_write_comment, "method 'Onclick'");
    viewIvWriteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_book_catalog, "method 'Onclick'");
    viewLlBookCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'Onclick'");
    viewRlComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_comment, "method 'Onclick'");
    viewTvNoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Colours are resolved once, at bind time, from the source view's context. They are plain
    // ints, so unbind() leaves them as they are.
    target.txt_middle_grey = ContextCompat.getColor(source.getContext(), R.color.txt_middle_grey);
    target.txt_red = ContextCompat.getColor(source.getContext(), R.color.txt_red);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // Reading the field into a local first lets the method keep using the activity after
    // this.target is cleared. A second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Activity code that touches these fields after
    // unbind gets a NullPointerException.
    target.tv_free_try = null;
    target.clv_content = null;
    target.ll_root = null;
    target.ll_header = null;
    target.tv_order_time = null;
    target.tv_order_hot = null;
    target.et_comment = null;
    target.tv_comment_push = null;
    target.rl_make_comment = null;
    target.rl_no_comment = null;
    target.rl_root = null;
    target.tv_read_book = null;
    target.tv_book_name = null;
    target.tv_book_author = null;
    target.tv_book_status = null;
    target.tv_book_catalog = null;
    target.tv_book_info_open = null;
    target.tv_book_info = null;
    target.tv_add_shelf = null;
    target.iv_book_pic = null;
    target.rsv_book_rating = null;
    target.iv_complete = null;
    target.tv_title = null;
    target.tv_discount_tip = null;
    target.tv_origin_price = null;
    target.tv_check_catalog = null;
    target.tv_vip_price = null;
    target.ll_price = null;
    target.rl_catalog_amount = null;
    target.relatedOrgLayout = null;
    target.relatedOrgTextView = null;

    // Listeners are removed through the saved views, not through the activity fields. Those fields
    // are already null at this point and would not reach the five field-less views anyway.
    viewTvFreeTry.setOnClickListener(null);
    viewTvFreeTry = null;
    viewTvOrderTime.setOnClickListener(null);
    viewTvOrderTime = null;
    viewTvOrderHot.setOnClickListener(null);
    viewTvOrderHot = null;
    viewTvCommentPush.setOnClickListener(null);
    viewTvCommentPush = null;
    viewTvReadBook.setOnClickListener(null);
    viewTvReadBook = null;
    viewTvBookInfoOpen.setOnClickListener(null);
    viewTvBookInfoOpen = null;
    viewTvAddShelf.setOnClickListener(null);
    viewTvAddShelf = null;
    viewIvBookPic.setOnClickListener(null);
    viewIvBookPic = null;
    viewTvDiscountTip.setOnClickListener(null);
    viewTvDiscountTip = null;
    viewBookDetailOrgLayout.setOnClickListener(null);
    viewBookDetailOrgLayout = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewIvWriteComment.setOnClickListener(null);
    viewIvWriteComment = null;
    viewLlBookCatalog.setOnClickListener(null);
    viewLlBookCatalog = null;
    viewRlComplete.setOnClickListener(null);
    viewRlComplete = null;
    viewTvNoComment.setOnClickListener(null);
    viewTvNoComment = null;
  }
}
