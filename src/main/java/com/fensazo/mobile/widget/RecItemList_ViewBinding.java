/*
 * Wires four child views of a RecItemList to its single Onclick handler and later detaches them.
 * The constructor finds each required view by id under source, keeps a reference to it, and sets a
 * debouncing listener that forwards the clicked view to target.Onclick. unbind clears target first
 * and then strips each listener and reference, so a binding can be released only once.
 */
package com.fensazo.mobile.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RecItemList_ViewBinding implements Unbinder {
  private RecItemList target;

  private View recommendCourseView;

  private View recommendRentBookView;

  private View recommendRankView;

  private View recommendInviteView;

  @UiThread
  public RecItemList_ViewBinding(RecItemList target) {
    // The target doubles as the view root that is searched for the four ids.
    this(target, target);
  }

  @UiThread
  public RecItemList_ViewBinding(final RecItemList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text only names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.recommend_course, "method 'Onclick'");
    recommendCourseView = view;
    // ButterKnife's debouncing listener ignores further taps that arrive before it re-enables
    // clicks, so a fast double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because all four views share one handler, which must tell
        // them apart, for example by id.
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_rent_book, "method 'Onclick'");
    recommendRentBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_rank, "method 'Onclick'");
    recommendRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_invite, "method 'Onclick'");
    recommendInviteView = view;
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
    // Setting target to null right after this check makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class that holds a reference to the target.
    recommendCourseView.setOnClickListener(null);
    recommendCourseView = null;
    recommendRentBookView.setOnClickListener(null);
    recommendRentBookView = null;
    recommendRankView.setOnClickListener(null);
    recommendRankView = null;
    recommendInviteView.setOnClickListener(null);
    recommendInviteView = null;
  }
}
