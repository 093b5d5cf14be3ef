/*
 * Wires BuyChapterActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each required view by id and casts it. It assigns each one into the activity's
 * package-visible fields and attaches debounced listeners that call vip() and help(). unbind
 * reverses this by clearing every field and both listeners. It works only once, because the target
 * reference is cleared first.
 */
package com.fensazo.mobile.reader;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class BuyChapterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that is how a second unbind is detected.
   */
  private BuyChapterActivity target;

  /**
   * Kept only so unbind can remove the click listeners they carry.
   */
  private View buyTipsView;
  private View helpView;

  @UiThread
  public BuyChapterActivity_ViewBinding(BuyChapterActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyChapterActivity_ViewBinding(final BuyChapterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or has a different view type.
    target.readerTitle = Utils.findRequiredViewAsType(source, R.id.reader_buy_title, "field 'readerTitle'", TextView.class);
    target.readerContent = Utils.findRequiredViewAsType(source, R.id.reader_buy_summary, "field 'readerContent'", TextView.class);
    target.priceTips = Utils.findRequiredViewAsType(source, R.id.reader_price_tips, "field 'priceTips'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.reader_buy_price, "field 'price'", TextView.class);
    target.redPackageBalanceText = Utils.findRequiredViewAsType(source, R.id.reader_red_package_balance, "field 'redPackageBalanceText'", TextView.class);
    target.cashBalanceText = Utils.findRequiredViewAsType(source, R.id.reader_cash_balance, "field 'cashBalanceText'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.reader_btn_buy, "field 'buyButton'", Button.class);
    target.batchButton = Utils.findRequiredViewAsType(source, R.id.reader_btn_buy_batch, "field 'batchButton'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.reader_buy_auto, "field 'checkBox'", CheckBox.class);
    // One lookup serves both the field and the click handler for the VIP tip.
    view = Utils.findRequiredView(source, R.id.reader_buy_vip, "field 'buyTips' and method 'vip'");
    target.buyTips = Utils.castView(view, R.id.reader_buy_vip, "field 'buyTips'", TextView.class);
    buyTipsView = view;
    // The debouncing listener stops rapid repeated taps from calling vip() more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vip();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.reader_root, "field 'rootLayout'", LinearLayout.class);
    target.finalPayText = Utils.findRequiredViewAsType(source, R.id.reader_pay_price, "field 'finalPayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reader_buy_help, "field 'helpImageView' and method 'help'");
    target.helpImageView = Utils.castView(view, R.id.reader_buy_help, "field 'helpImageView'", ImageView.class);
    helpView = view;
    // Same debounced wiring for the help icon, so one quick double tap opens only one help dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyChapterActivity target = this.target;
    // A second call fails fast instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readerTitle = null;
    target.readerContent = null;
    target.priceTips = null;
    target.price = null;
    target.redPackageBalanceText = null;
    target.cashBalanceText = null;
    target.buyButton = null;
    target.batchButton = null;
    target.checkBox = null;
    target.buyTips = null;
    target.rootLayout = null;
    target.finalPayText = null;
    target.helpImageView = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    buyTipsView.setOnClickListener(null);
    buyTipsView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
