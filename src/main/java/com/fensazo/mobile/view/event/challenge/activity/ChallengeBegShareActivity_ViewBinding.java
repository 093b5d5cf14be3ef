/*
 * Binds ChallengeBegShareActivity's layout views into its fields, resolves its white color, and
 * routes clicks on the back view to finished(). unbind() clears the view fields and the back
 * listener, and it may be called only once. The one-argument constructor searches under the
 * window's decor view, so the content view must be set first.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class ChallengeBegShareActivity_ViewBinding implements Unbinder {
  private ChallengeBegShareActivity target;

  private View rlBackView;

  @UiThread
  public ChallengeBegShareActivity_ViewBinding(ChallengeBegShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeBegShareActivity_ViewBinding(final ChallengeBegShareActivity target, View source) {
    this.target = target;

    View view;
    target.inviteMethodRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'inviteMethodRecyclerView'", RecyclerView.class);
    target.fansRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_fans, "field 'fansRecyclerView'", RecyclerView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    // The back view is looked up only to attach the debounced finished() listener; it gets no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'finished'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finished();
      }
    });
    // The color is resolved from the source view's context and assigned before initView sets the
    // title color from color_white.
    Context context = source.getContext();
    target.color_white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeBegShareActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteMethodRecyclerView = null;
    target.fansRecyclerView = null;
    target.ll_share = null;
    target.ll_content = null;
    target.tv_title = null;
    target.empty = null;

    // Detaching the listener stops the back view from keeping the activity reachable after
    // unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
