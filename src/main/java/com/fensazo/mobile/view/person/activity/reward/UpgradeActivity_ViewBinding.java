/*
 * Links UpgradeActivity's annotated view fields and its close handler to the inflated layout, and
 * undoes the link in unbind. The constructor looks up each required view by id, assigns it to the
 * activity's field, and wires the close view to target.close(). unbind clears the same fields and
 * the listener, and it may run only once.
 */
package com.fensazo.mobile.view.person.activity.reward;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View windowCloseView;

  @UiThread
  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name appears in that error.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.upgrade_content_icon, "field 'iconImageView'", ImageView.class);
    target.tips1TextView = Utils.findRequiredViewAsType(source, R.id.upgrade_tips1, "field 'tips1TextView'", TextView.class);
    target.tips2TextView = Utils.findRequiredViewAsType(source, R.id.upgrade_tips2, "field 'tips2TextView'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'mButton'", Button.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.upgrade_window_title, "field 'titleTextView'", TextView.class);
    // The close view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.upgrade_window_close, "method 'close'");
    windowCloseView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still pending, so
    // a quick burst of taps calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.tips1TextView = null;
    target.tips2TextView = null;
    target.mButton = null;
    target.titleTextView = null;

    windowCloseView.setOnClickListener(null);
    windowCloseView = null;
  }
}
