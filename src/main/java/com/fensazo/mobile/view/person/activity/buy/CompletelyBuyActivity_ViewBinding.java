/*
 * Connects CompletelyBuyActivity's annotated fields and click methods to its layout. The
 * constructor looks up each view by id and writes it into the activity's package-visible fields.
 * Clickable views get listeners that call the matching activity method. The found views are kept
 * so unbind can remove their listeners and clear every reference once the screen is done.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.mobile.R;

public class CompletelyBuyActivity_ViewBinding implements Unbinder {

    private CompletelyBuyActivity target;
    private View deductionView;
    private View payView;
    private View helpView;
    private View closeView;
    private View couponLayoutView;

    @UiThread
    public CompletelyBuyActivity_ViewBinding(CompletelyBuyActivity activity) {
        // With only the activity given, the window's decor view is the root for every id lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CompletelyBuyActivity_ViewBinding(final CompletelyBuyActivity target, View source) {
        this.target = target;

        target.priceTextView = Utils.findRequiredViewAsType(source,
                R.id.buy_book_price, "field 'priceTextView'", TextView.class);

        target.couponTextView = Utils.findRequiredViewAsType(source,
                R.id.buy_book_coupon, "field 'couponTextView'", TextView.class);

        // A single lookup serves both the deduction text field and its click handler, so the view
        // is cast afterwards instead of looked up twice.
        deductionView = Utils.findRequiredView(source,
                R.id.buy_book_deduction, "field 'deductionTextView' and method 'OnBuyVip'");

        target.deductionTextView = Utils.castView(deductionView,
                R.id.buy_book_deduction, "field 'deductionTextView'", TextView.class);

        // The debouncing listener drops taps that come too quickly after another, so a double tap
        // does not open two VIP screens.
        deductionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnBuyVip();
            }
        });
        target.shouldPayTextView = Utils.findRequiredViewAsType(source,
                R.id.buy_book_balance, "field 'shouldPayTextView'", TextView.class);

        target.cashBalanceTextView = Utils.findRequiredViewAsType(source,
                R.id.buy_cash_rest, "field 'cashBalanceTextView'", TextView.class);

        payView = Utils.findRequiredView(source,
                R.id.buy_book_buy_btn, "field 'payButton' and method 'buy'");

        target.payButton = Utils.castView(payView,
                R.id.buy_book_buy_btn, "field 'payButton'", Button.class);

        // Routes pay taps to buy, which may send the purchase request; debouncing keeps a fast
        // double tap from calling it twice.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.buy();
            }
        });

        // The help, close and voucher views have no fields; they are kept only so their listeners
        // can be removed in unbind.
        helpView = Utils.findRequiredView(source, R.id.buy_book_help,
                "method 'toHelp'");

        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toHelp();
            }
        });

        closeView = Utils.findRequiredView(source, R.id.buy_book_close,
                "method 'close'");

        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });

        couponLayoutView = Utils.findRequiredView(source, R.id.buy_book_coupon_layout,
                "method 'OnCouponSelect'");

        couponLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnCouponSelect();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompletelyBuyActivity target = this.target;
        // Clearing target first means a second unbind fails here at once, before touching views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priceTextView = null;
        target.couponTextView = null;
        target.deductionTextView = null;
        target.shouldPayTextView = null;
        target.cashBalanceTextView = null;
        target.payButton = null;

        // Removing the listeners drops the click closures that hold the activity, and then the
        // view references are released.
        deductionView.setOnClickListener(null);
        deductionView = null;

        payView.setOnClickListener(null);
        payView = null;

        helpView.setOnClickListener(null);
        helpView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
    }
}
