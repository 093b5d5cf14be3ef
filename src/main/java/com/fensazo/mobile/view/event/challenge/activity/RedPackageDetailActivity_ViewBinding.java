/*
 * Binds the red packet detail screen's views to fields of RedPackageDetailActivity and routes taps
 * on the back view to its back() method. The constructor looks up each view by id under a root
 * view and stores it in the activity's fields. It keeps the back view so that unbind() can later
 * remove its listener, then null the activity's fields. unbind() may run only once per binding.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RedPackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  private RedPackageDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener it installed.
   */
  private View rlBackView;

  @UiThread
  public RedPackageDetailActivity_ViewBinding(RedPackageDetailActivity target) {
    // With no explicit root, views are searched under the activity window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageDetailActivity_ViewBinding(final RedPackageDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception ButterKnife throws if the id is missing or
    // the view has another type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'mImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // A debouncing listener, so a burst of repeated taps does not call back() several times in a
    // row.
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
    RedPackageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.title = null;
    target.desc = null;
    target.price = null;

    // Clearing the listener drops the anonymous class's hold on the old target activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
