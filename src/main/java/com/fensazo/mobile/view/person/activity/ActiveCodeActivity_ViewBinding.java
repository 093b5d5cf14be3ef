/*
 * Binds ActiveCodeActivity's four view fields and its activation button by looking up views by id
 * under a root view. The one-argument constructor uses the window's decor view as that root. All
 * binding happens in the constructor, and unbind reverses it by nulling the fields and removing
 * the click listener.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ActiveCodeActivity_ViewBinding implements Unbinder {
  private ActiveCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View activeView;

  @UiThread
  public ActiveCodeActivity_ViewBinding(ActiveCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCodeActivity_ViewBinding(final ActiveCodeActivity target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.ll_active_content = Utils.findRequiredViewAsType(source, R.id.ll_active_content, "field 'll_active_content'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_active, "method 'activeCode'");
    activeView = view;
    // The debouncing listener calls doClick, which passes the clicked view on as activeCode's
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.activeCode(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveCodeActivity target = this.target;
    // The first unbind sets target to null, so a second call throws; each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.ll_active_content = null;
    target.tv_date = null;
    target.clv_content = null;

    activeView.setOnClickListener(null);
    activeView = null;
  }
}
