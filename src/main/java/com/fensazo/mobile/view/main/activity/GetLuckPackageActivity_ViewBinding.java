/*
 * Binds four view fields of GetLuckPackageActivity and routes clicks through debouncing listeners:
 * the open image calls open and the close icon calls close. The open image is looked up once and
 * serves both as the openImageView field and as a click target. That is why its lookup message
 * names both the field and the method. unbind nulls the fields, detaches both listeners and throws
 * if called again.
 */
package com.fensazo.mobile.view.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class GetLuckPackageActivity_ViewBinding implements Unbinder {
  private GetLuckPackageActivity target;

  /**
   * Kept so unbind can detach the open image's listener even after the activity field is nulled.
   */
  private View ivOpenView;

  private View ivCloseView;

  @UiThread
  public GetLuckPackageActivity_ViewBinding(GetLuckPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetLuckPackageActivity_ViewBinding(final GetLuckPackageActivity target, View source) {
    this.target = target;

    View view;
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tipsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'openImageView' and method 'open'");
    // castView checks that the view already found is an ImageView, and otherwise fails with the
    // field name in its message.
    target.openImageView = Utils.castView(view, R.id.iv_open, "field 'openImageView'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
    // The close icon has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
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
    GetLuckPackageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.nameTextView = null;
    target.tipsTextView = null;
    target.openImageView = null;

    // Both listeners are removed so the views stop referring to the activity.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
