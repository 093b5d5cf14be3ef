/*
 * Attaches the settings screen's views and routes their taps. The constructor finds each required
 * view by id. Three of them are also stored in activity fields, and all six get a
 * DebouncingOnClickListener that forwards to target.Onclick. The view references kept in this
 * object's own fields let unbind remove those listeners after the activity fields are cleared.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the five view fields
   * below.
   */
  private View tvLogoutView;

  private View rlBindAccountView;

  private View rlChangePwdView;

  private View rlBackView;

  private View tvCheckUpdateView;

  private View rlHelpView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // view is reused for each block: it finds one view, casts it when a field needs it, stores it
    // and sets its listener.
    View view;
    target.tv_version_info = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tv_version_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'Onclick'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    tvLogoutView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_account, "field 'rl_bind_account' and method 'Onclick'");
    target.rl_bind_account = Utils.castView(view, R.id.rl_bind_account, "field 'rl_bind_account'", RelativeLayout.class);
    rlBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rl_change_pwd' and method 'Onclick'");
    target.rl_change_pwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rl_change_pwd'", RelativeLayout.class);
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // rl_back, tv_check_update and rl_help have no activity field, so only their reference and
    // listener are set.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'Onclick'");
    tvCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'Onclick'");
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the method clear this.target first and still null the
    // activity's fields.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version_info = null;
    target.tv_title = null;
    target.tv_logout = null;
    target.rl_bind_account = null;
    target.rl_change_pwd = null;

    // The listeners are removed so these views no longer call back into the released activity.
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlBindAccountView.setOnClickListener(null);
    rlBindAccountView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCheckUpdateView.setOnClickListener(null);
    tvCheckUpdateView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
  }
}
