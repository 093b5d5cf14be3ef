/*
 * Connects the address screen's layout to UserAddrActivity: the constructor finds nine views by id
 * into the target's fields, and wires the back and submit views to the target's Onclick, which
 * tells them apart by id. unbind clears the fields and detaches both listeners, and throws if it
 * is called a second time.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserAddrActivity_ViewBinding implements Unbinder {
  private UserAddrActivity target;

  private View rlBackView;

  private View tvCommitView;

  /**
   * Searches the activity's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  @UiThread
  public UserAddrActivity_ViewBinding(UserAddrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAddrActivity_ViewBinding(final UserAddrActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout must
    // contain all nine views, including the reward name rows and checkbox that the activity may
    // hide.
    target.eventName = Utils.findRequiredViewAsType(source, R.id.addr_event_name, "field 'eventName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.addr_goods_name, "field 'goodsName'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'et_addr'", EditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.addr_name_layout, "field 'nameLayout'", LinearLayout.class);
    target.setDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.addr_default_auto, "field 'setDefaultCheckBox'", CheckBox.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    // The back and submit views have no target fields; they are kept only so unbind can remove
    // their listeners, and both route to the same Onclick.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a repeat call throw IllegalStateException; removing the listeners
   * drops their captured reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserAddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventName = null;
    target.goodsName = null;
    target.tv_title = null;
    target.et_name = null;
    target.et_phone_num = null;
    target.et_addr = null;
    target.nameLayout = null;
    target.setDefaultCheckBox = null;
    target.rl_content = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
