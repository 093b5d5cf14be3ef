/*
 * Connects the account screen's layout to its activity: each view found by id is stored in a field
 * of the target, and four clickable views get listeners that all forward to the target's single
 * Onclick handler. The constructor does all of the lookups and wiring at once, and unbind undoes
 * them. The listener views are also kept here so that unbind can detach their listeners. Call
 * unbind at most once for each binding.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind and so also marks whether unbind has already
   * run.
   */
  private UserAccountActivity target;

  private View tvCompleteView;

  private View tvBtn1View;

  private View tvBtn2View;

  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted description
    // goes into the error message; castView then checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'Onclick'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tv_money_tip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'tv_money_tip'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "field 'tv_btn_1' and method 'Onclick'");
    target.tv_btn_1 = Utils.castView(view, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "field 'tv_btn_2' and method 'Onclick'");
    target.tv_btn_2 = Utils.castView(view, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.clv_cash_record = Utils.findRequiredViewAsType(source, R.id.clv_cash_record, "field 'clv_cash_record'", RecyclerView.class);
    target.rl_nothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rl_nothing'", RelativeLayout.class);
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_get_more = Utils.findRequiredViewAsType(source, R.id.tv_get_more, "field 'tv_get_more'", TextView.class);
    target.tv_account_unit = Utils.findRequiredViewAsType(source, R.id.tv_account_unit, "field 'tv_account_unit'", TextView.class);
    target.tv_record_tip = Utils.findRequiredViewAsType(source, R.id.tv_record_tip, "field 'tv_record_tip'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // rl_back has no field on the target, only a click handler, so just the view is kept for
    // unbind to clear.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException; target is cleared before the
   * field resets so that a repeat call fails at once.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_complete = null;
    target.tv_money_tip = null;
    target.tv_account = null;
    target.tv_btn_1 = null;
    target.tv_btn_2 = null;
    target.clv_cash_record = null;
    target.rl_nothing = null;
    target.iv_nothing = null;
    target.tv_get_more = null;
    target.tv_account_unit = null;
    target.tv_record_tip = null;
    target.ll_content = null;

    // Detaching the listeners drops their references to the activity, which the anonymous
    // listeners hold through the captured target.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
