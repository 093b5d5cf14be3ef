/*
 * Fills CommonWebDialog's three view fields by id from a root view and clears them on unbind. The
 * lookups are required, so a missing id or wrong view type throws instead of leaving a field null.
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

public class CommonWebDialog_ViewBinding implements Unbinder {
  private CommonWebDialog target;

  @UiThread
  public CommonWebDialog_ViewBinding(CommonWebDialog target) {
    // Uses the dialog window's decor view as the root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebDialog_ViewBinding(CommonWebDialog target, View source) {
    this.target = target;

    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebDialog target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_content = null;
    target.tv_detail = null;
    target.iv_close = null;
  }
}
