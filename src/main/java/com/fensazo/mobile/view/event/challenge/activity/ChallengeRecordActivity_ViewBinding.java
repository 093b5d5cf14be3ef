/*
 * Binds ChallengeRecordActivity's list, title, refresh frame and empty layout into its fields, and
 * sends clicks on the back view to Onclick(). The one-argument constructor searches under the
 * window's decor view, so the content view must be set first. unbind() clears the fields and the
 * back listener, and it throws if called a second time.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ChallengeRecordActivity_ViewBinding implements Unbinder {
  private ChallengeRecordActivity target;

  private View rlBackView;

  @UiThread
  public ChallengeRecordActivity_ViewBinding(ChallengeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRecordActivity_ViewBinding(final ChallengeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pfl_refresh = Utils.findRequiredViewAsType(source, R.id.pfl_refresh, "field 'pfl_refresh'", PtrFrameLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // The back view has no field; it is looked up only for the debounced Onclick() listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.tv_title = null;
    target.pfl_refresh = null;
    target.layout_empty = null;

    // rlBackView is kept in this object so the listener can still be detached after the activity's
    // fields are nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
