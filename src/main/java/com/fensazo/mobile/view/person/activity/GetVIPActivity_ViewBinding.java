/*
 * Connects GetVIPActivity's annotated fields and two click handlers to views found under a source
 * view, and undoes both in unbind. The one-argument constructor uses the activity window's decor
 * view as that source. Each lookup is a ButterKnife required lookup, so a missing id or a view of
 * the wrong type fails during binding, not later. unbind nulls every field and removes both click
 * listeners.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class GetVIPActivity_ViewBinding implements Unbinder {
  private GetVIPActivity target;

  /**
   * The two clickable views are kept only so that unbind can detach their listeners.
   */
  private View rlBackView;

  private View tvCheckVipDetailView;

  @UiThread
  public GetVIPActivity_ViewBinding(GetVIPActivity target) {
    // The activity must already have its content view set, or the lookups below will not find
    // their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVIPActivity_ViewBinding(final GetVIPActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vip_list, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root'", ScrollView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'status'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.vip_header, "field 'avatarImageView'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.vip_username, "field 'username'", TextView.class);
    target.redPackageBalance = Utils.findRequiredViewAsType(source, R.id.vip_red_package_balance, "field 'redPackageBalance'", TextView.class);
    target.cashBalance = Utils.findRequiredViewAsType(source, R.id.vip_cash_balance, "field 'cashBalance'", TextView.class);
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.vip_buy, "field 'buyBtn'", Button.class);
    target.ll_vip_gift = Utils.findRequiredViewAsType(source, R.id.ll_vip_gift, "field 'll_vip_gift'", LinearLayout.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_activity_info = Utils.findRequiredViewAsType(source, R.id.tv_activity_info, "field 'tv_activity_info'", TextView.class);
    target.tv_activity_cake_info = Utils.findRequiredViewAsType(source, R.id.tv_activity_cake_info, "field 'tv_activity_cake_info'", TextView.class);
    target.vipRightRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_rights_list, "field 'vipRightRecyclerView'", RecyclerView.class);
    // The string argument names the method that the view is bound to, and it appears in the error
    // message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_vip_detail, "method 'OnVipDetail'");
    tvCheckVipDetailView = view;
    // This handler is debounced the same way, so the detail screen is not started twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnVipDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVIPActivity target = this.target;
    // Calling unbind a second time throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.root = null;
    target.status = null;
    target.avatarImageView = null;
    target.username = null;
    target.redPackageBalance = null;
    target.cashBalance = null;
    target.buyBtn = null;
    target.ll_vip_gift = null;
    target.tv_activity_name = null;
    target.tv_activity_info = null;
    target.tv_activity_cake_info = null;
    target.vipRightRecyclerView = null;

    // Removing the listeners means the views no longer hold handlers that refer to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCheckVipDetailView.setOnClickListener(null);
    tvCheckVipDetailView = null;
  }
}
