/*
 * Binds the red packet list screen's title, avatar, price and RecyclerView to
 * RedPackageListActivity's fields, and sends taps on the back view to back(). The constructor
 * resolves every view under one root and keeps the back view, so that unbind() can detach its
 * listener and clear the activity's fields. A binding can be unbound only once.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RedPackageListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value makes a repeated unbind() throw.
   */
  private RedPackageListActivity target;

  /**
   * Held only so unbind() can remove the click listener.
   */
  private View rlBackView;

  @UiThread
  public RedPackageListActivity_ViewBinding(RedPackageListActivity target) {
    // Uses the window's decor view as the search root, which only works after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageListActivity_ViewBinding(final RedPackageListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes ButterKnife throw, with this description in the
    // message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.red_package_list_user_icon, "field 'mImageView'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.red_package_list_price, "field 'priceTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.red_package_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // Debounced, so rapid repeated taps on the back view do not trigger back() several times in a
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
    RedPackageListActivity target = this.target;
    // Guards against double unbinding, which would otherwise null already-cleared fields and hit a
    // null rlBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.mImageView = null;
    target.priceTextView = null;
    target.recyclerView = null;

    // Removing the listener stops the old activity from being kept alive through the anonymous
    // listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
