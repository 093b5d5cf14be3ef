/*
 * Assigns FragmentEvent's three view fields from views found by id under the given root, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType throws, naming the field, when
 * an id is missing or the view has another type.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;

public class FragmentEvent_ViewBinding implements Unbinder {
  private FragmentEvent target;

  @UiThread
  public FragmentEvent_ViewBinding(FragmentEvent target, View source) {
    this.target = target;

    target.onMarchRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'onMarchRecyclerView'", RecyclerView.class);
    target.endRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_history_list, "field 'endRecyclerView'", RecyclerView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.event_scrollable_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEvent target = this.target;
    // Unbind works once; target is nulled below, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onMarchRecyclerView = null;
    target.endRecyclerView = null;
    target.mScrollableLayout = null;
  }
}
