/*
 * Connects the agreement screen's title view to its activity and makes the back view close the
 * screen through the target's Onclick; unbind reverses both and throws if it is called twice.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  private View rlBackView;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // The decor view is the search root, so the activity's layout must already be set for the
    // required lookup to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's Onclick takes no parameters, so the clicked view is not passed on.
        target.Onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before its field is reset, so a second unbind call fails at once with
    // IllegalStateException.
    UserAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
