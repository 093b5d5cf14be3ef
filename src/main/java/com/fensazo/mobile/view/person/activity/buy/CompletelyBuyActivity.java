/*
 * Shows a bottom-sheet purchase screen for a whole book and completes the purchase. When the
 * screen opens, initData asks the server for pre-payment figures. When that answer arrives, a
 * second request loads vouchers whose threshold is the cash amount due. The first voucher returned
 * is selected by default, the price, deduction and balance texts are drawn, and the pay button is
 * made clickable. purchaseInfo and selectTicket are the shared state read by the click handlers,
 * the voucher picker result and the redraw in setViewData. Every money value is an integer in fen
 * and is divided by 100 for display in yuan.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.enums.VoucherSceneEnum;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.BuyBookEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.CouponSelectActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.DiscountTicket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买整书页
 */

public class CompletelyBuyActivity extends BaseActivity {

    /**
     * Intent key shared by start, which writes the book, and initView, which reads it back.
     */
    private static final String EXTRA_BOOK_INFO = "bookInfo";
    /**
     * Request codes for the help and VIP card screens; onActivityResult matches them to forward a
     * successful purchase to the caller.
     */
    private static final int BUY_HELP = 0x01;
    private static final int BUY_VIP_CARD = 0x03;
    @BindView(R.id.buy_book_price) TextView priceTextView;
    @BindView(R.id.buy_book_coupon) TextView couponTextView;        //抵扣券
    @BindView(R.id.buy_book_deduction) TextView deductionTextView;  //抵扣
    @BindView(R.id.buy_book_balance) TextView shouldPayTextView;    //应付金额
    @BindView(R.id.buy_cash_rest) TextView cashBalanceTextView;            //现金余额
    @BindView(R.id.buy_book_buy_btn) Button payButton;              //购买按钮
    private BookInfo mBookInfo;
    /**
     * Stays null until the pre-payment request succeeds; buy, toHelp and setViewData dereference
     * it without a check.
     */
    private PurchaseInfo purchaseInfo;
    /**
     * Null means no voucher is applied, and the amount due is then reduced by 0.
     */
    private DiscountTicket selectTicket;            //当前选择的券
    /**
     * close reports RESULT_OK only when this flag is true; otherwise closing returns no result.
     */
    private boolean isNeedUpdate = false;           //是否需要更新本地的书籍信息
    @Override
    protected int getLayout() {
        return R.layout.activity_completely_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The book must be present, because both the pre-payment and purchase requests read its
        // id.
        mBookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK_INFO);
        setLayoutGravity();
    }

    /**
     * 设置界面从底部弹出
     */
    private void setLayoutGravity() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full width, wrapped height and bottom gravity make the window sit at the bottom of the
        // screen like a sheet.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);

        //点击界面外可以消失
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        //获取预支付数据
        getPurChaseInfo();
    }

    public static void start(Activity activity, BookInfo bookInfo, int reqCode) {
        Intent intent = new Intent(activity, CompletelyBuyActivity.class);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        // Started for a result so the caller learns of a purchase through RESULT_OK.
        activity.startActivityForResult(intent, reqCode);
    }

    /**
     * 点击购买
     */
    @OnClick(R.id.buy_book_buy_btn)
    void buy() {
        // Example: 500 fen due, a 200 fen voucher and a 250 fen balance give 300 > 250, so the
        // recharge dialog opens and no purchase request is sent.
        int money = selectTicket == null ? 0 : selectTicket.getMoney();
        //付款大于现金余额时
        if (purchaseInfo.getCashPaymentAmount() - money > purchaseInfo.getCashBeforeBalance()) {
            App.showRechargeDialog((Activity) mContext, 0);
            return;
        }
        // The body carries book_id and, only when a voucher is selected, voucher_id; on success
        // the caller gets RESULT_OK and the sheet closes.
        new HttpRequest<BuyBookEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("book_id", mBookInfo.getId());
                if (selectTicket != null) {
                    paramsMap.put("voucher_id", selectTicket.getId());
                }
                return new Gson().toJson(paramsMap);
            }

            @Override
            protected void onSuccess(BuyBookEntity entity) {
                ToastUtils.showSingleToast("购买成功");
                CompletelyBuyActivity.this.setResult(RESULT_OK);
                CompletelyBuyActivity.this.finish();
            }
        }.start(HomeService.class ,"purChaseBook");
    }

    /**
     * 点击进入购买帮助页
     */
    @OnClick(R.id.buy_book_help)
    void toHelp() {
        // Passes the current pre-payment data to the help page; if that page reports RESULT_OK,
        // onActivityResult forwards it and closes this sheet.
        BuyHelpActivity.start(this, purchaseInfo, BUY_HELP);
    }

    @OnClick(R.id.buy_book_close)
    void close() {
        if (isNeedUpdate) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * 获取整书预支付信息
     */
    public void getPurChaseInfo() {
        new HttpRequest<BuyBookEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("book_id", mBookInfo.getId());
                return new Gson().toJson(paramsMap);
            }

            @Override
            protected void onSuccess(BuyBookEntity entity) {
                // Stored before the voucher request so the views and click handlers all read the
                // same figures.
                CompletelyBuyActivity.this.purchaseInfo = entity.getData();
                // The cash amount due becomes the voucher threshold, so only vouchers usable for
                // this price are queried.
                getDiscountTicket(CompletelyBuyActivity.this.purchaseInfo.getCashPaymentAmount());
            }
        }.start(HomeService.class, "purChaseBookPrepare");
    }

    /**
     * 获取当前书籍可用的抵扣券
     */
    private void getDiscountTicket(final int needToPay) {
        new HttpRequest<UserDiscountTicketEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> paramsMap = new HashMap<>();
                // Asks for the first page of at most 10 vouchers for the whole-book scene.
                paramsMap.put("scene", VoucherSceneEnum.AVBOOK.getIndex());
                paramsMap.put("threshold", needToPay);
                paramsMap.put("page_no", 1);
                paramsMap.put("page_size", 10);
                return new Gson().toJson(paramsMap);
            }

            @Override
            protected void onSuccess(UserDiscountTicketEntity entity) {
                List<DiscountTicket> tickets = new ArrayList<>();
                if (entity.getData() != null && !entity.getData().isEmpty()) {
                    for (UserDiscountTicketEntity.DataBean ticket : entity.getData()) {
                        tickets.add(PersonConvert.convertDiscountTicket(ticket));
                    }
                }
                // The first returned voucher is applied automatically; an empty or null list
                // clears any earlier choice.
                if (!tickets.isEmpty()) {
                    selectTicket = tickets.get(0);
                } else {
                    selectTicket = null;
                }

                setViewData();
                updateCouponText();
                // Paying becomes possible only after both requests have succeeded, which
                // guarantees purchaseInfo is set when buy runs.
                payButton.setClickable(true);
            }
        }.start(UserService.class, "querySceneDiscountTicket");
    }

    private void setViewData() {
        // Example: a fee price of 1000 fen with a discount of 0.8 gives 800; a VIP discount of 0.5
        // lowers it to 400, shown as 4 yuan.
        float rentPrice = purchaseInfo.getFeePrice() * purchaseInfo.getFeeDiscount();

        /*
         *计算折扣
         */
        float temp = rentPrice;
        if (purchaseInfo.getFeeDiscountVip() != null) {
            temp *= purchaseInfo.getFeeDiscountVip().floatValue();
        }
        priceTextView.setText(
                "价格:" + FormatUtils.getFormatCash(temp / 100.0F) + "元"
        );

        /*
         *应付款
         */
        int money = selectTicket == null ? 0 : selectTicket.getMoney();
        // The amount due after the voucher is coloured through HTML markup, which is why
        // Html.fromHtml is used instead of plain text.
        String payInfo = "应付余额：<font color=\"#FD5F3F\">"
                + FormatUtils.getFormatCash((purchaseInfo.getCashPaymentAmount() - money) / 100.0F)
                +"</font>元";
        shouldPayTextView.setText(Html.fromHtml(payInfo));
        /*
         *现金余额
         */
        cashBalanceTextView.setText("现金余额：" + FormatUtils.getFormatCash(
                purchaseInfo.getCashBeforeBalance() / 100.0F) + "元"
        );

        /*
         *抵扣信息
         */
        if (purchaseInfo.getVipPrivilege() == null) {
            //说明当前不是VIP
            String deduction = "红包抵扣：" + FormatUtils.getFormatCash(
                    purchaseInfo.getBonusPaymentAmount() / 100.0F
            ) + "元 （<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
            // No VIP privilege means the user is not a VIP, so only the bonus amount appears, with
            // an underlined prompt to open VIP.
            deductionTextView.setText(Html.fromHtml(deduction));
        } else if (purchaseInfo.getFeeDeductionVip() != null) {
            //是VIP且有抵扣倍数
            String deduction = "红包抵扣：" +
                    FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount() / 100.0F)
                    + "元抵扣" + FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount() / 100.0F)
                    + "元 （<font color=\"#FD5F3F\">VIP" + FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip(), 1)
                    +"倍</font>）";
            // For a VIP with a deduction multiplier, the bonus amount, the deducted amount and the
            // multiplier to one decimal place are shown.
            deductionTextView.setText(Html.fromHtml(deduction));
        } else {
            /*
             *是VIP但没有抵扣倍数
             */
            String deduction = "红包抵扣：" +
                    FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount() / 100.0F)
                                    + "元抵扣" + FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount() / 100.0F)
                                            + "元";
            // For a VIP without a multiplier, the bonus and deducted amounts are shown with no
            // multiplier tag.
            deductionTextView.setText(Html.fromHtml(deduction));
        }
        //根据现金余额和购价关系更新文案
        if (purchaseInfo.getCashPaymentAmount() - money <= purchaseInfo.getCashBeforeBalance()) {
            // Uses the same voucher-adjusted comparison as buy, so the label matches what a tap
            // will do: pay now, or recharge first.
            payButton.setText("确认支付");
        } else {
            payButton.setText("充值并支付");
        }
    }

    /**
     * The voucher amount is converted from fen to yuan; the text shows none when no voucher is
     * selected.
     */
    private void updateCouponText() {
        if (selectTicket != null) {
            couponTextView.setText(
                    "抵扣券：" + StringUtils.parseFenToYuan(selectTicket.getMoney()) + "元"
            );
        } else {
            couponTextView.setText("抵扣券：无");
        }
    }

    @OnClick(R.id.buy_book_coupon_layout)
    protected void OnCouponSelect() {
        // Before the pre-payment data arrives there is no price to filter by, so the tap is
        // ignored.
        if (purchaseInfo != null) {
            CouponSelectActivity.startForResult(this, purchaseInfo.getFeePrice(), VoucherSceneEnum.AVBOOK.getIndex());
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so the isNeedUpdate result is reported on both
        // paths.
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase finished on the help or VIP card screen ends this sheet too and passes
        // RESULT_OK up to the caller.
        if (requestCode == BUY_HELP && resultCode == RESULT_OK) {
            //购买成功，回传结果
            setResult(Activity.RESULT_OK);
            finish();
        }
        if (requestCode == BUY_VIP_CARD && resultCode == RESULT_OK) {
            //购买成功，回传结果
            setResult(Activity.RESULT_OK);
            finish();
        }
        //选券返回
        if (requestCode == 16 && resultCode == 16) {
            // A returned voucher replaces the selection and a missing one clears it; both texts
            // are redrawn so the amount due and the label stay consistent.
            Serializable serializable = data.getSerializableExtra("selectTicket");
            if (serializable != null) {
                selectTicket = (DiscountTicket) serializable;
            } else {
                selectTicket = null;
            }
            setViewData();
            updateCouponText();
        }
    }

    @OnClick(R.id.buy_book_deduction)
    protected void OnBuyVip() {
        // A logged-in user goes to the VIP card screen for a result; otherwise the sign-in screen
        // opens, and no result comes back to this sheet.
        if (AppCache.getUserEntity() != null) {
            VIPCardActivity.start((Activity) mContext, BUY_VIP_CARD);
        } else {
            SignInActivity.start(mContext);
        }
    }
}
