/*
 * Connects ChapterBuyActivity to its layout: each annotated field is filled from the view with the
 * matching id in a root view, and four views get click listeners that call the activity's handler
 * methods. The views that got listeners are kept so unbind can detach them. unbind then nulls
 * every bound field and listener reference and may be called only once, since a second call finds
 * target cleared and throws.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChapterBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ChapterBuyActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View tvBonusReductionView;

  private View chapterBuyBtnView;

  private View chapterHelpView;

  private View llRentTipView;

  @UiThread
  public ChapterBuyActivity_ViewBinding(ChapterBuyActivity target) {
    // Without an explicit root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterBuyActivity_ViewBinding(final ChapterBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.chapterCountRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'chapterCountRecyclerView'", RecyclerView.class);
    target.startBuyTextView = Utils.findRequiredViewAsType(source, R.id.start_chapter_title, "field 'startBuyTextView'", TextView.class);
    target.startBuyLayout = Utils.findRequiredViewAsType(source, R.id.fl_chapter_title, "field 'startBuyLayout'", FrameLayout.class);
    target.priceOfChapterTextView = Utils.findRequiredViewAsType(source, R.id.chapter_price, "field 'priceOfChapterTextView'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.chapter_buy_coupon, "field 'couponLayout'", LinearLayout.class);
    target.selectCoupon = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'selectCoupon'", TextView.class);
    // Views that are both a field and a click target are fetched once, then cast, so the same
    // instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_bonus_reduction, "field 'deductionTextView' and method 'OnBuyVip'");
    target.deductionTextView = Utils.castView(view, R.id.tv_bonus_reduction, "field 'deductionTextView'", TextView.class);
    tvBonusReductionView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not call OnBuyVip twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBuyVip();
      }
    });
    target.totalPayTextView = Utils.findRequiredViewAsType(source, R.id.tv_cash_to_pay, "field 'totalPayTextView'", TextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.chapter_total_price, "field 'balanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chapter_buy_btn, "field 'buyButton' and method 'buy'");
    target.buyButton = Utils.castView(view, R.id.chapter_buy_btn, "field 'buyButton'", Button.class);
    chapterBuyBtnView = view;
    // Same debouncing for the buy button, so one rapid double tap cannot start two purchase
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.rendTextView = Utils.findRequiredViewAsType(source, R.id.chapter_buy_rent, "field 'rendTextView'", TextView.class);
    // chapter_help and ll_rent_tip back no field and are bound only for their click methods.
    view = Utils.findRequiredView(source, R.id.chapter_help, "method 'toHelp'");
    chapterHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent_tip, "method 'toRent'");
    llRentTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterBuyActivity target = this.target;
    // Throws if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop referring to the layout after unbind.
    target.chapterCountRecyclerView = null;
    target.startBuyTextView = null;
    target.startBuyLayout = null;
    target.priceOfChapterTextView = null;
    target.couponLayout = null;
    target.selectCoupon = null;
    target.deductionTextView = null;
    target.totalPayTextView = null;
    target.balanceTextView = null;
    target.buyButton = null;
    target.rendTextView = null;

    // Removes each listener before dropping the reference, so a late click cannot reach a cleared
    // activity.
    tvBonusReductionView.setOnClickListener(null);
    tvBonusReductionView = null;
    chapterBuyBtnView.setOnClickListener(null);
    chapterBuyBtnView = null;
    chapterHelpView.setOnClickListener(null);
    chapterHelpView = null;
    llRentTipView.setOnClickListener(null);
    llRentTipView = null;
  }
}
