/*
 * Binds RentChapterActivity's view fields by resource ID from a root view and routes clicks on the
 * buy-page view to buyChapter. The lookups use findRequiredView, so a layout missing any of these
 * IDs fails at binding instead of leaving a null field. The one-argument constructor uses the
 * window's decor view as the root, and unbind reverses every assignment.
 */
package com.fensazo.mobile.reader;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class RentChapterActivity_ViewBinding implements Unbinder {
  private RentChapterActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View readerBuyPageView;

  @UiThread
  public RentChapterActivity_ViewBinding(RentChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentChapterActivity_ViewBinding(final RentChapterActivity target, View source) {
    this.target = target;

    View view;
    target.readerTitle = Utils.findRequiredViewAsType(source, R.id.reader_rent_title, "field 'readerTitle'", TextView.class);
    target.readerContent = Utils.findRequiredViewAsType(source, R.id.reader_rent_summary, "field 'readerContent'", TextView.class);
    target.cashBalanceText = Utils.findRequiredViewAsType(source, R.id.reader_cash_balance, "field 'cashBalanceText'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.reader_btn_rent, "field 'buyButton'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.reader_rent_auto, "field 'checkBox'", CheckBox.class);
    target.finalPayText = Utils.findRequiredViewAsType(source, R.id.reader_pay_price, "field 'finalPayText'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.reader_root, "field 'rootLayout'", LinearLayout.class);
    target.tv_valite_days = Utils.findRequiredViewAsType(source, R.id.tv_valite_days, "field 'tv_valite_days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reader_buy_page, "method 'buyChapter'");
    readerBuyPageView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap calls buyChapter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyChapter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentChapterActivity target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readerTitle = null;
    target.readerContent = null;
    target.cashBalanceText = null;
    target.buyButton = null;
    target.checkBox = null;
    target.finalPayText = null;
    target.rootLayout = null;
    target.tv_valite_days = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous class.
    readerBuyPageView.setOnClickListener(null);
    readerBuyPageView = null;
  }
}
