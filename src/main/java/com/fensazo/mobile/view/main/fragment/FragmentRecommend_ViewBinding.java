/*
 * Binds the twelve views that FragmentRecommend declares with @BindView to its fields, and clears
 * them again in unbind(). The constructor only looks up views and attaches no listeners, so
 * unbind() only has to null the fields. A binding instance can be unbound once; after that, target
 * is null and a repeat call throws.
 */
package com.fensazo.mobile.view.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scrollablelayout.ScrollableLayout;
import com.fensazo.mobile.R;
import com.fensazo.mobile.widget.EmptyView;
import com.fensazo.mobile.widget.NewListTitle;
import com.fensazo.mobile.widget.RecommendGuessLikeView;
import com.fensazo.mobile.widget.RecommendHotView;

public class FragmentRecommend_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind() sets it to null to mark the binding as cleared.
   */
  private FragmentRecommend target;

  @UiThread
  public FragmentRecommend_ViewBinding(FragmentRecommend target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type. The
    // quoted field name appears in that error.
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.recommend_scroll_layout, "field 'mScrollableLayout'", ScrollableLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.recommend_banner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.recommend_hot = Utils.findRequiredViewAsType(source, R.id.recommend_hot, "field 'recommend_hot'", RecommendHotView.class);
    target.newBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_new_book_list, "field 'newBookRecyclerView'", RecyclerView.class);
    target.iconsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_icon_list, "field 'iconsRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_social_list, "field 'mRecyclerView'", RecyclerView.class);
    target.recommend_guess_like = Utils.findRequiredViewAsType(source, R.id.recommend_guess_like, "field 'recommend_guess_like'", RecommendGuessLikeView.class);
    target.recommend_hot_title = Utils.findRequiredViewAsType(source, R.id.recommend_hot_title, "field 'recommend_hot_title'", NewListTitle.class);
    target.recommend_new_book_title = Utils.findRequiredViewAsType(source, R.id.recommend_new_book_title, "field 'recommend_new_book_title'", NewListTitle.class);
    target.recommend_social_title = Utils.findRequiredViewAsType(source, R.id.recommend_social_title, "field 'recommend_social_title'", NewListTitle.class);
    target.recommend_favour_title = Utils.findRequiredViewAsType(source, R.id.recommend_favour_title, "field 'recommend_favour_title'", NewListTitle.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.recommend_empty, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommend target = this.target;
    // Throws IllegalStateException on a second unbind() instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these views, such as a late request callback,
    // sees null fields.
    target.mScrollableLayout = null;
    target.mConvenientBanner = null;
    target.recommend_hot = null;
    target.newBookRecyclerView = null;
    target.iconsRecyclerView = null;
    target.mRecyclerView = null;
    target.recommend_guess_like = null;
    target.recommend_hot_title = null;
    target.recommend_new_book_title = null;
    target.recommend_social_title = null;
    target.recommend_favour_title = null;
    target.mEmptyView = null;
  }
}
