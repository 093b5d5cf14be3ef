/*
 * Connects a FragmentPerson to the views of its layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also attaches debouncing click listeners
 * that forward to the fragment's Onclick, fansList, followList and sign methods. The clickable
 * views are also kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears the fragment's view fields and those listeners, and a second call throws because
 * the target has already been nulled.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.HeaderPersonView;
import com.fensazo.mobile.widget.PersonItemList;

public class FragmentPerson_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null and uses that null as its
   * already-unbound marker.
   */
  private FragmentPerson target;

  /**
   * Kept only so unbind can remove this view's click listener; the seven view fields below follow
   * the same pattern.
   */
  private View ivHeaderView;

  private View loginView;

  private View msgView;

  private View settingView;

  private View chargeView;

  private View fansView;

  private View followView;

  private View signView;

  @UiThread
  public FragmentPerson_ViewBinding(final FragmentPerson target, View source) {
    this.target = target;

    View view;
    // iv_header is both a field and a click source, so it is looked up once as a plain View, then
    // cast to HeaderPersonView for the field and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'Onclick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", HeaderPersonView.class);
    ivHeaderView = view;
    // Each listener captures the final target, so while it stays attached the view keeps the
    // fragment reachable; unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Views bound only as fields are found and cast in one call, so a missing id or a wrong type
    // fails here, during binding, rather than later inside the fragment.
    target.rl_no_login = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rl_no_login'", RelativeLayout.class);
    target.rl_has_login = Utils.findRequiredViewAsType(source, R.id.rl_has_login, "field 'rl_has_login'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_focus_num = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tv_focus_num'", TextView.class);
    target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
    target.clv_account = Utils.findRequiredViewAsType(source, R.id.clv_account, "field 'clv_account'", RecyclerView.class);
    target.ll_charge_content = Utils.findRequiredViewAsType(source, R.id.ll_charge_content, "field 'll_charge_content'", RelativeLayout.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_dot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tv_dot'", TextView.class);
    // v_dot is stored as a plain View, so no cast is applied.
    target.v_dot = Utils.findRequiredView(source, R.id.v_dot, "field 'v_dot'");
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollView.class);
    // tv_login, iv_msg, iv_setting, ll_charge and iv_header all call the same Onclick, which
    // receives the clicked view and has to tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'Onclick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'Onclick'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'Onclick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge, "method 'Onclick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The fans, follow and sign layouts call no-argument methods, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'fansList'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_follow, "method 'followList'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followList();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_sign, "method 'sign'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    // Gathers the four PersonItemList views into one list in the order list1 to list4;
    // listFilteringNull would drop nulls, but each lookup is required, so the list holds four
    // entries.
    target.personItemLists = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.person_item_list1, "field 'personItemLists'", PersonItemList.class), 
        Utils.findRequiredViewAsType(source, R.id.person_item_list2, "field 'personItemLists'", PersonItemList.class), 
        Utils.findRequiredViewAsType(source, R.id.person_item_list3, "field 'personItemLists'", PersonItemList.class), 
        Utils.findRequiredViewAsType(source, R.id.person_item_list4, "field 'personItemLists'", PersonItemList.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPerson target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above already reports the bindings as cleared
    // even if a later step throws.
    this.target = null;

    target.iv_header = null;
    target.rl_no_login = null;
    target.rl_has_login = null;
    target.tv_name = null;
    target.tv_focus_num = null;
    target.tv_fans_num = null;
    target.clv_account = null;
    target.ll_charge_content = null;
    target.tv_user_id = null;
    target.iv_vip = null;
    target.tv_dot = null;
    target.v_dot = null;
    target.slv_root = null;
    target.personItemLists = null;

    // Listeners are detached before the references are dropped; nulling the fields alone would
    // leave the listeners, and the fragment they capture, attached to the views.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    followView.setOnClickListener(null);
    followView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
