/*
 * Connects CreateOrgActivity's annotated fields and click handlers to views in its layout. The
 * icon view both fills mImageView and calls changeIcon on click, the commit button calls commit,
 * and the two EditTexts are assigned. Click listeners are DebouncingOnClickListener instances.
 * unbind nulls the fields and detaches both listeners.
 */
package com.fensazo.mobile.view.find.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CreateOrgActivity_ViewBinding implements Unbinder {
  private CreateOrgActivity target;

  private View iconView;

  private View commitView;

  @UiThread
  public CreateOrgActivity_ViewBinding(CreateOrgActivity target) {
    // The one-argument form looks views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrgActivity_ViewBinding(final CreateOrgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.org_create_icon, "field 'mImageView' and method 'changeIcon'");
    target.mImageView = Utils.castView(view, R.id.org_create_icon, "field 'mImageView'", ImageView.class);
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeIcon();
      }
    });
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.org_create_name, "field 'nameEditText'", EditText.class);
    target.descEditText = Utils.findRequiredViewAsType(source, R.id.org_create_desc, "field 'descEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.org_create_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrgActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.nameEditText = null;
    target.descEditText = null;

    iconView.setOnClickListener(null);
    iconView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
