/*
 * Binds RecommendLikersActivity's three view fields and its back button. The constructor finds
 * each view by id in the source view, and a missing id or a wrong view class makes construction
 * throw. unbind can run only once; it nulls the fields and detaches the back listener.
 */
package com.fensazo.mobile.view.recommend;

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

public class RecommendLikersActivity_ViewBinding implements Unbinder {
  private RecommendLikersActivity target;

  /**
   * This is kept only so unbind can remove the listener, because the activity has no field for
   * this view.
   */
  private View backView;

  @UiThread
  public RecommendLikersActivity_ViewBinding(RecommendLikersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendLikersActivity_ViewBinding(final RecommendLikersActivity target, View source) {
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.liker_list, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debounced click calls back(), which finishes the activity.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendLikersActivity target = this.target;
    // Because this.target is nulled right after this check, a second unbind throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.textView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
