/*
 * Binds DatingHistoryActivity's five view fields and its back() click handler to a layout, and
 * undoes both. Each field comes from Utils.findRequiredViewAsType, which requires the id to exist
 * with the right type. rl_back gets a DebouncingOnClickListener that calls target.back(), so a
 * burst of taps does not run back() again and again. unbind nulls the fields, removes that
 * listener and throws IllegalStateException if it is called a second time.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class DatingHistoryActivity_ViewBinding implements Unbinder {
  private DatingHistoryActivity target;

  /**
   * Held only so that unbind can detach the click listener set in the constructor.
   */
  private View backView;

  @UiThread
  public DatingHistoryActivity_ViewBinding(DatingHistoryActivity target) {
    // Searches the activity's whole window for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingHistoryActivity_ViewBinding(final DatingHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dating_history, "field 'mRecyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.sp_refresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'sp_refresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.mRecyclerView = null;
    target.rootLayout = null;
    target.sp_refresh = null;
    target.emptyView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
