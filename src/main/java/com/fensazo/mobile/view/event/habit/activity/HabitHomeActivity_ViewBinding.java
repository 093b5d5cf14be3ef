/*
 * Binds HabitHomeActivity's annotated views into its fields and routes clicks on the
 * official-group entry to OnOfficialOrg through a debounced listener. unbind() nulls those fields,
 * removes the listener and can run only once.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.NoScrollViewPager;
import com.fensazo.mobile.widget.TabHeader;

public class HabitHomeActivity_ViewBinding implements Unbinder {
  private HabitHomeActivity target;

  private View officialOrgClickView;

  @UiThread
  public HabitHomeActivity_ViewBinding(HabitHomeActivity target) {
    // Lookups start from the decor view, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitHomeActivity_ViewBinding(final HabitHomeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tab_header = Utils.findRequiredViewAsType(source, R.id.tab_header, "field 'tab_header'", TabHeader.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollableLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // This view has no field on the activity. It is held only so its click listener can be removed
    // in unbind().
    view = Utils.findRequiredView(source, R.id.tv_habit_official_org, "method 'OnOfficialOrg'");
    officialOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnOfficialOrg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitHomeActivity target = this.target;
    // A repeated unbind() throws here, leaving everything else untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_intro = null;
    target.tab_header = null;
    target.scroll_view = null;
    target.viewPager = null;
    target.rl_root = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    officialOrgClickView.setOnClickListener(null);
    officialOrgClickView = null;
  }
}
