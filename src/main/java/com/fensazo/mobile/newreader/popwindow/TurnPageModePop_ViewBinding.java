/*
 * Finds the three page-mode radio buttons in the popup's content view, stores them in
 * TurnPageModePop, and nulls them on unbind. The constructor must finish before bindEvent attaches
 * the click listeners.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class TurnPageModePop_ViewBinding implements Unbinder {
  private TurnPageModePop target;

  @UiThread
  public TurnPageModePop_ViewBinding(TurnPageModePop target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws here and stops the popup from being built.
    target.slideRadioButton = Utils.findRequiredViewAsType(source, R.id.reader_page_mode_slide, "field 'slideRadioButton'", RadioButton.class);
    target.coverRadioButton = Utils.findRequiredViewAsType(source, R.id.reader_page_mode_cover, "field 'coverRadioButton'", RadioButton.class);
    target.turnOverRadioButton = Utils.findRequiredViewAsType(source, R.id.reader_page_mode_turn_over, "field 'turnOverRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnPageModePop target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideRadioButton = null;
    target.coverRadioButton = null;
    target.turnOverRadioButton = null;
  }
}
