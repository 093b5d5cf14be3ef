/*
 * Binds OrgNoticeActivity's title, content and publish views from a root view and forwards taps on
 * the publish view to onPubClick. unbind reverses this and may run only once.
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

public class OrgNoticeActivity_ViewBinding implements Unbinder {
  private OrgNoticeActivity target;

  /**
   * Kept so unbind can detach the publish click listener after tv_pub on target has been nulled.
   */
  private View tvPubView;

  @UiThread
  public OrgNoticeActivity_ViewBinding(OrgNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgNoticeActivity_ViewBinding(final OrgNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pub, "field 'tv_pub' and method 'onPubClick'");
    target.tv_pub = Utils.castView(view, R.id.tv_pub, "field 'tv_pub'", TextView.class);
    tvPubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced tap goes to onPubClick, which either unlocks the fields or publishes,
        // depending on isEditable.
        target.onPubClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_content = null;
    target.tv_pub = null;

    tvPubView.setOnClickListener(null);
    tvPubView = null;
  }
}
