/*
 * Binds the views of a BookSearchActivity layout to the activity's fields and routes four
 * clickable views to its Onclick method. The constructor looks up each required view by ID under a
 * root view, casts it to the field's type and assigns it. A missing or wrongly typed view fails at
 * bind time, and the quoted description appears in the error. Views with click handlers are also
 * kept in fields so that unbind can detach their listeners. unbind must run once, after
 * construction; it nulls every bound field on the activity, and a second call throws.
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

public class BookSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private BookSearchActivity target;

  /**
   * These clickable views are kept only so that unbind can remove the listeners set here; nothing
   * else in this class reads them.
   */
  private View operateRecordClickView;

  private View clearClickView;

  private View backClickView;

  private View searchClickView;

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSearchActivity_ViewBinding(final BookSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    target.ll_before_search = Utils.findRequiredViewAsType(source, R.id.ll_before_search, "field 'll_before_search'", LinearLayout.class);
    target.clv_search_record = Utils.findRequiredViewAsType(source, R.id.clv_search_record, "field 'clv_search_record'", RecyclerView.class);
    target.clv_hot_search = Utils.findRequiredViewAsType(source, R.id.clv_hot_search, "field 'clv_hot_search'", RecyclerView.class);
    target.rl_on_search = Utils.findRequiredViewAsType(source, R.id.rl_on_search, "field 'rl_on_search'", RelativeLayout.class);
    target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.clv_keywords_tip = Utils.findRequiredViewAsType(source, R.id.clv_keywords_tip, "field 'clv_keywords_tip'", RecyclerView.class);
    target.rl_search_result = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rl_search_result'", RelativeLayout.class);
    target.clv_search_result = Utils.findRequiredViewAsType(source, R.id.clv_search_result, "field 'clv_search_result'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_operate_record, "field 'tv_operate_record' and method 'Onclick'");
    target.tv_operate_record = Utils.castView(view, R.id.tv_operate_record, "field 'tv_operate_record'", TextView.class);
    operateRecordClickView = view;
    // Each debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched. It then forwards the tapped view to the activity's single Onclick handler, which
    // must tell the four sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.ll_search_record = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'll_search_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'Onclick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Back and search are bound for clicks only, so the activity has no field for either of them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'Onclick'");
    searchClickView = view;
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
    BookSearchActivity target = this.target;
    // Guards against unbinding twice; target is cleared before any field, so the check fails on
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_keywords = null;
    target.ll_before_search = null;
    target.clv_search_record = null;
    target.clv_hot_search = null;
    target.rl_on_search = null;
    target.tv_no_result = null;
    target.ll_hot_search = null;
    target.clv_keywords_tip = null;
    target.rl_search_result = null;
    target.clv_search_result = null;
    target.tv_operate_record = null;
    target.ll_search_record = null;
    target.iv_clear = null;

    // Detaching the anonymous listeners, which capture the activity, stops the views from holding
    // a reference to it.
    operateRecordClickView.setOnClickListener(null);
    operateRecordClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
