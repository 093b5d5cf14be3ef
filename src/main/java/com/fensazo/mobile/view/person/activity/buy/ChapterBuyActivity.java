/*
 * Shows a bottom-anchored sheet for buying a run of chapters of a book, starting from a chosen
 * chapter, paid from the user's cash balance with an optional voucher. Loading is a chain:
 * initData calls getChapterRange, whose result picks the first chapter count and calls
 * getChapterPurchaseInfo, which stores purchaseInfo and calls reqCouponList, which picks a voucher
 * and ends in setViewData. Picking another count, start chapter or voucher re-enters the chain at
 * the matching step. buy reads purchaseInfo, chapterNum and the cashNeedPay left by the last
 * setViewData, and the help, VIP card and rent screens returning RESULT_OK also close this screen
 * with RESULT_OK.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.api.UserService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.enums.VoucherSceneEnum;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ChapterPurchaseRangeEntity;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;
import com.fensazo.mobile.http.entity.user.UserDiscountTicketEntity;
import com.fensazo.mobile.newreader.popwindow.RentDescDialog;
import com.fensazo.mobile.view.home.activity.BookCatalogSelectActivity;
import com.fensazo.mobile.view.home.adapter.ChapterBuyEntity;
import com.fensazo.mobile.view.home.adapter.MultipleItemQuickAdapter;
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

public class ChapterBuyActivity extends BaseActivity {

    public static final int REQ_BUY = 34;
    private static final String EXTRA_BOOK_INFO = "bookInfo";
    private static final String EXTRA_CONTENT = "chapterContent";
    private static final String EXTRA_CHAPTER_INFO = "chapterInfo";

    private static final String EXTRA_FROM_RENT = "fromRent";
    /**
     * Request codes for the help, start-chapter catalog and VIP card screens; onActivityResult
     * checks them alongside the literal codes 33, 16 and 272.
     */
    private static final int BUY_HELP = 1;
    private static final int CHAPTER_SELECT = 2;

    @BindView(R.id.recycler_view)
    RecyclerView chapterCountRecyclerView;
    @BindView(R.id.start_chapter_title)
    TextView startBuyTextView;
    @BindView(R.id.fl_chapter_title)
    FrameLayout startBuyLayout;
    @BindView(R.id.chapter_price)
    TextView priceOfChapterTextView;
    @BindView(R.id.chapter_buy_coupon)
    LinearLayout couponLayout;
    @BindView(R.id.coupon_price)
    TextView selectCoupon;
    @BindView(R.id.tv_cash_to_pay)
    TextView totalPayTextView;
    @BindView(R.id.chapter_total_price)
    TextView balanceTextView;
    @BindView(R.id.chapter_buy_btn)
    Button buyButton;
    @BindView(R.id.tv_bonus_reduction)
    TextView deductionTextView;
    @BindView(R.id.chapter_buy_rent)
    TextView rendTextView;

    private BookInfo mBookInfo;
    private ChapterInfo startBuyChapterInfo;
    /**
     * True when the rent screen opened this one, so the rent button just closes this screen
     * instead of stacking another rent screen.
     */
    private boolean isFromRent = false;

    private MultipleItemQuickAdapter multipleItemQuickAdapter;
    private PurchaseInfo purchaseInfo;
    /**
     * Amount in fen still owed in cash after the voucher, written only by setViewData and compared
     * with the balance in buy.
     */
    int cashNeedPay;
    /**
     * Voucher applied to the purchase, or null for none; set by reqCouponList or by the coupon
     * screen's result.
     */
    private DiscountTicket selectTicket;
    /**
     * Count of unpurchased chapters from the range request, handed to the adapter on each
     * setViewData.
     */
    private int maxPurchaseChapter;

    /**
     * Owned jointly with the adapter, which is built over this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<ChapterBuyEntity> chapterBuyEntities = new ArrayList<>();

    /**
     * Number of chapters to buy, sent as chapter_num in the prepare and purchase requests.
     */
    private int chapterNum = 0;
    private static final int BUY_VIP_CARD = 3;

    @Override
    protected int getLayout() {
        return R.layout.activity_chapter_buy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Runs first so the window is a full-width, bottom-aligned sheet before any content is
        // shown.
        setLayoutGravity();

        isFromRent = getIntent().getBooleanExtra(EXTRA_FROM_RENT, false);
        mBookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK_INFO);
        startBuyChapterInfo = (ChapterInfo) getIntent().getSerializableExtra(EXTRA_CHAPTER_INFO);
        // The start chapter extra is required here; both start overloads put it.
        startBuyTextView.setText("起始章节：" + startBuyChapterInfo.getTitle());

        // The catalog screen returns its pick under CHAPTER_SELECT, which onActivityResult uses to
        // reload the range.
        startBuyLayout.setOnClickListener(v -> BookCatalogSelectActivity.start(
                ChapterBuyActivity.this, String.valueOf(this.mBookInfo.getId()), CHAPTER_SELECT));

        couponLayout.setOnClickListener(v -> {
            // Opens only after bookPurchasePrepare has answered, passing the cash payment amount
            // so the coupon screen can filter by it.
            if (purchaseInfo != null) {
                CouponSelectActivity.startForResult((Activity) mContext,
                        purchaseInfo.getCashPaymentAmount(), VoucherSceneEnum.AVBOOK.getIndex());
            }
        });

        // The rent entry shows only when the start chapter reports itself rentable.
        rendTextView.setVisibility(DataKit.getBoolean(startBuyChapterInfo.getRentable()) ? View.VISIBLE : View.GONE);
        rendTextView.setOnClickListener(v -> {
            if (isFromRent) {
                finish();
            } else {
                // Uses 33 as the request code, which onActivityResult treats like a finished
                // purchase when it comes back with RESULT_OK.
                RentActivity.start(ChapterBuyActivity.this, mBookInfo, startBuyChapterInfo, 33, true);
            }
        });

    }

    /**
     * Makes the window match the parent's width, wrap its content's height and sit at the bottom,
     * and closes it on a tap outside.
     */
    private void setLayoutGravity() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(chapterBuyEntities, mBookInfo);
        // Each new count choice in the list re-runs the prepare request, which in turn refreshes
        // voucher and prices.
        multipleItemQuickAdapter.setSelectListener((chapterNum) -> {
            this.chapterNum = chapterNum;
            getChapterPurchaseInfo();
        });
        chapterCountRecyclerView.setAdapter(multipleItemQuickAdapter);

        getChapterRange();
    }

    /**
     * Overload without the rent flag, so isFromRent reads as false.
     */
    public static void start(Activity activity, BookInfo bookInfo,
                             ChapterInfo chapterInfo, int requestCode) {
        Intent intent = new Intent(activity, ChapterBuyActivity.class);
        intent.putExtra(EXTRA_CHAPTER_INFO, chapterInfo);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, BookInfo bookInfo, ChapterInfo chapterInfo,
                             int requestCode, boolean isFromRent) {
        Intent intent = new Intent(activity, ChapterBuyActivity.class);
        intent.putExtra(EXTRA_CHAPTER_INFO, chapterInfo);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        intent.putExtra(EXTRA_FROM_RENT, isFromRent);
        activity.startActivityForResult(intent, requestCode);
    }

    @OnClick(R.id.chapter_help)
    void toHelp() {
        // purchaseInfo is passed as is, so it is null if tapped before the prepare request has
        // answered.
        BuyHelpActivity.start(this, purchaseInfo, BUY_HELP);
    }

    /**
     * Asks purchChaseChapterRange for the purchasable counts from the current start chapter, then
     * selects the first and loads its price.
     */
    private void getChapterRange() {
        new HttpRequest<ChapterPurchaseRangeEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("book_id", String.valueOf(mBookInfo.getId()));
                params.put("chapter_no_begin", startBuyChapterInfo.getChapterNo());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(ChapterPurchaseRangeEntity entity) {
                chapterBuyEntities.clear();
                chapterBuyEntities.addAll(entity.getData().getBookFeeList());
                maxPurchaseChapter = entity.getData().getUnpurchasedChapterNum();
                // After the server's entries, one more entry is added with type 2 and chapter
                // count 2.
                ChapterBuyEntity data = new ChapterBuyEntity(2);
                data.setChapterNum(2);
                chapterBuyEntities.add(data);
                multipleItemQuickAdapter.notifyDataSetChanged();
                // With an empty fee list, the first entry is the appended one, so chapterNum
                // becomes 2.
                chapterNum = chapterBuyEntities.get(0).getChapterNum();
                multipleItemQuickAdapter.setSelectItem(0);
                getChapterPurchaseInfo();
            }
        }.start(HomeService.class, "purChaseChapterRange");
    }

    /**
     * Requests the price breakdown for chapterNum chapters from the start chapter, then loads the
     * matching voucher before anything is drawn.
     */
    public void getChapterPurchaseInfo() {
        new HttpRequest<SingleChapterPurchaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("book_id", String.valueOf(mBookInfo.getId()));
                params.put("chapter_num", chapterNum);
                params.put("chapter_no_begin", startBuyChapterInfo.getChapterNo());
                // Sends the current time in milliseconds along with the request.
                params.put("extra_time", System.currentTimeMillis());
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(SingleChapterPurchaseEntity entity) {
                purchaseInfo = entity.getData();
                reqCouponList(purchaseInfo.getCashPaymentAmount());
            }
        }.start(HomeService.class, "bookPurchasePrepare");
    }


    /**
     * All amounts are integers in fen and are divided by 100 only for display.
     */
    private void setViewData() {
        multipleItemQuickAdapter.setMaxPurchaseChapter(maxPurchaseChapter);

        // The listed price is bonus deduction plus cash payment, e.g. 120 + 350 fen shows as 4.7
        // before formatting.
        priceOfChapterTextView.setText(String.format("价格：%s元（免费或已购章节不扣费）",
                FormatUtils.getFormatCash((purchaseInfo.getBonusDeductionAmount() + purchaseInfo.getCashPaymentAmount()) / 100f)));
        // With no VIP privilege it shows the bonus paid plus a grey underlined VIP prompt; with a
        // VIP multiplier it shows paid, deducted and the multiplier in red; otherwise plain text
        // without HTML.
        if (purchaseInfo.getVipPrivilege() == null) {
            String format = String.format("红包抵扣：%s元 （<font color=\"#999999\"><u>开通VIP翻倍</u></font>）",
                    FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount() / 100f));
            deductionTextView.setText(Html.fromHtml(format));
        } else if (purchaseInfo.getFeeDeductionVip() != null) {
            String format = String.format("红包抵扣：%s元抵扣%s元 （<font color=\"#FD5F3F\">VIP%s倍</font>）",
                    FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount() / 100f),
                    FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount() / 100f),
                    FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip(), 1));
            deductionTextView.setText(Html.fromHtml(format));
        } else {
            String format = String.format("红包抵扣：%s元抵扣%s元",
                    FormatUtils.getFormatCash(purchaseInfo.getBonusPaymentAmount() / 100f),
                    FormatUtils.getFormatCash(purchaseInfo.getBonusDeductionAmount() / 100f));
            deductionTextView.setText(format);
        }

        String format;
        if (selectTicket != null) {
            // E.g. cash payment 350 fen and a 100-fen voucher leave cashNeedPay 250, shown as 2.5
            // before formatting.
            cashNeedPay = purchaseInfo.getCashPaymentAmount() - selectTicket.getMoney();
            format = String.format("应付余额：<font color=\"#FD5F3F\">%s</font>元",
                    FormatUtils.getFormatCash(cashNeedPay / 100f));
            selectCoupon.setText("抵扣券：" + StringUtils.parseFenToYuan(selectTicket.getMoney()) + "元");
        } else {
            cashNeedPay = purchaseInfo.getCashPaymentAmount();
            format = String.format("应付余额：<font color=\"#FD5F3F\">%s</font>元",
                    FormatUtils.getFormatCash(cashNeedPay / 100f));
            selectCoupon.setText("抵扣券：0元");
        }
        totalPayTextView.setText(Html.fromHtml(format));
        format = String.format("现金余额：%s元", FormatUtils.getFormatCash(purchaseInfo.getCashBeforeBalance() / 100f));
        balanceTextView.setText(format);

        // An equal balance counts as enough, e.g. 250 owed against 250 held labels the button
        // confirm-pay; otherwise recharge-and-pay.
        if (cashNeedPay <= purchaseInfo.getCashBeforeBalance()) {
            buyButton.setText("确认支付");
        } else {
            buyButton.setText("充值并支付");
        }
    }

    @OnClick(R.id.chapter_buy_btn)
    void buy() {
        if (purchaseInfo == null) {
            return;
        }
        // Uses the same test as the button label, so the action matches the label from the last
        // setViewData.
        if (cashNeedPay <= purchaseInfo.getCashBeforeBalance()) {
            new HttpRequest() {

                @Override
                public String createJson() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("book_id", String.valueOf(mBookInfo.getId()));
                    params.put("chapter_num", chapterNum);
                    params.put("chapter_no_begin", startBuyChapterInfo.getChapterNo());
                    // voucher_id is sent only when a voucher is applied.
                    if (selectTicket != null) {
                        params.put("voucher_id", selectTicket.getId());
                    }
                    params.put("auto_fee", "0");
                    return JSONObject.toJSONString(params);
                }

                @Override
                protected void onSuccess(BaseEntity entity) {
                    ToastUtils.showSingleToast("购买成功");
                    // RESULT_OK tells the caller that chapters were bought.
                    setResult(RESULT_OK);
                    finish();
                }
            }.start(HomeService.class, "chapterPurchase");
        } else {
            // When the balance falls short, no purchase request is sent; the recharge dialog opens
            // instead.
            App.showRechargeDialog((Activity) mContext, 0);
        }
    }

    /**
     * Fetches one voucher for the book scene whose threshold fits moneyCount, then always redraws
     * through setViewData.
     */
    private void reqCouponList(int moneyCount) {
        new HttpRequest<UserDiscountTicketEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("scene", VoucherSceneEnum.AVBOOK.getIndex());
                params.put("threshold", moneyCount);
                params.put("page_no", 1);
                // Page size 1 means only the first voucher the service returns is ever
                // auto-applied.
                params.put("page_size", 1);
                return new Gson().toJson(params);
            }

            @Override
            protected void onSuccess(UserDiscountTicketEntity entity) {
                if (entity.getData() == null || entity.getData().isEmpty()) {
                    selectTicket = null;
                    selectCoupon.setText("抵扣券：0元");
                } else {
                    // If conversion yields null, selectTicket keeps its earlier value.
                    if (PersonConvert.convertDiscountTicket(entity.getData().get(0)) != null) {
                        selectTicket = PersonConvert.convertDiscountTicket(entity.getData().get(0));
                        selectCoupon.setText("抵扣券：" + StringUtils.parseFenToYuan(selectTicket.getMoney()) + "元");
                    }
                }
                setViewData();
            }
        }.start(UserService.class, "querySceneDiscountTicket");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Help, VIP card and rent results with RESULT_OK all pass success up and close this
        // screen.
        if ((requestCode == BUY_HELP || requestCode == BUY_VIP_CARD || requestCode == 33)
                && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

        // Any returned data counts as a new start chapter, whatever the result code, and the whole
        // chain reloads from the range request.
        if (requestCode == CHAPTER_SELECT && data != null) {
            startBuyChapterInfo = (ChapterInfo) data.getSerializableExtra("EXTRA_CATALOG");
            startBuyTextView.setText("起始章节：" + startBuyChapterInfo.getTitle());
            getChapterRange();
        }

        // 从选券界面处理返回
        if (requestCode == 16 && resultCode == 16) {
            Serializable selectedTicket = data.getSerializableExtra("selectTicket");
            if (selectedTicket != null) {
                selectTicket = (DiscountTicket) selectedTicket;
            } else {
                selectTicket = null;
            }

            // A voucher change only redraws; prices are not requested again.
            setViewData();
        }
        // 重新请求购买界面数据
        if (requestCode == 272 && resultCode == 272) {
            // initData builds a fresh adapter over the same list and restarts the chain from the
            // range request.
            this.initData();
        }
    }

    @OnClick(R.id.tv_bonus_reduction)
    protected void OnBuyVip() {
        // The VIP card screen needs a signed-in user; without one the sign-in screen opens.
        if (AppCache.getUserEntity() != null) {
            VIPCardActivity.start((Activity) mContext, BUY_VIP_CARD);
        } else {
            SignInActivity.start(mContext);
        }
    }

    @OnClick(R.id.ll_rent_tip)
    protected void toRent() {
        // The rent description dialog needs a signed-in user; without one the sign-in screen
        // opens.
        if (AppCache.getUserEntity() != null) {
            new RentDescDialog.Builder(this)
                    .setDescParams(20, 100)
                    .create()
                    .show();
        } else {
            SignInActivity.start(mContext);
        }
    }
}
