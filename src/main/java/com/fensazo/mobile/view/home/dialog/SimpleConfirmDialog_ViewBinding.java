/*
 * Connects SimpleConfirmDialog's root layout and confirm text to its fields; clicks are not set up
 * here. unbind() nulls both fields and can run only once.
 */
package com.fensazo.mobile.view.home.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class SimpleConfirmDialog_ViewBinding implements Unbinder {
  private SimpleConfirmDialog target;

  @UiThread
  public SimpleConfirmDialog_ViewBinding(SimpleConfirmDialog target) {
    // Looks views up from the dialog's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleConfirmDialog_ViewBinding(SimpleConfirmDialog target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so a layout change
    // that drops either breaks construction.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleConfirmDialog target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_confirm = null;
  }
}
