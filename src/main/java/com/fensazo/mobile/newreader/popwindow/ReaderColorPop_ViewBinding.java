/*
 * Connects a ReaderColorPop to its inflated layout by finding four background-colour radio buttons
 * and storing them in the popup's fields. unbind releases them again. The constructor must run
 * before the popup reads those fields, and unbind can succeed only once.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ReaderColorPop_ViewBinding implements Unbinder {
  private ReaderColorPop target;

  @UiThread
  public ReaderColorPop_ViewBinding(ReaderColorPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // RadioButton, so a layout change fails here rather than as a later null.
    target.pinkRb = Utils.findRequiredViewAsType(source, R.id.reader_bg_pink, "field 'pinkRb'", RadioButton.class);
    target.yellowRb = Utils.findRequiredViewAsType(source, R.id.reader_bg_yellow, "field 'yellowRb'", RadioButton.class);
    target.greenRb = Utils.findRequiredViewAsType(source, R.id.reader_bg_green, "field 'greenRb'", RadioButton.class);
    target.blackRb = Utils.findRequiredViewAsType(source, R.id.reader_bg_black, "field 'blackRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderColorPop target = this.target;
    // A second unbind fails fast because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinkRb = null;
    target.yellowRb = null;
    target.greenRb = null;
    target.blackRb = null;
  }
}
