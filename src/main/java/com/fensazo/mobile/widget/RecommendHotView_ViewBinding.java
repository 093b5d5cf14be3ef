/*
 * Binds the four annotated fields and the one click handler of a RecommendHotView, and releases
 * them. The constructor finds each id under source, checks its type and assigns it into target,
 * then sets a debouncing listener on the book row that calls OnFirstClick. unbind clears
 * this.target before nulling the fields and the listener, so a repeated call throws.
 */
package com.fensazo.mobile.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RecommendHotView_ViewBinding implements Unbinder {
  private RecommendHotView target;

  private View rlFirstBookView;

  @UiThread
  public RecommendHotView_ViewBinding(RecommendHotView target) {
    this(target, target);
  }

  @UiThread
  public RecommendHotView_ViewBinding(final RecommendHotView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text only names the
    // field in that error.
    target.iv_first_cover = Utils.findRequiredViewAsType(source, R.id.iv_first_cover, "field 'iv_first_cover'", ImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    // The row is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_first_book, "method 'OnFirstClick'");
    rlFirstBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFirstClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the binding has dropped its reference.
    RecommendHotView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_first_cover = null;
    target.tv_author = null;
    target.tv_name = null;
    target.clv_content = null;

    // The listener is removed because its anonymous class holds the target.
    rlFirstBookView.setOnClickListener(null);
    rlFirstBookView = null;
  }
}
