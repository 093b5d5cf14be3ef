/*
 * Connects ImageBrowseActivity's annotated fields to its views and its format string, and sends
 * back-icon clicks to onclick. The views are found by id under the given root. The single-argument
 * constructor uses the window's decor view, so the content view must already be set. unbind
 * releases the view references and the listener.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View ivBackView;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another class; the quoted text names the field
    // in that error.
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp_content'", ViewPager.class);
    target.tv_image_index = Utils.findRequiredViewAsType(source, R.id.tv_image_index, "field 'tv_image_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another, so a fast double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.imageIndex = res.getString(R.string.image_index);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_content = null;
    target.tv_image_index = null;

    // Only view references are released; the imageIndex string stays on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
