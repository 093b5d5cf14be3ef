/*
 * Binds OrgIntroActivity's confirm TextView and content EditText with ButterKnife and routes
 * debounced confirm clicks to reserve(). unbind clears both fields and the listener, and throws if
 * the binding was already cleared.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class OrgIntroActivity_ViewBinding implements Unbinder {
  private OrgIntroActivity target;

  private View confirmClickView;

  @UiThread
  public OrgIntroActivity_ViewBinding(OrgIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgIntroActivity_ViewBinding(final OrgIntroActivity target, View source) {
    this.target = target;

    View view;
    // tv_confirm is both a field and the click target, so a single lookup serves both and the view
    // is kept in confirmClickView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'reserve'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserve();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgIntroActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.et_content = null;

    // Detaching the listener releases the anonymous class that captured the activity.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
