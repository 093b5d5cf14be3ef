/*
 * Binds UserBindActivity to its layout. Four TextView fields are looked up in the given root and
 * assigned, and four rows (back, phone, WeChat, QQ) each get a click listener that forwards to the
 * activity's Onclick. A text colour is also resolved from resources. Every lookup is required, so
 * a layout lacking any of these ids fails while the binding is being constructed. unbind may run
 * only once: it clears the activity's view fields and detaches the listeners so the views stop
 * calling back into the activity.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserBindActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value afterwards marks the binding as cleared.
   */
  private UserBindActivity target;

  /**
   * The clickable rows are kept only so that unbind can remove their listeners.
   */
  private View rlBackView;

  private View rlPhoneView;

  private View rlWxView;

  private View rlQqView;

  @UiThread
  public UserBindActivity_ViewBinding(UserBindActivity target) {
    // Searches from the window's decor view, so this form works only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBindActivity_ViewBinding(final UserBindActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    // The debouncing listener collapses rapid repeat taps into one Onclick call. All four rows
    // share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'Onclick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'Onclick'");
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'Onclick'");
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The colour is resolved with the source view's context and stored as an int, so unbind has
    // nothing to clear for it.
    target.txt_deep = ContextCompat.getColor(source.getContext(), R.color.txt_deep);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBindActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone = null;
    target.tv_wx = null;
    target.tv_qq = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
  }
}
