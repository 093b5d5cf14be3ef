/*
 * Explains how a red-packet deduction applies to a purchase. It reads a PurchaseInfo from the
 * launching intent and shows the balance, the deduction limit and the deducted amount in yuan,
 * converted from amounts in hundredths. It also marks the VIP state in the deduction line. Tapping
 * that line opens the VIP card page; if that page returns success, this screen returns success to
 * its own caller and closes.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

/**
 * 购买时红包抵扣帮助页面
 */
public class BuyHelpActivity extends BaseActivity {

    private static final String EXTRA_PURCHASE = "purchase";
    private static final int REQ_VIP_CARD = 1;

    @BindView(R.id.red_package_balance)
    TextView redPackageTextView;

    @BindView(R.id.red_package_limit)
    TextView limitTextView;

    @BindView(R.id.tv_reduction)
    TextView deductionTextView;

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PurchaseInfo purchaseInfo = (PurchaseInfo) getIntent().getSerializableExtra(EXTRA_PURCHASE);
        // Amounts arrive in hundredths of a yuan: a balance of 1234 reaches getFormatCash as
        // 12.34.
        redPackageTextView.setText("红包余额："+ FormatUtils.getFormatCash(purchaseInfo.getBonusBeforeBalance().intValue() / 100F)+"元");
        // The limit is price times discount times deduction ratio, still in hundredths. For
        // example, 500 × 0.8 × 0.5 = 200, which becomes 2.0 after the division below. intValue
        // drops any fraction of the price first.
        float limitNum = purchaseInfo.getFeePrice().intValue()*purchaseInfo.getFeeDiscount()*purchaseInfo.getFeeDeduction();
        // A VIP deduction multiplier, when present, switches on the extra VIP discount factor.
        if (purchaseInfo.getFeeDeductionVip()!=null){
            limitNum = limitNum*purchaseInfo.getFeeDiscountVip().floatValue();
        }
        limitTextView.setText("抵扣上限："+ FormatUtils.getFormatCash(limitNum/100)+"元");
        // There are three wordings. Non-VIP users get an underlined grey prompt to open VIP. VIP
        // users get the paid and deducted amounts, plus the multiplier in red when one exists.
        // Otherwise the plain amounts are shown.
        if (purchaseInfo.getVipPrivilege()==null){
            String autoMoney = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount().intValue() / 100F)+"元 （<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
            // Html.fromHtml turns the font and u tags into spans, so the prompt renders colored
            // and underlined.
            Spanned spanned = Html.fromHtml(autoMoney);
            deductionTextView.setText(spanned);
        }else{
            if (purchaseInfo.getFeeDeductionVip()!=null){
                String autoMoney = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount().intValue() / 100F)+"元抵扣"+FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount().intValue() / 100F)+"元 （<font color=\"#FD5F3F\">VIP"+FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip(),1)+"倍</font>）";
                Spanned spanned = Html.fromHtml(autoMoney);
                deductionTextView.setText(spanned);
            }else{
                String autoMoney = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount().intValue() / 100F)+"元抵扣"+FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount().intValue() / 100F)+"元";
                deductionTextView.setText(autoMoney);
            }
        }
    }
    @Override
    protected void initData() {
        deductionTextView.setOnClickListener(v->VIPCardActivity.start(this,REQ_VIP_CARD));
    }

    /**
     * The PurchaseInfo travels as a Serializable extra that initView reads back under the same
     * key. The caller gets this screen's result under its requestCode.
     */
    public static void start(Activity activity, PurchaseInfo info, int requestCode) {
        Intent intent = new Intent(activity, BuyHelpActivity.class);
        intent.putExtra(EXTRA_PURCHASE, info);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the VIP page is passed on; any other result leaves this
        // screen open.
        if (requestCode == REQ_VIP_CARD && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

}
