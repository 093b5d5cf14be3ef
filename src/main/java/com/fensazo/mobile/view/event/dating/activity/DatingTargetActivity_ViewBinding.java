/*
 * Binds DatingTargetActivity's title, root layout, button and two text views, and attaches click
 * listeners that call createDating, OnSelectClick or back. Each clickable view is kept in a field
 * so unbind can remove its listener and drop every reference to the activity.
 */
package com.fensazo.mobile.view.event.dating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class DatingTargetActivity_ViewBinding implements Unbinder {
  private DatingTargetActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners later.
   */
  private View nextView;

  private View rlSelectMinuteView;

  private View rlSelectDaysView;

  private View rlBackView;

  @UiThread
  public DatingTargetActivity_ViewBinding(DatingTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingTargetActivity_ViewBinding(final DatingTargetActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootRelativeLayout'", RelativeLayout.class);
    // The next button is looked up once and used twice: cast into mButton and given the
    // createDating listener. The description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.next, "field 'mButton' and method 'createDating'");
    target.mButton = Utils.castView(view, R.id.next, "field 'mButton'", Button.class);
    nextView = view;
    // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
    // handled, so a quick double tap does not call createDating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createDating();
      }
    });
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    // Both selector rows share OnSelectClick, which switches on the clicked view's id, so the
    // clicked view p0 is passed through.
    view = Utils.findRequiredView(source, R.id.rl_select_minute, "method 'OnSelectClick'");
    rlSelectMinuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_days, "method 'OnSelectClick'");
    rlSelectDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectClick(p0);
      }
    });
    // The back row has no field in the activity. Only its listener is set, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingTargetActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.rootRelativeLayout = null;
    target.mButton = null;
    target.tv_days = null;
    target.tv_minute = null;

    // Removing each listener and clearing the view references means none of the views still points
    // at the activity after unbinding.
    nextView.setOnClickListener(null);
    nextView = null;
    rlSelectMinuteView.setOnClickListener(null);
    rlSelectMinuteView = null;
    rlSelectDaysView.setOnClickListener(null);
    rlSelectDaysView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
