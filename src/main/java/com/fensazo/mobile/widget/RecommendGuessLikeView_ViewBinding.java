/*
 * Binds the seven annotated fields and two click handlers of a RecommendGuessLikeView, and undoes
 * both. The constructor finds each id under source, checks its type and assigns it into the
 * matching field of target. It then attaches debouncing listeners to the two book rows that call
 * OnFirstClick and OnSecondClick. unbind nulls the target's fields and removes both listeners, and
 * it clears this.target first so that a second call throws.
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

public class RecommendGuessLikeView_ViewBinding implements Unbinder {
  private RecommendGuessLikeView target;

  private View rlFirstBookView;

  private View rlSecondBookView;

  @UiThread
  public RecommendGuessLikeView_ViewBinding(RecommendGuessLikeView target) {
    // The view itself is used as the root for every id lookup.
    this(target, target);
  }

  @UiThread
  public RecommendGuessLikeView_ViewBinding(final RecommendGuessLikeView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text only labels the failure.
    target.iv_first_cover = Utils.findRequiredViewAsType(source, R.id.iv_first_cover, "field 'iv_first_cover'", ImageView.class);
    target.tv_first_author = Utils.findRequiredViewAsType(source, R.id.tv_first_author, "field 'tv_first_author'", TextView.class);
    target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    target.iv_second_cover = Utils.findRequiredViewAsType(source, R.id.iv_second_cover, "field 'iv_second_cover'", ImageView.class);
    target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
    target.tv_second_author = Utils.findRequiredViewAsType(source, R.id.tv_second_author, "field 'tv_second_author'", TextView.class);
    target.clv_content = Utils.findRequiredViewAsType(source, R.id.clv_content, "field 'clv_content'", RecyclerView.class);
    // The row views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_first_book, "method 'OnFirstClick'");
    rlFirstBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded because each row has its own handler.
        target.OnFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_second_book, "method 'OnSecondClick'");
    rlSecondBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSecondClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null.
    RecommendGuessLikeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the target's view references; the target is unusable until it is bound again.
    target.iv_first_cover = null;
    target.tv_first_author = null;
    target.tv_first_name = null;
    target.iv_second_cover = null;
    target.tv_second_name = null;
    target.tv_second_author = null;
    target.clv_content = null;

    // Removing the listener drops the anonymous class that holds the target.
    rlFirstBookView.setOnClickListener(null);
    rlFirstBookView = null;
    rlSecondBookView.setOnClickListener(null);
    rlSecondBookView = null;
  }
}
