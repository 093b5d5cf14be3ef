/*
 * Binds DatingInviteActivity's four view fields and its back button through Butter Knife. The
 * one-argument constructor looks the views up in the activity's decor view. unbind clears the
 * fields and the click listener, and it throws if called a second time.
 */
package com.fensazo.mobile.view.event.dating.activity;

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
import com.fensazo.mobile.widget.EmptyView;

public class DatingInviteActivity_ViewBinding implements Unbinder {
  private DatingInviteActivity target;

  private View rlBackView;

  @UiThread
  public DatingInviteActivity_ViewBinding(DatingInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingInviteActivity_ViewBinding(final DatingInviteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_invite_record, "field 'mRecyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmptyView'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    // Kept so that unbind can detach the listener later.
    rlBackView = view;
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
    DatingInviteActivity target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.mRecyclerView = null;
    target.rootLayout = null;
    target.mEmptyView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
