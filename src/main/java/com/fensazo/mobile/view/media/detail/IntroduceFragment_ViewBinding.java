/*
 * Binds IntroduceFragment's two rich text views and its scroll view by id; unbind sets the three
 * fields back to null.
 */
package com.fensazo.mobile.view.media.detail;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.richedit.RichTextView;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  @UiThread
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.authorRichTextView = Utils.findRequiredViewAsType(source, R.id.introduce_rich_text_author, "field 'authorRichTextView'", RichTextView.class);
    target.courseRichTextView = Utils.findRequiredViewAsType(source, R.id.introduce_rich_text_course, "field 'courseRichTextView'", RichTextView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorRichTextView = null;
    target.courseRichTextView = null;
    target.slv_root = null;
  }
}
