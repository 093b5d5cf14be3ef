/*
 * Binds HabitResultActivity's five display views into its fields and nulls them again in unbind();
 * there are no click handlers.
 */
package com.fensazo.mobile.view.event.habit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class HabitResultActivity_ViewBinding implements Unbinder {
  private HabitResultActivity target;

  @UiThread
  public HabitResultActivity_ViewBinding(HabitResultActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HabitResultActivity_ViewBinding(HabitResultActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException naming the field in quotes.
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_num_count = Utils.findRequiredViewAsType(source, R.id.tv_num_count, "field 'tv_num_count'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HabitResultActivity target = this.target;
    // The binding can be cleared only once; a second call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_result = null;
    target.tv_title = null;
    target.tv_num_count = null;
    target.tv_date = null;
    target.tv_bonus = null;
  }
}
