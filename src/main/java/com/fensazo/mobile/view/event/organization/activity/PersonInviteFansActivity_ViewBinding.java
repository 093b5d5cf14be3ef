/*
 * Looks up PersonInviteFansActivity's list and empty view for ButterKnife and puts them in the
 * activity's fields; unbind clears both fields once, and a second call throws.
 */
package com.fensazo.mobile.view.event.organization.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class PersonInviteFansActivity_ViewBinding implements Unbinder {
  private PersonInviteFansActivity target;

  @UiThread
  public PersonInviteFansActivity_ViewBinding(PersonInviteFansActivity target) {
    // Uses the window's decor view, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInviteFansActivity_ViewBinding(PersonInviteFansActivity target, View source) {
    this.target = target;

    // Both lookups are required and typed: a missing id or a view of another class throws here.
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInviteFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.empty = null;
  }
}
