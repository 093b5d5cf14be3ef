/*
 * Fills the four view fields of a SelectDaysDialog from its window and clears them again in
 * unbind().
 */
package com.fensazo.mobile.view.event.challenge.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class SelectDaysDialog_ViewBinding implements Unbinder {
  private SelectDaysDialog target;

  @UiThread
  public SelectDaysDialog_ViewBinding(SelectDaysDialog target) {
    // This form searches the dialog's decor view, so the content view must already be set when it
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDaysDialog_ViewBinding(SelectDaysDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or if the view is not a TextView or RecyclerView as
    // required.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDaysDialog target = this.target;
    // A second unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_cancle = null;
    target.tv_confirm = null;
    target.clv_content = null;
  }
}
