/*
 * Binds the rules activity's toolbar, title and back icon, and hooks the back row's click to the
 * activity's back method. The views are looked up as required views under the given root, which is
 * the window's decor view when only the activity is passed. The row view is kept so that unbind
 * can detach its listener. unbind nulls the three fields, and a second call fails.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChallengeRulesActivity_ViewBinding implements Unbinder {
  private ChallengeRulesActivity target;

  private View rlBackView;

  @UiThread
  public ChallengeRulesActivity_ViewBinding(ChallengeRulesActivity target) {
    // Delegates with the decor view, so every id must exist in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRulesActivity_ViewBinding(final ChallengeRulesActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    // Debouncing keeps rapid repeated taps from calling back more than once.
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
    ChallengeRulesActivity target = this.target;
    // Nulling target after this check makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.toolbar = null;
    target.iv_back = null;

    rlBackView.setOnClickListener(null);
    // The view reference is dropped after its listener is removed, so the binding no longer holds
    // the activity's layout.
    rlBackView = null;
  }
}
