/*
 * Binds OrgMemberActivity's annotated view fields from a root view and routes clicks on the two
 * application rows to its onClick, then undoes all of it in unbind. Construction fills each field
 * with a view that must exist in the layout. Unbind nulls those fields and detaches the click
 * listeners.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewToolBar;
import com.fensazo.mobile.widget.SearchWidget;

public class OrgMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private OrgMemberActivity target;

  /**
   * Keeps the rl_new_manager view so unbind can remove its click listener. rlNewMemberView does the
   * same for rl_new_member.
   */
  private View rlNewManagerView;

  private View rlNewMemberView;

  @UiThread
  public OrgMemberActivity_ViewBinding(OrgMemberActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgMemberActivity_ViewBinding(final OrgMemberActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
    // different type; the quoted text names the field in that error.
    target.ntb_title = Utils.findRequiredViewAsType(source, R.id.ntb_title, "field 'ntb_title'", NewToolBar.class);
    target.search_widget = Utils.findRequiredViewAsType(source, R.id.search_widget, "field 'search_widget'", SearchWidget.class);
    target.iv_dot_member = Utils.findRequiredViewAsType(source, R.id.iv_dot_member, "field 'iv_dot_member'", ImageView.class);
    target.iv_dot_manager = Utils.findRequiredViewAsType(source, R.id.iv_dot_manager, "field 'iv_dot_manager'", ImageView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_new_manager, "field 'rl_new_manager' and method 'onClick'");
    target.rl_new_manager = Utils.castView(view, R.id.rl_new_manager, "field 'rl_new_manager'", RelativeLayout.class);
    rlNewManagerView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, then forwards the view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_member, "field 'rl_new_member' and method 'onClick'");
    target.rl_new_member = Utils.castView(view, R.id.rl_new_member, "field 'rl_new_member'", RelativeLayout.class);
    rlNewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.slv_root = Utils.findRequiredViewAsType(source, R.id.slv_root, "field 'slv_root'", ScrollableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgMemberActivity target = this.target;
    // Guards against a double unbind: target is cleared first, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb_title = null;
    target.search_widget = null;
    target.iv_dot_member = null;
    target.iv_dot_manager = null;
    target.clv_content = null;
    target.rl_new_manager = null;
    target.rl_new_member = null;
    target.ll_root = null;
    target.ll_header = null;
    target.empty = null;
    target.slv_root = null;

    // Listeners are removed through the kept view references because the matching fields on target
    // are already null.
    rlNewManagerView.setOnClickListener(null);
    rlNewManagerView = null;
    rlNewMemberView.setOnClickListener(null);
    rlNewMemberView = null;
  }
}
