/*
 * Dialog that explains the rent and buy prices, the amounts to pay, the cash balance and the
 * red-package deduction. It can only be built through Builder: the setters store the amounts, and
 * create inflates dialog_price_help, fills each text and wires the close, help and tip actions.
 * Amounts are int values passed through StringUtils.parseFenToYuan before they go into format
 * strings. Sign-in state is checked at click time through AppCache.getUserEntity, so an action
 * leads to sign-in whenever no user is cached.
 */
package com.fensazo.mobile.newreader.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.buy.BuyHelpActivity;

public class PriceDescDialog extends BaseDialog {

    /**
     * Private, so instances come only from Builder.create.
     */
    private PriceDescDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        /**
         * Activity used for inflating, reading strings and starting other screens.
         */
        private Activity mContext;

        /**
         * Amounts that are never set stay 0 when create formats them.
         */
        private int rentPrice;
        private int rentPay;
        private int buyPrice;
        private int buyPay;
        private int cashBalance;
        private int deduction;
        private int deductionAmount;
        private float feeDeductionVip;
        private boolean isVip;
        private PurchaseInfo mPurchaseInfo;
        private int reqCode;

        public Builder(Activity context) {
            this.mContext = context;
        }

        public Builder setRentPrice(int price) {
            this.rentPrice = price;
            return this;
        }

        public Builder setRentPay(int pay) {
            this.rentPay = pay;
            return this;
        }

        public Builder setBuyPrice(int price) {
            this.buyPrice = price;
            return this;
        }

        public Builder setBuyPay(int pay) {
            this.buyPay = pay;
            return this;
        }

        public Builder setCashBalance(int cashBalance) {
            this.cashBalance = cashBalance;
            return this;
        }

        /**
         * Without this call, mPurchaseInfo stays null and reqCode stays 0 when the help or VIP
         * card screen is started.
         */
        public Builder setPurchaseInfo(PurchaseInfo purchaseInfo, int reqCode) {
            this.mPurchaseInfo = purchaseInfo;
            this.reqCode = reqCode;
            return this;
        }

        /**
         * For VIP users, feeDeductionVip picks the tip text: 0 selects the plain no-deduction
         * message.
         */
        public Builder setRpDeduction(boolean isVip, int deduction, int deductionAmount, float feeDeductionVip) {
            this.deduction = deduction;
            this.deductionAmount = deductionAmount;
            this.feeDeductionVip = feeDeductionVip;
            this.isVip = isVip;
            return this;
        }

        /**
         * Can be called more than once; each call builds a new dialog and view from the current
         * field values.
         */
        public PriceDescDialog create() {
            // Declared final so the click lambdas below can dismiss it.
            final PriceDescDialog dialog = new PriceDescDialog(mContext, R.style.CommentDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_price_help, null);

            ImageView close = view.findViewById(R.id.price_help_close);
            TextView rentPriceText = view.findViewById(R.id.price_help_rent_price);
            TextView rentPayText = view.findViewById(R.id.price_help_rent_pay);
            TextView buyPriceText = view.findViewById(R.id.price_help_buy_price);
            TextView redPackageTipText = view.findViewById(R.id.price_help_red_package_tip);
            ImageView redPackageHelpImage = view.findViewById(R.id.price_help_red_package_help);
            TextView buyPayText = view.findViewById(R.id.price_help_buy_pay);
            TextView cashBalanceText = view.findViewById(R.id.price_help_cash_balance);

            close.setOnClickListener((v) -> dialog.dismiss());

            // Signed-in users open the purchase help screen with the stored purchase info and
            // reqCode, and everyone else goes to sign-in; the dialog stays open in both cases.
            redPackageHelpImage.setOnClickListener((v) -> {
                if(AppCache.getUserEntity() != null) {
                    BuyHelpActivity.start(mContext, mPurchaseInfo, reqCode);
                } else {
                    SignInActivity.start(mContext);
                }
            });

            rentPriceText.setText(StringUtils.getFormatStr(R.string.rent_price, StringUtils.parseFenToYuan(rentPrice)));
            rentPayText.setText(StringUtils.getFormatStr(R.string.rent_pay_price, StringUtils.parseFenToYuan(rentPay)));
            buyPriceText.setText(StringUtils.getFormatStr(R.string.buy_price, StringUtils.parseFenToYuan(buyPrice)));

            buyPayText.setText(StringUtils.getFormatStr(R.string.buy_pay_price, StringUtils.parseFenToYuan(buyPay)));
            cashBalanceText.setText(StringUtils.getFormatStr(R.string.cash_balance, StringUtils.parseFenToYuan(cashBalance)));

            // The deduction text rp appears in all three tip variants below.
            String rp = StringUtils.parseFenToYuan(deduction);

            // VIP tips show rp and deductionAmount; a nonzero feeDeductionVip also adds its value,
            // in an HTML message.
            if(isVip) {
                if(feeDeductionVip == 0f) {
                    // Plain text, not parsed as HTML.
                    redPackageTipText.setText(mContext.getString(R.string.buy_rp_tips_no_deduction, rp, StringUtils.parseFenToYuan(deductionAmount)));
                } else {
                    redPackageTipText.setText(Html.fromHtml(mContext.getString(R.string.buy_rp_tips_deduction, rp, StringUtils.parseFenToYuan(deductionAmount), FormatUtils.getNumberFormat(feeDeductionVip, 1))));
                }
            } else {
                // Non-VIP users see the VIP deduction rate inside the tip, and the tip becomes
                // clickable.
                redPackageTipText.setText(Html.fromHtml(StringUtils.getFormatStr(R.string.buy_red_package_tips, rp, mContext.getString(R.string.vip_deduction, FormatUtils.getNumberFormat(feeDeductionVip, 1)))));

                // Opens the VIP card screen when signed in, or sign-in otherwise, and dismisses
                // the dialog in both cases.
                redPackageTipText.setOnClickListener((v) -> {
                    if(AppCache.getUserEntity() != null){
                        VIPCardActivity.start(mContext, reqCode);
                    }else {
                        SignInActivity.start(mContext);
                    }

                    dialog.dismiss();
                });
            }

            // The content view is set before BaseDialog.setButtomParam is applied.
            dialog.setContentView(view);
            dialog.setButtomParam();

            return dialog;
        }
    }

}
