/*
 * Binds the switch field of DatingSetDialog and routes clicks on the close and cancel views to its
 * Onclick method. The one-argument constructor searches the dialog window's decor view for the
 * views. unbind clears the field and both listeners so the binding no longer holds the dialog's
 * views; it can be called only once.
 */
package com.fensazo.mobile.view.event.dating.dialog;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DatingSetDialog_ViewBinding implements Unbinder {
  private DatingSetDialog target;

  private View ivCloseView;

  private View tvCancelDateView;

  @UiThread
  public DatingSetDialog_ViewBinding(DatingSetDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingSetDialog_ViewBinding(final DatingSetDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, and the quoted text names
    // the field or method in the error.
    target.sw_all_seen = Utils.findRequiredViewAsType(source, R.id.sw_all_seen, "field 'sw_all_seen'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'Onclick'");
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // so a quick double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_date, "method 'Onclick'");
    tvCancelDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingSetDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_all_seen = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCancelDateView.setOnClickListener(null);
    tvCancelDateView = null;
  }
}
