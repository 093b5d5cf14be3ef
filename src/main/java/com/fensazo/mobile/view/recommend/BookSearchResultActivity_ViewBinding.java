/*
 * ButterKnife binder for BookSearchResultActivity. Its constructor finds each annotated view in
 * the given root, assigns it to the activity's fields, and routes rl_complete and rl_back clicks
 * to complete() and back(). unbind() clears all of it and throws on a second call.
 */
package com.fensazo.mobile.view.recommend;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BookSearchResultActivity_ViewBinding implements Unbinder {
  private BookSearchResultActivity target;

  private View rlCompleteView;

  private View rlBackView;

  @UiThread
  public BookSearchResultActivity_ViewBinding(BookSearchResultActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSearchResultActivity_ViewBinding(final BookSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, so the layout must contain all six
    // views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTextView'", TextView.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_no_result, "field 'tipsTextView'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'complete'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.homeTextView = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'homeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete, "method 'complete'");
    rlCompleteView = view;
    // Debouncing drops rapid repeat taps, so one double tap can't set a result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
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
    BookSearchResultActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
    target.tipsTextView = null;
    target.complete = null;
    target.mRelativeLayout = null;
    target.homeTextView = null;

    // Dropping the listeners stops the views from keeping the activity reachable after unbinding.
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
