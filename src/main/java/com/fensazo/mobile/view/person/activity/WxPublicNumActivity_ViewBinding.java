/*
 * Attaches WxPublicNumActivity to its layout. It fills the title field and routes taps on the
 * share and back views to the activity's Onclick, passing the tapped view so the handler can
 * switch on its id. unbind clears the field and both listeners, and it throws if called a second
 * time.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class WxPublicNumActivity_ViewBinding implements Unbinder {
  private WxPublicNumActivity target;

  private View tvShareView;

  private View rlBackView;

  @UiThread
  public WxPublicNumActivity_ViewBinding(WxPublicNumActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxPublicNumActivity_ViewBinding(final WxPublicNumActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'Onclick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0 rather than a fixed id because Onclick relies on view.getId() to tell share
        // from back.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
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
    WxPublicNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
