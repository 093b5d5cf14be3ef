/*
 * Binds CrashCoinActivity's @BindView fields to views from its layout and clears them again. The
 * two-argument constructor looks up each id in the source view, casts it to the field's type and
 * writes it into the activity; unbind sets every field and its own target reference to null. The
 * one-argument constructor uses the activity window's decor view as the source, so it must run
 * after the layout has been set. A second call to unbind throws IllegalStateException.
 */
package com.fensazo.mobile.view.event.cgdb;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.cgdb.view.CrashBookView;
import com.fensazo.mobile.view.event.cgdb.view.CrashCoinGradeView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.ScaleViewPager;
import com.fensazo.mobile.widget.VerticalSwipeRefreshLayout;

public class CrashCoinActivity_ViewBinding implements Unbinder {
  private CrashCoinActivity target;

  @UiThread
  public CrashCoinActivity_ViewBinding(CrashCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrashCoinActivity_ViewBinding(CrashCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type, so the layout must contain all eleven ids.
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
    target.svp_content = Utils.findRequiredViewAsType(source, R.id.svp_content, "field 'svp_content'", ScaleViewPager.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.clv_reward = Utils.findRequiredViewAsType(source, R.id.clv_reward, "field 'clv_reward'", RecyclerView.class);
    target.tv_grade_list = Utils.findRequiredViewAsType(source, R.id.tv_grade_list, "field 'tv_grade_list'", TextView.class);
    target.crashGradeView = Utils.findRequiredViewAsType(source, R.id.crashGradeView, "field 'crashGradeView'", CrashCoinGradeView.class);
    target.crashBookView = Utils.findRequiredViewAsType(source, R.id.crashBookView, "field 'crashBookView'", CrashBookView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.sp_refresh = Utils.findRequiredViewAsType(source, R.id.sp_refresh, "field 'sp_refresh'", VerticalSwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrashCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind fails the check above.
    this.target = null;

    target.ntb_title = null;
    target.svp_content = null;
    target.tv_start = null;
    target.tv_rule = null;
    target.clv_reward = null;
    target.tv_grade_list = null;
    target.crashGradeView = null;
    target.crashBookView = null;
    target.iv_status = null;
    target.sp_refresh = null;
    target.scroll_view = null;
  }
}
