/*
 * Binds three BuyReadCardFragment fields to their views and wires the all_record view to the
 * fragment's CheckAll method. Lookups use the source view passed in; there is no window-based
 * constructor. unbind clears the fields, detaches the click listener and drops the saved view. A
 * second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.richedit.RichTextView;

public class BuyReadCardFragment_ViewBinding implements Unbinder {
  private BuyReadCardFragment target;

  /**
   * This view is kept only so that unbind can remove its click listener.
   */
  private View viewAllRecord;

  @UiThread
  public BuyReadCardFragment_ViewBinding(final BuyReadCardFragment target, View source) {
    this.target = target;

    View view;
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", NestedScrollView.class);
    target.read_card_fragment = Utils.findRequiredViewAsType(source, R.id.read_card_fragment, "field 'read_card_fragment'", FrameLayout.class);
    target.read_card_rich_text_view = Utils.findRequiredViewAsType(source, R.id.read_card_rich_text_view, "field 'read_card_rich_text_view'", RichTextView.class);
    view = Utils.findRequiredView(source, R.id.all_record, "method 'CheckAll'");
    viewAllRecord = view;
    // DebouncingOnClickListener filters rapid repeat taps before CheckAll is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CheckAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyReadCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slv_root = null;
    target.read_card_fragment = null;
    target.read_card_rich_text_view = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers to
    // target.
    viewAllRecord.setOnClickListener(null);
    viewAllRecord = null;
  }
}
