/*
 * Binds UserEditCollegeActivity's four view fields and sends clicks on the clear icon and the back
 * row to its single Onclick, which tells them apart by view id. The iv_clear view is looked up
 * once and serves both as a field and as a click source. unbind detaches both listeners and nulls
 * the fields.
 */
package com.fensazo.mobile.view.person.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class UserEditCollegeActivity_ViewBinding implements Unbinder {
  private UserEditCollegeActivity target;

  private View ivClearView;

  private View rlBackView;

  @UiThread
  public UserEditCollegeActivity_ViewBinding(UserEditCollegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditCollegeActivity_ViewBinding(final UserEditCollegeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'et_keywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'Onclick'");
    // castView checks the view already found by id against ImageView, reusing the lookup made for
    // the click binding.
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    // Both listeners pass the clicked view through, because Onclick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.clv_search = Utils.findRequiredViewAsType(source, R.id.clv_search, "field 'clv_search'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'Onclick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditCollegeActivity target = this.target;
    // A repeat call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_keywords = null;
    target.iv_clear = null;
    target.clv_search = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
