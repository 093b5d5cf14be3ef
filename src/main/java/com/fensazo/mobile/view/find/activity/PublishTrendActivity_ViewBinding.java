/*
 * Binds PublishTrendActivity's picture grid and text field to views found by id, and routes taps
 * on the publish button to publish through a debouncing listener. unbind clears the two fields,
 * detaches the listener and throws if called a second time.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class PublishTrendActivity_ViewBinding implements Unbinder {
  private PublishTrendActivity target;

  /**
   * Kept only so unbind can detach the publish listener; the activity has no field for this view.
   */
  private View trendsPublishView;

  @UiThread
  public PublishTrendActivity_ViewBinding(PublishTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTrendActivity_ViewBinding(final PublishTrendActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.trend_pic_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.trend_content, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.trends_publish, "method 'publish'");
    trendsPublishView = view;
    // Debouncing collapses a quick double tap into a single publish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTrendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditText = null;

    // Removing the listener drops its captured reference to the activity.
    trendsPublishView.setOnClickListener(null);
    trendsPublishView = null;
  }
}
