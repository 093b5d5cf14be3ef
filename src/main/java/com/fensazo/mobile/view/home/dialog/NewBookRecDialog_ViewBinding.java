/*
 * Looks up the dialog's three views by id under a root view and stores them in its package-visible
 * fields, then sets them back to null on unbind.
 */
package com.fensazo.mobile.view.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class NewBookRecDialog_ViewBinding implements Unbinder {
  private NewBookRecDialog target;

  @UiThread
  public NewBookRecDialog_ViewBinding(NewBookRecDialog target) {
    // The window's decor view is the search root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBookRecDialog_ViewBinding(NewBookRecDialog target, View source) {
    this.target = target;

    // If an id is missing or has the wrong view type, the lookup throws, and the quoted field name
    // appears in the message.
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBookRecDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_content = null;
    target.tv_detail = null;
    target.iv_close = null;
  }
}
