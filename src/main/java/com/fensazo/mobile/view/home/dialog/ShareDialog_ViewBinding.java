/*
 * Connects ShareDialog to its layout: it finds the tip text by id and attaches a debouncing click
 * listener to six rows, each forwarding to the dialog's Onclick. Each row's view is kept in a
 * field so that unbind can detach its listener and drop the reference. unbind also clears the
 * dialog's tv_tip field and may run only once.
 */
package com.fensazo.mobile.view.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View rlShareXuView;
  private View rlShareQqView;
  private View rlShareWechatView;
  private View rlShareZoneView;
  private View rlShareCircleView;
  private View tvCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The decor view is the search root, so the content view must be set first, as
    // ShareDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the quoted method name
    // appears in that message.
    view = Utils.findRequiredView(source, R.id.rl_share_xu, "method 'Onclick'");
    rlShareXuView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_qq, "method 'Onclick'");
    rlShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_wechat, "method 'Onclick'");
    rlShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_zone, "method 'Onclick'");
    rlShareZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_circle, "method 'Onclick'");
    rlShareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Onclick'");
    tvCancelView = view;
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
    ShareDialog target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;

    // Listeners are removed before the fields are cleared, because the views can outlive this
    // binding and would otherwise keep calling the dialog.
    rlShareXuView.setOnClickListener(null);
    rlShareXuView = null;
    rlShareQqView.setOnClickListener(null);
    rlShareQqView = null;
    rlShareWechatView.setOnClickListener(null);
    rlShareWechatView = null;
    rlShareZoneView.setOnClickListener(null);
    rlShareZoneView = null;
    rlShareCircleView.setOnClickListener(null);
    rlShareCircleView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
