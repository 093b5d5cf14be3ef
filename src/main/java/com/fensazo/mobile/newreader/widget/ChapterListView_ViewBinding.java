/*
 * Binds six child views of a ChapterListView onto its fields by looking each up by resource id in
 * a source view, and clears those fields again on unbind. The one-argument constructor uses the
 * target itself as the source. Unbind may run only once: it drops the stored target and throws on
 * any later call.
 */
package com.fensazo.mobile.newreader.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fensazo.mobile.R;

public class ChapterListView_ViewBinding implements Unbinder {
  private ChapterListView target;

  @UiThread
  public ChapterListView_ViewBinding(ChapterListView target) {
    this(target, target);
  }

  @UiThread
  public ChapterListView_ViewBinding(ChapterListView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message, so binding fails at once on a layout lacking any of these ids.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any second unbind hit the check
    // above.
    this.target = null;

    target.rvList = null;
    target.llContent = null;
    target.flBg = null;
    target.ivBack = null;
    target.toolbarTab = null;
    target.searchView = null;
  }
}
