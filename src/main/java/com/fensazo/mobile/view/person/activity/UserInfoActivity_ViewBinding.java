/*
 * Connects UserInfoActivity to its layout. It looks up the seven annotated views by id and stores
 * them in the activity's fields, then attaches click listeners to seven row views; every listener
 * forwards to Onclick, which branches on the view id. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Row views are kept so unbind can remove their listeners.
   */
  private View rlBackView;
  private View rlHeaderView;
  private View rlNameView;
  private View rlBirthView;
  private View rlLocationView;
  private View rlCollegeView;
  private View rlMinePreferenceView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the first one has been
    // handled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "method 'Onclick'");
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'Onclick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'Onclick'");
    rlBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'Onclick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_college, "method 'Onclick'");
    rlCollegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_preference, "method 'Onclick'");
    rlMinePreferenceView = view;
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
    UserInfoActivity target = this.target;
    // A second call throws here instead of failing later on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_header = null;
    target.tv_name = null;
    target.rg_sex = null;
    target.tv_birth = null;
    target.tv_location = null;
    target.tv_college = null;

    // Removing the listeners drops the anonymous classes, which hold the activity as target, so
    // the views no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlCollegeView.setOnClickListener(null);
    rlCollegeView = null;
    rlMinePreferenceView.setOnClickListener(null);
    rlMinePreferenceView = null;
  }
}
