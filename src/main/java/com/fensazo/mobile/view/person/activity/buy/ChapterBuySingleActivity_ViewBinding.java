/*
 * Connects ChapterBuySingleActivity's views and click handlers by id from a root view and releases
 * them on unbind. The constructor fills the target's view fields and attaches debounced listeners
 * that call help and OnClick. unbind nulls those fields and detaches the listeners, and may run
 * only once per binding.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class ChapterBuySingleActivity_ViewBinding implements Unbinder {
  private ChapterBuySingleActivity target;

  private View readerBuyHelpView;

  private View ivCloseView;

  @UiThread
  public ChapterBuySingleActivity_ViewBinding(ChapterBuySingleActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterBuySingleActivity_ViewBinding(final ChapterBuySingleActivity target, View source) {
    this.target = target;

    View view;
    target.priceTips = Utils.findRequiredViewAsType(source, R.id.reader_price_tips, "field 'priceTips'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.reader_buy_price, "field 'price'", TextView.class);
    target.redPackageBalanceText = Utils.findRequiredViewAsType(source, R.id.reader_red_package_balance, "field 'redPackageBalanceText'", TextView.class);
    target.cashBalanceText = Utils.findRequiredViewAsType(source, R.id.reader_cash_balance, "field 'cashBalanceText'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.reader_btn_buy, "field 'buyButton'", Button.class);
    target.finalPayText = Utils.findRequiredViewAsType(source, R.id.reader_pay_price, "field 'finalPayText'", TextView.class);
    // The help view fills a field and also gets a click listener, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.reader_buy_help, "field 'helpImageView' and method 'help'");
    target.helpImageView = Utils.castView(view, R.id.reader_buy_help, "field 'helpImageView'", ImageView.class);
    readerBuyHelpView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling help.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'OnClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterBuySingleActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTips = null;
    target.price = null;
    target.redPackageBalanceText = null;
    target.cashBalanceText = null;
    target.buyButton = null;
    target.finalPayText = null;
    target.helpImageView = null;

    // Listeners are removed so the views no longer call into the activity.
    readerBuyHelpView.setOnClickListener(null);
    readerBuyHelpView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
