/*
 * Butter Knife binding for CommonWebActivity. The constructor finds the WebView, the refresh
 * layout and the back icon, and wires clicks on the rl_back view to onBack. unbind clears those
 * references. The one-argument constructor binds against the window's decor view. unbind works
 * only once: a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.web;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View rlBackView;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'wv_content'", ScrollWebView.class);
    target.sp_refresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'sp_refresh'", SwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onBack'");
    rlBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so onBack is not called twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // The target reference is nulled after the first unbind, which is how a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_content = null;
    target.sp_refresh = null;
    target.iv_back = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
