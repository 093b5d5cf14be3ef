/*
 * Builds a bottom dialog for buying a whole book. create inflates the main layout, and showing the
 * dialog runs getPurChaseInfo, which loads pricing into feeBean. It then chains getDiscountTicket,
 * which picks a voucher and fills the views. The help icon swaps the same dialog to a
 * bonus-deduction detail layout, and closing that detail swaps back. buyBook either opens the
 * recharge dialog or posts the purchase with the chosen voucher, then reports success through
 * BuyListener.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.enums.VoucherSceneEnum;
import com.fensazo.mobile.http.entity.home.BuyBookEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.CouponSelectActivity;
import com.fensazo.mobile.view.person.activity.GetVIPActivity;
import com.fensazo.mobile.view.person.convert.PersonConvert;
import com.fensazo.mobile.view.person.entity.DiscountTicket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订阅作品界面
 */
public class BuyBookDialog extends BaseDialog {

    public BuyBookDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the book id, view references, loaded pricing and the chosen voucher. All UI steps read
     * this shared state.
     */
    public static class Builder {
        private Context mContext;
        /**
         * 作品bookId
         */
        private String bookId;

        /**
         * The one dialog instance shared by create and createDetail; each call replaces its
         * content view instead of opening a second window.
         */
        private BuyBookDialog buyBookDialog;

        private ImageView help;
        /**
         * 价格名称
         */
        private TextView buy_book_price;
        /**
         * 可获得红包抵扣金额
         */
        private TextView buy_book_deduction;
        /**
         * 应付余额
         */
        private TextView buy_book_balance;
        /**
         * 现金余额
         */
        private TextView buy_cash_rest;
        /**
         * 优惠券金额
         */
        private TextView buy_book_coupon;
        /**
         * 优惠券布局
         */
        private LinearLayout couponLayout;

        private ImageView buyClose;

        private ImageView detailClose;

        private Button buyBotton;

        /**
         * Stays null until purChaseBookPrepare succeeds. Amounts are divided by 100 for yuan
         * display, and setViewData, buyBook and the coupon click all read it without a null check.
         */
        PurchaseInfo feeBean;
        /**
         * 红包抵扣详情
         */
        private FrameLayout backFrameLayout;
        /**
         * 红包余额
         */
        private TextView red_package_balance;
        /**
         * 抵扣上限
         */
        private TextView red_package_limit;

        private TextView tv_reduction;
        /**
         * 优惠券信息
         */
        private DiscountTicket selectTicket;


        /**
         * Optional; it is only called, with true, after a successful purchase.
         */
        private BuyListener buyListener;

        public Builder(Context mContext, String bookId){
            this.mContext = mContext;
            this.bookId = bookId;
        }

        /**
         * Each call inflates fresh views and rebinds every field, so a later call replaces the
         * views from the previous one.
         */
        public BuyBookDialog create(){
            if (null == buyBookDialog){
                buyBookDialog = new BuyBookDialog(mContext,R.style.CommentDialog);
            }
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_book,null);
            help = (ImageView) view.findViewById(R.id.buy_book_help);
            buyClose = (ImageView) view.findViewById(R.id.buy_book_close);
            buyBotton = (Button) view.findViewById(R.id.buy_book_buy_btn);
            buy_book_price = (TextView) view.findViewById(R.id.buy_book_price);
            buy_book_deduction = (TextView) view.findViewById(R.id.buy_book_deduction);
            buy_book_balance = (TextView) view.findViewById(R.id.buy_book_balance);
            buy_cash_rest = (TextView) view.findViewById(R.id.buy_cash_rest);
            couponLayout = (LinearLayout) view.findViewById(R.id.buy_book_coupon_layout);
            buy_book_coupon = (TextView) view.findViewById(R.id.buy_book_coupon);
            // Pricing is fetched on each show, so reopening the dialog reloads prices and resets
            // the voucher choice.
            buyBookDialog.setOnShowListener(dialog -> getPurChaseInfo());
            // mContext must be an Activity because of the cast. A logged-out user is sent to
            // sign-in instead of the VIP page.
            buy_book_deduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 开通VIP
                    if(AppCache.getUserEntity() != null){
                        GetVIPActivity.startForResult((Activity) mContext);
                    }else {
                        SignInActivity.start(mContext);
                    }

                }
            });
            // Swaps the same dialog to the detail layout and fills it from the already-loaded
            // feeBean.
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 红包抵扣信息
                    createDetail().show();
                }
            });
            buyClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyBookDialog.dismiss();
                }
            });
            buyBotton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyBook();
                }
            });
            // The cash amount still to pay is passed as the voucher threshold. setSelectTicket is
            // the public way to apply a picked ticket.
            couponLayout.setOnClickListener(v -> {
                // 选择优惠券
                CouponSelectActivity.startForResult((Activity) mContext, feeBean.getCashPaymentAmount().intValue(), VoucherSceneEnum.AVBOOK.getIndex());
            });
            buyBookDialog.setContentView(view);
            buyBookDialog.setButtomParam();
            return buyBookDialog;
        }

        /**
         * 红包抵扣详情页
         */
        private BuyBookDialog createDetail(){
            // Reuses the shared dialog, so this layout replaces the purchase layout and the fields
            // bound by create keep pointing at the old, detached views.
            if (null == buyBookDialog){
                buyBookDialog = new BuyBookDialog(mContext,R.style.CommentDialog);
            }
            final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_detail,null);
            detailClose = (ImageView) view.findViewById(R.id.red_package_close);
            backFrameLayout = (FrameLayout) view.findViewById(R.id.red_package_back);
            red_package_balance = (TextView) view.findViewById(R.id.red_package_balance);
            red_package_limit = (TextView) view.findViewById(R.id.red_package_limit);
            tv_reduction = (TextView) view.findViewById(R.id.tv_reduction);
            // If pricing has not loaded, the balance, limit and deduction texts keep their layout
            // defaults.
            if (feeBean != null){
                red_package_balance.setText("红包余额："+ FormatUtils.getFormatCash((float)feeBean.getBonusBeforeBalance()/100)+"元");
                // Limit = price × discount × deduction ratio, then × VIP discount when present.
                // Example: 1000 × 0.8 × 0.5 = 400, × 0.9 = 360, giving 3.6 元.
                float limit = (float) feeBean.getFeePrice() * feeBean.getFeeDiscount() * feeBean.getFeeDeduction();
                // VIP折扣后的抵扣上限
                limit = feeBean.getFeeDiscountVip() != null ? limit * feeBean.getFeeDiscountVip() : limit;
                red_package_limit.setText("抵扣上限："+ FormatUtils.getFormatCash(limit/100)+"元");
                // A user with no VIP privilege sees the bonus amount plus a grey, underlined
                // prompt to double it. A VIP user with a deduction multiplier sees the paid and
                // deducted amounts with that multiplier. Any other case gets plain text.
                if(feeBean.getVipPrivilege() == null){
                    String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100)+"元 （<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
                    tv_reduction.setText(Html.fromHtml(reduction));
                }else if(feeBean.getFeeDeductionVip() != null){
                    String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100) + "元抵扣" +FormatUtils.getFormatCash((float)feeBean.getBonusDeductionAmount()/100)+ "元 （<font color=\"#FD5F3F\">VIP"
                            +  FormatUtils.getNumberFormat(feeBean.getFeeDeductionVip(), 1)  +"倍</font>）";
                    tv_reduction.setText(Html.fromHtml(reduction));
                }else {
                    String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100) + "元抵扣" +FormatUtils.getFormatCash((float)feeBean.getBonusDeductionAmount()/100)+"元";
                    tv_reduction.setText(reduction);
                }
            }
            tv_reduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 开通VIP
                    if(AppCache.getUserEntity() != null){
                        GetVIPActivity.startForResult((Activity) mContext);
                    }else {
                        SignInActivity.start(mContext);
                    }
                }
            });
            // Back and close both rebuild the purchase layout and call setViewData to refill the
            // new views from the cached feeBean. They do not call setBtnText, so the coupon amount
            // shows the layout default.
            backFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 返回
                    create().show();
                    setViewData();
                }
            });
            detailClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 关闭
                    create().show();
                    setViewData();
                }
            });

            buyBookDialog.setContentView(view);
            buyBookDialog.setButtomParam();
            return buyBookDialog;
        }

        /**
         * 购买作品
         */
        private void buyBook(){
            // A recharge is needed when cash due minus the voucher exceeds the cash balance.
            // Example: 500 − 100 = 400 > 350 opens recharge, but with a balance of 400 the
            // purchase request is sent.
            int money = this.selectTicket == null ? 0 : this.selectTicket.getMoney();
            if((feeBean.getCashPaymentAmount() - money) > feeBean.getCashBeforeBalance()){ // 支付余额大于现金余额
                App.showRechargeDialog((Activity) mContext,0);
            }else {
                new HttpRequest<BuyBookEntity>(){

                    @Override
                    public String createJson() {
                        Map<String,Object> requestMap = new HashMap<>();
                        requestMap.put("book_id",bookId);
                        // voucher_id is sent only when a voucher is chosen, so the request without
                        // one carries book_id alone.
                        if (BuyBookDialog.Builder.this.selectTicket != null){
                        requestMap.put("voucher_id", BuyBookDialog.Builder.this.selectTicket.getId());
                        }
                        return new Gson().toJson(requestMap);
                    }

                    // The dialog is dismissed and the listener is notified only on success; a
                    // failed request leaves the dialog open.
                    @Override
                    protected void onSuccess(BuyBookEntity entity) {
                        super.onSuccess(entity);
                        buyBookDialog.dismiss();
                        ToastUtils.showSingleToast("购买成功");
                        if(buyListener != null){
                            buyListener.onBuy(true);
                        }
                    }
                }.start(HomeService.class,"purChaseBook");
            }
        }

        /**
         *  获取用户优惠券信息
         * @param needToPay 待支付金额，单位分
         */
        private void getDiscountTicket(final int needToPay){
            // Asks for the first page of up to 10 vouchers in the READCARD scene that meet the
            // needToPay threshold.
            new HttpRequest<UserDiscountTicketEntity>(){

                @Override
                public String createJson() {
                    Map<String,Object> requestMap = new HashMap<>();
                    requestMap.put("scene", VoucherSceneEnum.READCARD.getIndex());
                    requestMap.put("threshold", needToPay);
                    requestMap.put("page_no", 1);
                    requestMap.put("page_size", 10);
                    return new Gson().toJson(requestMap);
                }

                @Override
                protected void onSuccess(UserDiscountTicketEntity entity) {
                    super.onSuccess(entity);
                    List<DiscountTicket> ticketData = new ArrayList<>();
                    if (entity.getData() != null && !entity.getData().isEmpty()) {
                        for(UserDiscountTicketEntity.DataBean dataBean : entity.getData()) {
                            ticketData.add(PersonConvert.convertDiscountTicket(dataBean));
                        }
                    }
                    // The first returned voucher is selected automatically. An empty result clears
                    // any earlier choice to null.
                    if (!ticketData.isEmpty()){
                        BuyBookDialog.Builder.this.selectTicket = ticketData.get(0);
                    }else {
                        BuyBookDialog.Builder.this.selectTicket = null;
                    }
                    // setViewData recomputes the cash balance and button text for the voucher,
                    // then setBtnText shows the voucher amount.
                    setViewData();
                    setBtnText();
                }
            }.start(UserService.class,"querySceneDiscountTicket");
        }

        /**
         * 设置选中的优惠券金额
         */
        private void setBtnText(){
            if(null != selectTicket) {
                buy_book_coupon.setText(StringUtils.parseFenToYuan(selectTicket.getMoney())+"元");
            }else {
                buy_book_coupon.setText("0元");
            }
        }
        /**
         * 设置选中的优惠券
         */
        public void setSelectTicket(DiscountTicket selectTicket){
            // Replaces the auto-picked voucher and refreshes the balance, button text and coupon
            // amount. feeBean must already be loaded.
            this.selectTicket = selectTicket;
            setViewData();
            setBtnText();
        }

        /**
         * 获取购买作品信息
         */
        public void getPurChaseInfo(){
            // Without a book id, the method logs and returns before any request, leaving feeBean
            // null.
            if(StringUtils.isEmpty(bookId)){
                MyLog.e("没有设置bookId");
                return;
            }
            // The buy button and help icon stay disabled until pricing arrives, so neither can
            // read feeBean while it is still null.
            setClickable(false);
            new HttpRequest<BuyBookEntity>(){

                @Override
                public String createJson() {
                    Map<String,Object> requestMap = new HashMap<>();
                    requestMap.put("book_id",bookId);
                    return new Gson().toJson(requestMap);
                }

                @Override
                protected void onSuccess(BuyBookEntity entity) {
                    super.onSuccess(entity);
                    feeBean = entity.getData();
                    setClickable(true);
                    // The voucher query is chained here so that feeBean is set before its
                    // onSuccess calls setViewData. The list price, not the cash due, is used as
                    // the threshold.
                    getDiscountTicket(feeBean.getFeePrice());
                }
            }.start(HomeService.class,"purChaseBookPrepare");
        }

        /**
         * 设置购买按钮是是否可点击
         */
        private void setClickable(boolean clickable){
            buyBotton.setClickable(clickable);
            help.setClickable(clickable);
        }
        /**
         * 布局数据
         */
        private void setViewData(){
            // Shown price = price × discount, then × VIP discount if present. Example: 1000 × 0.8
            // = 800, × 0.9 = 720, shown as 7.2 元.
            float limit = (float) feeBean.getFeePrice() * feeBean.getFeeDiscount();
            // vip优惠
            limit = feeBean.getFeeDiscountVip() != null ? limit * feeBean.getFeeDiscountVip() : limit;
            buy_book_price.setText("价格:"+FormatUtils.getFormatCash(limit/100)+"元");
            String residue = "应付余额：<font color=\"#FD5F3F\">"+FormatUtils.getFormatCash((float)feeBean.getCashPaymentAmount()/100)+"</font>元";
            buy_book_balance.setText(Html.fromHtml(residue));

            //计算优惠券使用后的金额差
            int ticketMoney = selectTicket == null ? 0 : selectTicket.getMoney();
            // The voucher is taken off the displayed cash balance. Example: 350 − 100 = 250, shown
            // as 2.5 元.
            buy_cash_rest.setText("现金余额："+FormatUtils.getFormatCash((feeBean.getCashBeforeBalance() - ticketMoney)/100.0F)+"元");
            if(feeBean.getVipPrivilege() == null){
                String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100)+"元 （<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
                buy_book_deduction.setText(Html.fromHtml(reduction));
            }else if(feeBean.getFeeDeductionVip() != null ){
                String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100) + "元抵扣" +FormatUtils.getFormatCash((float)feeBean.getBonusDeductionAmount()/100)+ "元 （<font color=\"#FD5F3F\">VIP"
                + FormatUtils.getNumberFormat(feeBean.getFeeDeductionVip(), 1)+"倍</font>）";
                buy_book_deduction.setText(Html.fromHtml(reduction));
            }else {
                String reduction = "红包抵扣："+FormatUtils.getFormatCash((float)feeBean.getBonusPaymentAmount()/100) + "元抵扣" +FormatUtils.getFormatCash((float)feeBean.getBonusDeductionAmount()/100)+"元";
                buy_book_deduction.setText(Html.fromHtml(reduction));
            }
            // Uses the same comparison as buyBook, so the label matches what a tap will do:
            // recharge first or pay directly.
            if((feeBean.getCashPaymentAmount() - ticketMoney) > feeBean.getCashBeforeBalance()){ // 支付余额大于现金余额
                // 充值并支付
               buyBotton.setText("充值并支付");
            }else {
                // 确认支付
               buyBotton.setText("确认支付");
            }
        }

        public void setBuyListener(BuyListener buyListener){
            this.buyListener = buyListener;
        }

        /**
         * Callback for the purchase outcome; this Builder only ever passes true.
         */
        public interface BuyListener{
            void onBuy(boolean isBuy);
        }
    }
}
