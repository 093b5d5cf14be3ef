/*
 * Runs a bottom-sheet purchase flow for buying a run of consecutive chapters of one book, starting
 * at a chosen chapter. When the dialog is shown, it settles on a start chapter: either the one
 * passed in, or the first catalogue entry fetched from the server. It then loads the purchasable
 * chapter-count options and asks for a price quote for the selected count, which it renders.
 * Builder holds all shared state: the start chapter, the chosen count in chapterNum and the latest
 * quote in purchaseInfo. The view listeners, network callbacks and the buy action all read and
 * write that state. Buying posts a purchase when the cash balance covers the cash due, and
 * otherwise opens the recharge dialog.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseDialog;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.VoucherSceneEnum;
import com.fensazo.mobile.http.entity.home.BookCatalogEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ChapterPurchaseRangeEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;
import com.fensazo.mobile.view.home.activity.BookCatalogSelectActivity;
import com.fensazo.mobile.view.home.adapter.ChapterBuyEntity;
import com.fensazo.mobile.view.home.adapter.MultipleItemQuickAdapter;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.CouponSelectActivity;
import com.fensazo.mobile.view.person.activity.GetVIPActivity;
import com.fensazo.mobile.view.person.entity.DiscountTicket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyChapterDialog extends BaseDialog {

    public BuyChapterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Owns a single dialog instance and swaps its content between the purchase layout (create) and
     * the price-breakdown layout (createDetail). Each swap re-inflates a layout into the same
     * dialog and rebinds the matching view fields, while data fields such as purchaseInfo and
     * chapterBuyEntities persist across swaps.
     */
    public static class Builder{
        private Context mContext;
        private BuyChapterDialog buyChapterDialog;
        private BuyListener buyListener;
        private RecyclerView recyclerView;
        private MultipleItemQuickAdapter multipleItemQuickAdapter;
        private TextView start_chapter_title, chapter_price,tv_bonus_reduction,tv_cash_to_pay,chapter_total_price,red_package_balance,red_package_limit,tv_reduction;
        private Button buyButton;
        private ImageView help, detailClose;
        private LinearLayout couponLayout;
        /**
         * Backing list handed to the adapter; it is cleared and refilled in place followed by
         * notifyDataSetChanged, so the adapter and this field must keep sharing the same list
         * object.
         */
        private List<ChapterBuyEntity> chapterBuyEntities = new ArrayList<>();
        /**
         * Upper bound on selectable counts. It starts as the book's chapter total and is replaced
         * by the server's unpurchased-chapter count when the range arrives; setViewData pushes it
         * to the adapter on every render.
         */
        int maxPurchaseChapter = 0;
        private FrameLayout fl_chapter_title;
        private BookInfo bookInfo;
        /**
         * Latest quote from the prepare request; null until the first response, and buyChapter
         * does nothing while it is null.
         */
        private PurchaseInfo purchaseInfo;
        private ChapterInfo selectChapterInfo;
        private FrameLayout backFrameLayout;
        /**
         * Number of chapters to buy counting from selectChapterInfo; set to the first option after
         * each range load, then to whatever the user selects.
         */
        private int chapterNum;
        /**
         * bookInfo must be non-null because its chapter total is read here; selectChapterInfo may
         * be null, in which case the first catalogue chapter is fetched once the dialog is shown.
         */
        public Builder(Context context, BookInfo bookInfo, ChapterInfo selectChapterInfo) {
            mContext = context;
            this.bookInfo=bookInfo;
            this.selectChapterInfo =selectChapterInfo;
            maxPurchaseChapter = bookInfo.getChapterNum();
        }


        /**
         * Reuses the existing dialog when there is one, so calling this again, as the breakdown
         * view's back and close buttons do, rebuilds the purchase layout and a new adapter over
         * the same entry list inside the same dialog.
         */
        public BuyChapterDialog create(){
           if (buyChapterDialog == null){
                buyChapterDialog = new BuyChapterDialog(mContext, R.style.CommentDialog);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_chapter_buy, null);
            recyclerView = view.findViewById(R.id.recycler_view);
            help = view.findViewById(R.id.chapter_help);
            buyButton= view.findViewById(R.id.chapter_buy_btn);
            start_chapter_title = view.findViewById(R.id.start_chapter_title);
            chapter_price = view.findViewById(R.id.chapter_price);
            tv_bonus_reduction = view.findViewById(R.id.tv_bonus_reduction);
            tv_cash_to_pay = view.findViewById(R.id.tv_cash_to_pay);


            chapter_total_price = view.findViewById(R.id.chapter_total_price);
            fl_chapter_title = view.findViewById(R.id.fl_chapter_title);

            couponLayout = view.findViewById(R.id.chapter_buy_coupon);
            couponLayout.setOnClickListener(v -> {
                // Requires the builder's context to be an Activity, because the coupon picker is
                // started for a result; the cash due from the current quote is passed as the
                // amount to discount.
                CouponSelectActivity.startForResult((Activity) mContext,purchaseInfo.getCashPaymentAmount(),VoucherSceneEnum.AVBOOK.getIndex());

            });

            multipleItemQuickAdapter = new MultipleItemQuickAdapter(chapterBuyEntities,bookInfo);
            recyclerView.setAdapter(multipleItemQuickAdapter);
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createDetail().show();
                }
            });

            // Loading is tied to showing the dialog. Without a start chapter, the catalogue
            // request runs first and then chains into getChapterRange; with one, the title is
            // filled immediately and the range is requested directly.
            buyChapterDialog.setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if(selectChapterInfo==null){
                        getBookCatalog();
                    }else {
                        start_chapter_title.setText("起始章节："+ selectChapterInfo.getTitle());
                        getChapterRange();
                    }
                }
            });

            // Opens the chapter picker for a result; setChapterBeginNum is the entry point that
            // takes a newly chosen start chapter and reloads the options.
            fl_chapter_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击选择章节

                    BookCatalogSelectActivity.startForResult((Activity) mContext,
                            String.valueOf(bookInfo.getId()));
                }
            });

            // Signed-in users are sent to the VIP purchase screen for a result, and everyone else
            // to sign-in.
            tv_bonus_reduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppCache.getUserEntity() != null){
                        GetVIPActivity.startForResult((Activity) mContext);
                    }else{
                        SignInActivity.start(mContext);
                    }

                }
            });

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyChapter();
                }
            });
            // Every selection change replaces the count and requests a fresh quote, so the labels
            // always describe the selected option.
            multipleItemQuickAdapter.setSelectListener(new MultipleItemQuickAdapter.SelectListener() {
                @Override
                public void selectChange(int chapterNum) {
                    Builder.this.chapterNum = chapterNum;
                    getChapterPurchaseInfo();
                }
            });
            buyChapterDialog.setContentView(view);
            buyChapterDialog.setButtomParam();

            return buyChapterDialog;
        }

        /**
         * Replaces the dialog's content with a breakdown of the bonus balance, deduction cap and
         * deduction amount, all read from purchaseInfo. Back and close call create() and then
         * setViewData to rebuild and refill the purchase layout from the same quote.
         */
        private BuyChapterDialog createDetail(){
            if (buyChapterDialog == null){
                buyChapterDialog = new BuyChapterDialog(mContext, R.style.CommentDialog);
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_detail, null);
            detailClose =  view.findViewById(R.id.red_package_close);
            red_package_balance = view.findViewById(R.id.red_package_balance);
            red_package_limit = view.findViewById(R.id.red_package_limit);
            tv_reduction = view.findViewById(R.id.tv_reduction);
            backFrameLayout = view.findViewById(R.id.red_package_back);

            // Without a quote the labels keep whatever text the layout defines.
            if (purchaseInfo != null){
                // Amounts are integer hundredths divided by 100f for display; for example, a
                // balance of 1250 is formatted from 12.5.
                red_package_balance.setText("红包余额："+ FormatUtils.getFormatCash(purchaseInfo.getBonusBeforeBalance()/100f)+"元");
                // Deduction cap = price × discount × deduction ratio; for example, 200 × 0.8 × 0.5
                // = 80, which is formatted from 0.8.
                float limitCash = purchaseInfo.getFeePrice() * purchaseInfo.getFeeDiscount() *purchaseInfo.getFeeDeduction();
                // When a VIP deduction multiplier is present, the cap is further scaled by
                // getFeeDiscountVip.
                if(purchaseInfo.getFeeDeductionVip()!=null){
                    limitCash=limitCash * purchaseInfo.getFeeDiscountVip();
                }
                red_package_limit.setText("抵扣上限："+FormatUtils.getFormatCash(limitCash/100f)+"元");
                // Three text variants follow. Without a VIP privilege, the bonus amount is
                // followed by a grey underlined VIP prompt rendered as HTML. With a VIP
                // multiplier, the paid and deducted bonus amounts are followed by the highlighted
                // multiplier with one decimal. Otherwise both amounts are shown as plain text.
                if(purchaseInfo.getVipPrivilege() == null){
                    String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元 " +
                            "（<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
                    tv_reduction.setText(Html.fromHtml(note));
                }else{
                    if(purchaseInfo.getFeeDeductionVip()!=null){
                        String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元抵扣"+
                                FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount()/100f)+ "元 （"+
                                "<font color=\"#FD5F3F\">VIP" + FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip(),1)+
                                "倍</font>）";
                        tv_reduction.setText(Html.fromHtml(note));

                    }else{
                        String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元抵扣"+
                                FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount()/100f)+ "元";
                        tv_reduction.setText(note);

                    }
                }
            }


            backFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    create().show();
                    setViewData();
                }
            });

            detailClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   create().show();
                    setViewData();
                }
            });
            // Same routing as tv_bonus_reduction on the purchase layout: VIP screen when signed
            // in, sign-in otherwise.
            tv_reduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppCache.getUserEntity() != null){
                        GetVIPActivity.startForResult((Activity) mContext);
                    }else{
                        SignInActivity.start(mContext);
                    }

                }
            });
            buyChapterDialog.setContentView(view);
            buyChapterDialog.setButtomParam();

            return buyChapterDialog;
        }





        /**
         * Must be called after create(), because it writes to start_chapter_title; it replaces the
         * start chapter and reloads the options, which in turn re-quotes the price.
         */
        public void setChapterBeginNum(ChapterInfo selectChapterInfo){
            this.selectChapterInfo = selectChapterInfo;
            start_chapter_title.setText("起始章节："+ selectChapterInfo.getTitle());
            getChapterRange();

        }

        /**
         * Requires selectChapterInfo to be set, since its chapter number is the start of the range
         * sent to the server.
         */
        public void getChapterRange() {
            HttpRequest<ChapterPurchaseRangeEntity> httpRequest = new HttpRequest<ChapterPurchaseRangeEntity>() {
                @Override
                public String createJson() {
                    Map map = new HashMap();
                    map.put("book_id", String.valueOf(bookInfo.getId()));
                    map.put("chapter_no_begin", selectChapterInfo.getChapterNo());
                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(ChapterPurchaseRangeEntity chapterPurchaseRangeEntity) {
                    super.onSuccess(chapterPurchaseRangeEntity);

                    // Replaces the options with the server's fee list, then appends one extra
                    // entry built with 2 and given a count of 2. If the server list is empty,
                    // index 0 is that appended entry, so the default count becomes 2.
                    chapterBuyEntities.clear();
                    chapterBuyEntities.addAll(chapterPurchaseRangeEntity.getData().getBookFeeList());
                    maxPurchaseChapter = chapterPurchaseRangeEntity.getData().getUnpurchasedChapterNum();
                    ChapterBuyEntity chapterBuyEntity = new ChapterBuyEntity(2);
                    chapterBuyEntity.setChapterNum(2);
                    chapterBuyEntities.add(chapterBuyEntity);
                    multipleItemQuickAdapter.notifyDataSetChanged();
                    // Selects the first option in both the field and the adapter before quoting,
                    // so the request and the highlighted item agree.
                    chapterNum = chapterBuyEntities.get(0).getChapterNum(); //默认选中第一个
                    multipleItemQuickAdapter.setSelectItem(0);
                    getChapterPurchaseInfo();
                }
            };
            httpRequest.start(HomeService.class,"purChaseChapterRange" );
        }

        /**
         * Disables the start-chapter picker, the buy button and help while the quote is in flight.
         * They are re-enabled in onSuccess after the new quote is rendered.
         */
        public  void getChapterPurchaseInfo() {
            //点击之前设为不可点击，防止连续多次点击
            setClickable(false);
            HttpRequest<SingleChapterPurchaseEntity> httpRequest = new HttpRequest<SingleChapterPurchaseEntity>() {
                @Override
                public String createJson() {
                    Map map = new HashMap();
                    map.put("book_id", String.valueOf(bookInfo.getId()));
                    map.put("chapter_num", chapterNum);
                    map.put("chapter_no_begin", selectChapterInfo.getChapterNo());
                    // Adds the current time in milliseconds, so each quote request body differs
                    // even for identical book, count and start.
                    map.put("extra_time", System.currentTimeMillis());

                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(SingleChapterPurchaseEntity singleChapterPurchaseEntity) {
                    super.onSuccess(singleChapterPurchaseEntity);
                    // Stored before setViewData, which reads every label value from this field.
                    purchaseInfo = singleChapterPurchaseEntity.getData();
                    setViewData();
                    //可点击
                    setClickable(true);

                }
            };
            httpRequest.start(HomeService.class, "bookPurchasePrepare");

        }

        /**
         * Only these three views are toggled; the coupon row and the bonus label stay clickable
         * during a request.
         */
        private void setClickable(boolean can){
            fl_chapter_title.setClickable(can);
            buyButton.setClickable(can);
            help.setClickable(can);
        }

        /**
         * Requires a non-null purchaseInfo. It renders the unit price, bonus deduction, cash due,
         * cash balance and button label from that single quote.
         */
        private void setViewData(){
            multipleItemQuickAdapter.setMaxPurchaseChapter(maxPurchaseChapter);
            // Unit price = price × discount, scaled again by the VIP discount when present; for
            // example, 200 × 0.9 × 0.8 = 144, which is formatted from 1.44.
            float studyPrice = purchaseInfo.getFeePrice() * purchaseInfo.getFeeDiscount();
            if(purchaseInfo.getFeeDiscountVip()!=null) {
                studyPrice = studyPrice * purchaseInfo.getFeeDiscountVip();
            }
            chapter_price.setText("价格："+ FormatUtils.getFormatCash(studyPrice/100f) + "元（免费或已购章节不扣费）");
            // Same three-way choice as the breakdown view: no VIP privilege, VIP with a
            // multiplier, or VIP without one.
            if(purchaseInfo.getVipPrivilege() == null){ //普通用户没开VIP
                String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元 " +
                        "（<font color=\"#999999\"><u>开通VIP翻倍</u></font>）";
                tv_bonus_reduction.setText(Html.fromHtml(note));
            }else{
                if(purchaseInfo.getFeeDeductionVip()!=null){
                    String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元抵扣"+
                            FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount()/100f)+ "元 （"+
                            "<font color=\"#FD5F3F\">VIP" + FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip(),1)+
                            "倍</font>）";
                    tv_bonus_reduction.setText(Html.fromHtml(note));

                }else{
                    String note = "红包抵扣："+ FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount()/100f)+ "元抵扣"+
                            FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount()/100f)+ "元";
                    tv_bonus_reduction.setText(note);

                }
            }

            String note = "应付余额：<font color=\"#FD5F3F\">" +
                    FormatUtils.getFormatCash(purchaseInfo.getCashPaymentAmount()/100f) + "</font>元";
            tv_cash_to_pay.setText(Html.fromHtml(note));

            chapter_total_price.setText("现金余额：" + FormatUtils.getFormatCash(purchaseInfo.getCashBeforeBalance() / 100f) + "元");


            // Uses the same comparison as buyChapter, so the label matches what pressing the
            // button does. An equal amount counts as enough: due 500 against a balance of 500
            // shows the confirm label.
            if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {
                //现金余额可以支持购买
                buyButton.setText("确认支付");
            } else {
                buyButton.setText("充值并支付");
            }

        }

        public void setSelectTicket(DiscountTicket discountTicket) {

        }

        /**购买章节**/
        private void buyChapter(){

            // No quote has arrived yet, so there is nothing to price or buy.
            if (purchaseInfo == null){
                return;
            }
            // The request carries the same book, count and start chapter that produced the current
            // quote. When cash is short, it shows the recharge dialog instead of sending anything.
            if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()){
                //余额充足
                HttpRequest<BaseEntity> httpRequest = new HttpRequest<BaseEntity>() {
                    @Override
                    public String createJson() {
                        Map<String, Object> map = new HashMap<>();
                        map.put("book_id", String.valueOf(bookInfo.getId()));
                        map.put("chapter_num", chapterNum);
                        map.put("chapter_no_begin", selectChapterInfo.getChapterNo());
                        map.put("auto_fee", "0");
                        return JSONObject.toJSONString(map);
                    }

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) {
                        // On success it shows a toast, dismisses the dialog, and reports true to
                        // the listener if one is set.
                        ToastUtils.showSingleToast("购买成功");
                        buyChapterDialog.dismiss();
                        if (buyListener != null){
                            buyListener.onBuy(true);
                        }
                    }
                };
                httpRequest.start(HomeService.class, "chapterPurchase");
            }else{
                //充钱
                App.showRechargeDialog((Activity) mContext,0);
            }

        }

        /**
         * Requests the first page of three catalogue entries ordered by chapter number ascending.
         * The first entry becomes the start chapter and the options load from it. A null or empty
         * page leaves no start chapter and no quote.
         */
        public void getBookCatalog() {
            HttpRequest<BookCatalogEntity> httpRequest = new HttpRequest<BookCatalogEntity>() {
                @Override
                public String createJson() {

                    Map map = new HashMap();
                    map.put("book_id", String.valueOf(bookInfo.getId()));
                    map.put("order", "`chapter_no`.asc");
                    map.put("page_no", String.valueOf(1));
                    map.put("page_size", String.valueOf(3));

                    return new Gson().toJson(map);
                }

                @Override
                protected void onSuccess(BookCatalogEntity bookCatalogEntity) {
                    super.onSuccess(bookCatalogEntity);
                    if (bookCatalogEntity.getData() != null){
                        if (bookCatalogEntity.getData().size() > 0){
                            start_chapter_title.setText("起始章节："+bookCatalogEntity.getData().get(0).getTitle());
                             selectChapterInfo= bookCatalogEntity.getData().get(0);
                            getChapterRange();
                        }
                    }
                }
            };
            httpRequest.start(HomeService.class, "queryBookCatalog");
        }

        /**
         * Optional; buyChapter checks for null before calling it.
         */
        public void setBuyListener(BuyListener buyListener) {
            this.buyListener = buyListener;
        }

        public interface BuyListener{
            void onBuy(boolean isBuy);
        }
    }


}
