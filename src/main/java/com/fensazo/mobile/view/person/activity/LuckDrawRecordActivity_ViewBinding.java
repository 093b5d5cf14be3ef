/*
 * Binds LuckDrawRecordActivity's title, empty view and list fields plus its back-button handler
 * from a root view, and releases them on unbind. Each lookup is required, so an absent or wrongly
 * typed view stops binding with an error naming the field or method. The back click calls
 * OnBackClick, which takes no view argument.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class LuckDrawRecordActivity_ViewBinding implements Unbinder {
  private LuckDrawRecordActivity target;

  private View rlBack;

  @UiThread
  public LuckDrawRecordActivity_ViewBinding(LuckDrawRecordActivity target) {
    // Searches the activity window's decor view for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckDrawRecordActivity_ViewBinding(final LuckDrawRecordActivity target, View source) {
    this.target = target;
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'OnBackClick'");
    rlBack = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession before
    // finishing the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClick();
      }
    });
  }

  /**
   * A second unbind throws because target is already null; the first one nulls all three fields
   * and removes the back listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    LuckDrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.empty_view = null;
    target.clv_content = null;

    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
