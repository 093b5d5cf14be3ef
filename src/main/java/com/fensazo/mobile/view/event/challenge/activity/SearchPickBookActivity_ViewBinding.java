/*
 * Binds SearchPickBookActivity's result list, title, no-result tip and content layout to its
 * fields, and sends taps on the back view to back(). The constructor looks each view up by id
 * under a root view. It keeps the back view so that unbind() can detach the listener after
 * clearing the activity's fields. Calling unbind() a second time throws.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class SearchPickBookActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets it to null to mark the binding cleared.
   */
  private SearchPickBookActivity target;

  /**
   * Stored only so unbind() can remove the listener set on it.
   */
  private View rlBackView;

  @UiThread
  public SearchPickBookActivity_ViewBinding(SearchPickBookActivity target) {
    // The one-argument form searches the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPickBookActivity_ViewBinding(final SearchPickBookActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextView'", TextView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_no_result, "field 'tipsTextView'", TextView.class);
    // This is the container that the activity later wraps in its loading overlay.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // A debouncing listener, so a quick run of taps does not call back() repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPickBookActivity target = this.target;
    // A second unbind() fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
    target.tipsTextView = null;
    target.mRelativeLayout = null;

    // Detaching the listener releases the listener's hold on the old activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
