/*
 * Assigns BookNewActivity's view fields from views looked up by id in a source view, and routes
 * clicks on rl_back to the activity's Onclick method; unbind undoes both. The one-argument
 * constructor uses the window's decor view as the source. Each lookup is required, so a missing id
 * or a view of the wrong type fails during construction. unbind works once: it nulls target, so a
 * second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.home.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BookNewActivity_ViewBinding implements Unbinder {
  private BookNewActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View rlBackView;

  @UiThread
  public BookNewActivity_ViewBinding(BookNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookNewActivity_ViewBinding(final BookNewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.pfl_refresh = Utils.findRequiredViewAsType(source, R.id.pfl_refresh, "field 'pfl_refresh'", PtrFrameLayout.class);
    target.rg_fee_type = Utils.findRequiredViewAsType(source, R.id.rg_fee_type, "field 'rg_fee_type'", RadioGroup.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on back reaches Onclick once.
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
    BookNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.clv_content = null;
    target.pfl_refresh = null;
    target.rg_fee_type = null;
    target.empty_view = null;
    target.rl_root = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
