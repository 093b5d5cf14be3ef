/*
 * Connects PersonRecFragment's list and empty-view fields to the views with those ids in the
 * inflated layout, and clears them again. The constructor finds each required id in source and
 * casts it to the field's type.
 */
package com.fensazo.mobile.view.person.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;

public class PersonRecFragment_ViewBinding implements Unbinder {
  private PersonRecFragment target;

  @UiThread
  public PersonRecFragment_ViewBinding(PersonRecFragment target, View source) {
    this.target = target;

    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonRecFragment target = this.target;
    // unbind nulls the stored target first, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clv_content = null;
    target.empty_view = null;
  }
}
