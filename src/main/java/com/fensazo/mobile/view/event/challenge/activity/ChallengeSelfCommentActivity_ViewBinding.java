/*
 * Connects ChallengeSelfCommentActivity's view fields to the views in a given root and sends
 * clicks on the publish and back containers to its Onclick method. unbind clears the fields and
 * listeners, and it may be called only once.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeSelfCommentActivity_ViewBinding implements Unbinder {
  private ChallengeSelfCommentActivity target;

  private View rlCompleteView;

  private View backView;

  @UiThread
  public ChallengeSelfCommentActivity_ViewBinding(ChallengeSelfCommentActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSelfCommentActivity_ViewBinding(final ChallengeSelfCommentActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.clv_trends = Utils.findRequiredViewAsType(source, R.id.clv_trends, "field 'clv_trends'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rl_complete' and method 'Onclick'");
    target.rl_complete = Utils.castView(view, R.id.rl_complete, "field 'rl_complete'", RelativeLayout.class);
    rlCompleteView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The back container has no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeSelfCommentActivity target = this.target;
    // The target is set to null on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_complete = null;
    target.et_content = null;
    target.clv_trends = null;
    target.rl_complete = null;

    // Clears both listeners so the views no longer hold the activity through their click
    // callbacks.
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
