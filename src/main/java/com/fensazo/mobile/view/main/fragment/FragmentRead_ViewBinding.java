/*
 * Binds the read-screen views of FragmentRead to its fields and routes eight clickable views to
 * its single OnClick method. The constructor does the lookups in one pass over the source view.
 * Each view that gets a listener is also kept in a private field here, so that unbind() can detach
 * it later. Two theme colors are resolved from the view's context and stored on the fragment.
 * unbind() must run at most once, and it undoes both the field assignments and the listeners.
 */
package com.fensazo.mobile.view.main.fragment;

import android.content.Context;
import android.view.View;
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

/**
 * Butter Knife Unbinder: the constructor binds, and unbind() releases. A non-null target is what
 * marks the binding as still live.
 */
public class FragmentRead_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then refuses a second call. This lets a caller detect a double
   * unbind instead of silently clearing the fields twice.
   */
  private FragmentRead target;

  /**
   * This field and the seven like it below hold only views that got a click listener, so unbind()
   * can remove each listener without repeating the id lookups.
   */
  private View rlBackView;

  private View rlContentNothingView;

  private View ivSelectCloseView;

  private View tvReadOffLineView;

  private View rlCompleteView;

  private View tvRemoveShelfView;

  private View ivSearchView;

  private View llReadTimeView;

  @UiThread
  public FragmentRead_ViewBinding(final FragmentRead target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // For a view that is both a field and a click source, the view is looked up once and then
    // cast. The same View object therefore receives the field value and the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Every listener in this constructor calls the same target.OnClick and passes the clicked
    // view, so OnClick is what tells them apart. DebouncingOnClickListener drops a second click
    // that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.tv_today_time = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'tv_today_time'", TextView.class);
    target.tv_week_time = Utils.findRequiredViewAsType(source, R.id.tv_week_time, "field 'tv_week_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_content_nothing, "field 'rl_content_nothing' and method 'OnClick'");
    target.rl_content_nothing = Utils.castView(view, R.id.rl_content_nothing, "field 'rl_content_nothing'", RelativeLayout.class);
    rlContentNothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_select_tip = Utils.findRequiredViewAsType(source, R.id.rl_select_tip, "field 'rl_select_tip'", RelativeLayout.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_close, "field 'iv_select_close' and method 'OnClick'");
    target.iv_select_close = Utils.castView(view, R.id.iv_select_close, "field 'iv_select_close'", ImageView.class);
    ivSelectCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.iv_today_eye = Utils.findRequiredViewAsType(source, R.id.iv_today_eye, "field 'iv_today_eye'", ImageView.class);
    target.iv_week_eye = Utils.findRequiredViewAsType(source, R.id.iv_week_eye, "field 'iv_week_eye'", ImageView.class);
    target.iv_total_eye = Utils.findRequiredViewAsType(source, R.id.iv_total_eye, "field 'iv_total_eye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_read_off_line, "field 'tv_read_off_line' and method 'OnClick'");
    target.tv_read_off_line = Utils.castView(view, R.id.tv_read_off_line, "field 'tv_read_off_line'", TextView.class);
    tvReadOffLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, the views are bound only for clicks and have no fragment field. This binding
    // is the only place that keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'OnClick'");
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_shelf, "method 'OnClick'");
    tvRemoveShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'OnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_time, "method 'OnClick'");
    llReadTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The colors are read through ContextCompat from the inflated view's context and stored as
    // plain int color values. That is why unbind() has nothing to clear for them.
    Context context = source.getContext();
    target.theme_color = ContextCompat.getColor(context, R.color.theme_color);
    target.txt_middle_grey = ContextCompat.getColor(context, R.color.txt_middle_grey);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRead target = this.target;
    // A second unbind() fails here with IllegalStateException instead of calling
    // setOnClickListener on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_back = null;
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
    target.tv_read_off_line = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // fragment reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlContentNothingView.setOnClickListener(null);
    rlContentNothingView = null;
    ivSelectCloseView.setOnClickListener(null);
    ivSelectCloseView = null;
    tvReadOffLineView.setOnClickListener(null);
    tvReadOffLineView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    tvRemoveShelfView.setOnClickListener(null);
    tvRemoveShelfView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    llReadTimeView.setOnClickListener(null);
    llReadTimeView = null;
  }
}
