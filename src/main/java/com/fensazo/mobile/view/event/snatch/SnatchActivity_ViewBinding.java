/*
 * Connects SnatchActivity's view fields to its layout by resource ID and routes taps on the
 * sign-in button to signIn; unbind reverses this. Each lookup throws when the ID is absent or the
 * view has another type, so this must run after the layout is set.
 */
package com.fensazo.mobile.view.event.snatch;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.snatch.layout.IntraLayout;
import com.fensazo.mobile.widget.NewToolBar;

public class SnatchActivity_ViewBinding implements Unbinder {
  private SnatchActivity target;

  private View signInButtonView;

  @UiThread
  public SnatchActivity_ViewBinding(SnatchActivity target) {
    // Without an explicit root, views are searched in the window's decor view, which holds the
    // whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnatchActivity_ViewBinding(final SnatchActivity target, View source) {
    this.target = target;

    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.snatch_content_layout, "field 'contentFrameLayout'", FrameLayout.class);
    target.intraLayout = Utils.findRequiredViewAsType(source, R.id.snatch_intra_layout, "field 'intraLayout'", IntraLayout.class);
    target.mNewToolBar = Utils.findRequiredViewAsType(source, R.id.snatch_tool_bar, "field 'mNewToolBar'", NewToolBar.class);
    // The sign-in button is found once and cast separately, because it both fills a field and gets
    // a listener.
    View view = Utils.findRequiredView(source, R.id.snatch_sign_in, "field 'mButton' and method 'signIn'");
    target.mButton = Utils.castView(view, R.id.snatch_sign_in, "field 'mButton'", Button.class);
    // Kept so unbind can detach the listener after the target's fields are cleared.
    signInButtonView = view;
    // Ignores further taps until it re-enables itself on the main thread's next message, so a fast
    // double tap calls signIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.snatch_bonus_show, "field 'mRecyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.snatch_bonus_list, "field 'mViewPager'", ViewPager.class);
    target.daysTextView = Utils.findRequiredViewAsType(source, R.id.snatch_bonus_days, "field 'daysTextView'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnatchActivity target = this.target;
    // A second unbind is an error; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrameLayout = null;
    target.intraLayout = null;
    target.mNewToolBar = null;
    target.mButton = null;
    target.mRecyclerView = null;
    target.mViewPager = null;
    target.daysTextView = null;
    target.rl_root = null;

    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
