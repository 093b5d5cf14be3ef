/*
 * Fills TextPop's four menu TextView fields from the inflated menu layout and clears them on
 * unbind. TextPop uses these fields right after binding, when it attaches click listeners and sets
 * the underline label.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class TextPop_ViewBinding implements Unbinder {
  private TextPop target;

  @UiThread
  public TextPop_ViewBinding(TextPop target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, which makes the
    // TextPop constructor fail.
    target.copyText = Utils.findRequiredViewAsType(source, R.id.pop_txt_menu_copy, "field 'copyText'", TextView.class);
    target.lineText = Utils.findRequiredViewAsType(source, R.id.pop_txt_menu_line, "field 'lineText'", TextView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.pop_txt_menu_comment, "field 'commentText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.pop_txt_menu_share, "field 'shareText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextPop target = this.target;
    // Only the first unbind succeeds; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyText = null;
    target.lineText = null;
    target.commentText = null;
    target.shareText = null;
  }
}
