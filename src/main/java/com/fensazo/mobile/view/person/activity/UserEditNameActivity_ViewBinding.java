/*
 * Binds UserEditNameActivity's four text views by id and sends clicks on the back and complete
 * rows to its Onclick, which branches on the view id. Each clickable view is stored, so unbind can
 * remove its listener before dropping the reference and nulling the fields.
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

public class UserEditNameActivity_ViewBinding implements Unbinder {
  private UserEditNameActivity target;

  private View rlBackView;

  private View rlCompleteView;

  @UiThread
  public UserEditNameActivity_ViewBinding(UserEditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditNameActivity_ViewBinding(final UserEditNameActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // et_name is bound as a TextView, matching the field's declared type; the lookup fails if the
    // layout's view is not a TextView.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.tv_name_length = Utils.findRequiredViewAsType(source, R.id.tv_name_length, "field 'tv_name_length'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'Onclick'");
    rlCompleteView = view;
    // Debouncing stops a fast double tap on complete from running Onclick twice, which would call
    // setResult and finish twice.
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
    UserEditNameActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;
    target.tv_name_length = null;
    target.tv_complete = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
  }
}
