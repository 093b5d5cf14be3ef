/*
 * Binds BookShelfActivity's layout views to its fields and sends seven clickable views to its
 * OnClick method. The constructor resolves each required view by ID under the root and casts it to
 * the field type. If a view is missing or has the wrong type, it fails at once, naming the field
 * or method. Clickable views are stored in fields only so that unbind can remove their listeners.
 * unbind is called once after construction: it clears target, nulls each bound field on the
 * activity and detaches every click listener; a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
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

public class BookShelfActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the double-unbind check depends on this.
   */
  private BookShelfActivity target;

  /**
   * These views are held only so that unbind can detach their listeners. Of them, only
   * iv_select_close is also assigned to an activity field; the rest are bound for clicks alone.
   */
  private View selectCloseClickView;

  private View backClickView;

  private View completeClickView;

  private View readOffLineClickView;

  private View removeShelfClickView;

  private View searchClickView;

  private View readTimeClickView;

  @UiThread
  public BookShelfActivity_ViewBinding(BookShelfActivity target) {
    // Searches from the decor view, so the activity must have its layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookShelfActivity_ViewBinding(final BookShelfActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rl_content_nothing = Utils.findRequiredViewAsType(source, R.id.rl_content_nothing, "field 'rl_content_nothing'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_select_tip = Utils.findRequiredViewAsType(source, R.id.rl_select_tip, "field 'rl_select_tip'", RelativeLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    // A single lookup serves both the field and the click binding: the view is found once, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_select_close, "field 'iv_select_close' and method 'OnClick'");
    target.iv_select_close = Utils.castView(view, R.id.iv_select_close, "field 'iv_select_close'", ImageView.class);
    selectCloseClickView = view;
    // Debouncing drops a click that arrives while another is being dispatched, then passes the
    // view to OnClick, which switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_today_eye = Utils.findRequiredViewAsType(source, R.id.iv_today_eye, "field 'iv_today_eye'", ImageView.class);
    target.iv_week_eye = Utils.findRequiredViewAsType(source, R.id.iv_week_eye, "field 'iv_week_eye'", ImageView.class);
    target.iv_total_eye = Utils.findRequiredViewAsType(source, R.id.iv_total_eye, "field 'iv_total_eye'", ImageView.class);
    // The remaining views have no fields on the activity; each is looked up only to attach click
    // forwarding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'OnClick'");
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_off_line, "method 'OnClick'");
    readOffLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_shelf, "method 'OnClick'");
    removeShelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_time, "method 'OnClick'");
    readTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShelfActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_complete = null;
    target.tv_today_time = null;
    target.tv_week_time = null;
    target.tv_total_time = null;
    target.clv_content = null;
    target.rl_bottom = null;
    target.rl_content_nothing = null;
    target.ll_content = null;
    target.rl_select_tip = null;
    target.tv_select_count = null;
    target.iv_select_close = null;
    target.iv_today_eye = null;
    target.iv_week_eye = null;
    target.iv_total_eye = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views stop holding it.
    selectCloseClickView.setOnClickListener(null);
    selectCloseClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    readOffLineClickView.setOnClickListener(null);
    readOffLineClickView = null;
    removeShelfClickView.setOnClickListener(null);
    removeShelfClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    readTimeClickView.setOnClickListener(null);
    readTimeClickView = null;
  }
}
