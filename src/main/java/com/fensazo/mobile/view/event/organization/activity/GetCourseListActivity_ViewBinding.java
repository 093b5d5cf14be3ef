/*
 * Binds GetCourseListActivity's list and empty-state views, found under the window's decor view,
 * into the activity's fields with ButterKnife, and clears them again in unbind.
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

public class GetCourseListActivity_ViewBinding implements Unbinder {
  private GetCourseListActivity target;

  @UiThread
  public GetCourseListActivity_ViewBinding(GetCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCourseListActivity_ViewBinding(GetCourseListActivity target, View source) {
    this.target = target;

    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'",
        RecyclerView.class);
    // The layout id is empty but the field is emptyView; the description uses the field name, so a
    // failed lookup reports the field.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCourseListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.emptyView = null;
  }
}
