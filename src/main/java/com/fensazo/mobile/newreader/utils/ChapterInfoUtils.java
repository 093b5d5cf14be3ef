/*
 * Fills the purchase and rent dialogs of a chapter from a PurchaseInfo whose amounts are in fen,
 * with cash values divided by 100 for the yuan text. The button offers a direct buy or rent when
 * the cash payment fits the cash balance, and a top-up otherwise. The bonus line changes with the
 * VIP state.
 */
package com.fensazo.mobile.newreader.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

public class ChapterInfoUtils {
    /**
     * 设置单个章节的购买信息
     */
    public static void setBuyInfo(Activity activity, PurchaseInfo purchaseInfo, TextView tvBalance, TextView tvTotalBuy, TextView tvPay, Button btnBuy, TextView tvCardNum, final int requestCode) {
        // A null PurchaseInfo leaves every view unchanged.
        if (purchaseInfo == null) {
            return ;
        }
        //现金账户的钱
        int cashBalance = DataKit.getInt(purchaseInfo.getCashBeforeBalance());
        int cashAmountCharge = DataKit.getInt(purchaseInfo.getCashPaymentAmount());
        // A payment of 150 fen becomes 1.5 before formatting.
        float cashAmount = cashAmountCharge / 100.0f;
        tvBalance.setText("现金余额：" + StringUtils.parseFenToYuan(cashBalance) + "元");
        // The shown total adds the bonus deduction to the cash payment, so 150 cash plus 50
        // deduction becomes 2.0 before formatting.
        int totalCost = purchaseInfo.getCashPaymentAmount() + purchaseInfo.getBonusDeductionAmount();
        float avgCost = totalCost / 100.0f;
        String avgRent = FormatUtils.getFormatCash(avgCost);
        tvTotalBuy.setText(avgRent + "元");
        tvPay.setText("应付金额：" + FormatUtils.getFormatCash(cashAmount) + "元");
        // Equal amounts still count as affordable; for example, 150 owed against 150 held shows
        // the buy text.
        if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {
            btnBuy.setText(FormatUtils.getFormatCash(cashAmount) + "元购买本章");
        } else {
            btnBuy.setText("充值并购买");
        }
        if (purchaseInfo.getVipPrivilege() == null) {//红包不支持VIP
            String cardNum = StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount());
            // Without VIP data the text invites the user to open VIP, and that part becomes a link
            // to VIPCardActivity with requestCode.
            String contents = "红包抵扣："+ cardNum + "元（开通VIP抵扣翻倍）";
            SpannableString ss = new SpannableString(contents);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    VIPCardActivity.start(activity, requestCode);
                }
            };
            // The start skips the five-character label, the amount and the two characters after
            // it, and the end drops the closing bracket. With an amount text of length 4 the span
            // starts at 11 and covers only the VIP invitation.
            ss.setSpan(clickableSpan, cardNum.length()+ 7, ss.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF16AEC2"))
                    , cardNum.length()+ 7, ss.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tvCardNum.setMovementMethod(LinkMovementMethod.getInstance());
            tvCardNum.setText(ss);
        } else {//支持VIP
            // A non-null VIP deduction factor means the privilege applied, so the multiplier is
            // appended; otherwise only the two bonus amounts show.
            if (purchaseInfo.getFeeDeductionVip() != null) {//VIP特权已使用
                StringBuilder contents = new StringBuilder();
                contents.append("红包抵扣：");
                contents.append(StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount().intValue()));
                contents.append("元抵扣");
                contents.append(StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount().intValue()));
                contents.append("元（<font color=\"#FFFD5F3F\">VIP");
                // The multiplier is shown with one decimal inside a colored font tag that
                // Html.fromHtml turns into styling.
                String fee = FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip().floatValue(), 1);
                contents.append(fee);
                contents.append("倍</font>）");
                tvCardNum.setText(Html.fromHtml(contents.toString()));
            } else {//VIP特权未使用
                StringBuilder contents = new StringBuilder();
                contents.append("红包抵扣：");
                contents.append(StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount().intValue()));
                contents.append("元抵扣");
                contents.append(StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount().intValue()));
                contents.append("元");
                tvCardNum.setText(Html.fromHtml(contents.toString()));
            }
        }
    }

    /**
     * 设置章节概要
     */
    public static void setChapterSummary(ChapterInfo chapterInfo, TextView tvTitle, TextView tvContent) {
            tvTitle.setText(chapterInfo.getTitle());
            tvContent.setText(chapterInfo.getContent());
    }

    /**
     * Uses the same cash conversion and affordability test as setBuyInfo, for renting. data must
     * not be null, since it is read without a check.
     */
    public static void setRentInfo(ReadBookActivity activity, PurchaseInfo data, TextView tvPrice, TextView tvBalance, Button btnPay, TextView tvCardNum, CheckBox checkBox) {
        //现金账户的钱

        int cashAmountCharge = DataKit.getInt(data.getCashPaymentAmount());
        float cashAmount = cashAmountCharge / 100.0f;
        String formatCash = FormatUtils.getFormatCash(cashAmount);
        int cashBalance = DataKit.getInt(data.getCashBeforeBalance());
        tvBalance.setText("现金余额：" + StringUtils.parseFenToYuan(cashBalance) + "元");
        tvPrice.setText("租书价格：" + formatCash + "元");
        if (DataKit.getInt(data.getCashPaymentAmount()) <= DataKit.getInt(data.getCashBeforeBalance())) {
            btnPay.setText(formatCash + "元租借本章");
        } else {
            btnPay.setText("充值并租借");
        }
    }
}
