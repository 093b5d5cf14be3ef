/*
 * Butter Knife binding for RecommendOrgFragment: finds the RecyclerView org_intro_recommend under
 * the root view passed in, stores it in mRecyclerView, and unbind releases it, refusing a second
 * call.
 */
package com.fensazo.mobile.view.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RecommendOrgFragment_ViewBinding implements Unbinder {
  private RecommendOrgFragment target;

  @UiThread
  public RecommendOrgFragment_ViewBinding(RecommendOrgFragment target, View source) {
    this.target = target;

    // The search starts at source; a missing view or one that is not a RecyclerView throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.org_intro_recommend, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
