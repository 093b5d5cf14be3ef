/*
 * Shows a bottom-anchored purchase sheet for buying one chapter of a book. initData reads the
 * chapter and book from the launching Intent, fetches the chapter details and requests a purchase
 * quote from bookPurchasePrepare. That quote fills the price, balance and red-packet texts and
 * decides whether the button buys directly or opens recharge. chapterPurchase needs the quote in
 * purchaseInfo and, on success, returns RESULT_OK to the caller. onActivityResult also closes with
 * RESULT_OK after the help or VIP screens succeed, and re-requests the quote after a cash change.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.ThemePrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.sys.SystemInfo;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ChapterReaderEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 单章节购买 activity
 */
public class ChapterBuySingleActivity extends BaseActivity {

    @BindView(R.id.reader_price_tips)
    TextView priceTips;
    /**
     * Only recolored for the dark theme; this class never sets its text.
     */
    @BindView(R.id.reader_buy_price)
    TextView price;
    @BindView(R.id.reader_red_package_balance)
    TextView redPackageBalanceText;
    @BindView(R.id.reader_cash_balance)
    TextView cashBalanceText;
    @BindView(R.id.reader_btn_buy)
    Button buyButton;
    @BindView(R.id.reader_pay_price)
    TextView finalPayText;
    @BindView(R.id.reader_buy_help)
    ImageView helpImageView;

    /**
     * Request code for the VIP card screen opened from the red-packet link; a RESULT_OK back under
     * it closes this screen with RESULT_OK.
     */
    public static final int REQ_GET_VIP = 0x112;
    /**
     * Default request code used by the five-argument start.
     */
    public static final int REQUEST_BUY_CHAPTER = 17;
    public static final int REQ_CHAPTER_BUY = 0x113;
    /**
     * Extra keys shared by the start methods and initData; both sides must use the same constants.
     */
    private static final String EXTRA_BOOK = "bookId";

    private static final String EXTRA_CHAPTER_ID = "chapterId";
    private static final String EXTRA_CHAPTER_TITLE = "chapterTitle";
    private static final String EXTRA_CHAPTER_NUM = "chapterNum";
    private static final String EXTRA_FROM_INNER = "isFromInner";

    public static final int THEME_DARK = 1;
    public static final int THEME_BRIGHT = 2;
    /**
     * Request code for BuyHelpActivity; a RESULT_OK under it is passed on to this screen's caller.
     */
    private static final int BUY_HELP = 1;

    /***********
     * 变量
     ***********/

    private BookInfo bookInfo;
    /**
     * Set when getChapterRead succeeds; stays null if that request fails.
     */
    private ChapterInfo startChapterInfo;
    /**
     * Quote from bookPurchase; null until it arrives, and chapterPurchase does nothing while it is
     * null.
     */
    private PurchaseInfo purchaseInfo;
    private LoadingDialog loadingDialog;

    private int theme = THEME_BRIGHT;
    private long chapterId = 0;
    private int chapterNum = 0;

    /**
     * Both balances are formatted with parseFenToYuan for display.
     */
    private int cashBalance = 0;
    private int rpBalance = 0;

    /**
     * Cash part of the quote; shown divided by 100, so 150 displays as 1.5.
     */
    private float finalPay = 0;
    /**
     * Fee price times discount times deduction, times the VIP discount when a VIP deduction is
     * present; e.g. 100 × 0.8 × 0.5 = 40.
     */
    private float discountLimit;
    private String title = "";

    private boolean isFromInner = false;

    /**
     * Last red-packet line built by bookPurchase, either a clickable span or HTML-styled text.
     */
    private CharSequence rpStr = "";
    
    /*****************
     * 初始化
     *****************/
    @Override
    protected void initView(Bundle savedInstanceState) {

        // Window attributes are set first so the screen sits at the bottom as a sheet.
        setLayoutGravity();

        loadingDialog = new LoadingDialog(this);

        // Only preference value 3 selects dark; 0 to 2 and any other value keep the bright
        // default.
        switch (ThemePrefer.getTheme()) {
            case 0:
                theme = THEME_BRIGHT;
                break;
            case 1:
                theme = THEME_BRIGHT;
                break;
            case 2:
                theme = THEME_BRIGHT;
                break;
            case 3:
                theme = THEME_DARK;
                break;
        }

        // Dark theme swaps text colors, the button background and the help icon; bright keeps the
        // layout's own styling.
        if (theme == THEME_DARK) {
            priceTips.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            redPackageBalanceText.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            price.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            cashBalanceText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            buyButton.setBackgroundResource(R.drawable.bg_round_button_blue);
            helpImageView.setImageResource(R.mipmap.ic_help_dark);
            finalPayText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
        }
    }

    /*****************
     * 布局类型
     *****************/
    private void setLayoutGravity() {
        // Full width, wrap-content height and bottom gravity make the activity look like a bottom
        // sheet.
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        // Tapping outside closes the screen without setting a result.
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void initData() {

        // Missing extras fall back to chapterId 0, chapterNum 0 and isFromInner false; only the
        // seven-argument start sets isFromInner.
        chapterId = getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0);
        title = getIntent().getStringExtra(EXTRA_CHAPTER_TITLE);
        chapterNum = getIntent().getIntExtra(EXTRA_CHAPTER_NUM, 0);
        bookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK);
        isFromInner = getIntent().getBooleanExtra(EXTRA_FROM_INNER, false);

        // bookInfo from the extras must be non-null, since bookPurchase and chapterPurchase both
        // read its book id.
        getChapterRead(chapterId + "");

        // The buy button is wired here rather than by annotation, so it only responds after
        // initData runs.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPurchase();
            }
        });

        bookPurchase();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, since the system can drop it when
        // focus moves.
        SystemInfo.setImmersiveMode(hasFocus, this.getWindow().getDecorView());
    }


    /*******************
     * 跳转
     *******************/
    public static void start(final Activity from, long chapterId, String chapterName, int chapterNum, BookInfo bookInfo) {
        // Opens the sheet with request code REQUEST_BUY_CHAPTER (17).
        Intent intent = new Intent(from, ChapterBuySingleActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, chapterName);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        from.startActivityForResult(intent, REQUEST_BUY_CHAPTER);
    }

    public static void start(final Activity from, long chapterId, String chapterName, int chapterNum, BookInfo bookInfo, int request) {
        // Same as above, but the caller picks the request code.
        Intent intent = new Intent(from, ChapterBuySingleActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, chapterName);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        from.startActivityForResult(intent, request);
    }


    public static void start(final Activity from, long chapterId, String chapterName, int chapterNum, BookInfo bookInfo, int request, boolean isFromInner) {
        // Also passes isFromInner.
        Intent intent = new Intent(from, ChapterBuySingleActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, chapterName);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        intent.putExtra(EXTRA_FROM_INNER, isFromInner);
        from.startActivityForResult(intent, request);
    }

    /***********
     * 网络请求
     ***********/

    private void getChapterRead(String chapterId) {

        // The loading dialog is dismissed in both onSuccess and onFail.
        loadingDialog.show();

        new HttpRequest<ChapterReaderEntity>() {

            @Override
            public String createJson() {

                Map<String, String> params = new HashMap<>();
                // The chapter id arrives as a string, built by concatenation in initData.
                params.put("id", chapterId);

                return JSONObject.toJSONString(params);
            }


            @Override
            protected void onSuccess(ChapterReaderEntity model) {
                super.onSuccess(model);
                startChapterInfo = model.getData();
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity model) {
                loadingDialog.dismiss();
            }
        }.start(HomeService.class, "queryBookChapterWithoutAutoFee");
    }

    /**
     * Buys only after a quote exists; the cash-versus-balance check sends the user to recharge
     * instead when cash falls short.
     */
    private void chapterPurchase() {

        if (purchaseInfo == null) {
            return;
        }
        // E.g. a cash payment of 120 against a balance of 100 goes to the recharge dialog; 100
        // against 100 buys.
        if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {
            loadingDialog.show();
            new HttpRequest() {
                @Override
                public String createJson() {

                    Map<String, Object> params = new HashMap<>();
                    params.put("book_id", bookInfo.getBookId());
                    // chapter_num 1 with begin and end both chapterNum asks for exactly this one
                    // chapter; auto_fee 0 is sent with it.
                    params.put("chapter_num", 1);
                    params.put("chapter_no_begin", chapterNum);
                    params.put("chapter_no_end", chapterNum);
                    params.put("auto_fee", 0);

                    return JSONObject.toJSONString(params);
                }

                @Override
                protected void onSuccess(BaseEntity model) {
                    loadingDialog.dismiss();
                    ToastUtils.showSingleToast("购买成功");
                    // RESULT_OK tells the caller the chapter was bought before the sheet closes.
                    ChapterBuySingleActivity.this.setResult(RESULT_OK);
                    ChapterBuySingleActivity.this.finish();
                }

                @Override
                protected void onFail(int code, String msg, BaseEntity model) {
                    super.onFail(code, msg, model);
                    loadingDialog.dismiss();
                }
            }.start(HomeService.class, "chapterPurchase");
        } else {
            App.showRechargeDialog((Activity) mContext, 0);
        }

    }

    /**
     * The close button finishes without setting a result.
     */
    @OnClick(R.id.iv_close)
    protected void OnClick(View v) {
        finish();
    }

    @OnClick(R.id.reader_buy_help)
    protected void help() {
        // Passes the current quote, which is still null if bookPurchase has not succeeded.
        BuyHelpActivity.start(this, purchaseInfo, BUY_HELP);
    }

    /**
     * Requests the quote for the same one-chapter range that chapterPurchase buys, but without
     * auto_fee.
     */
    private void bookPurchase() {


        new HttpRequest<SingleChapterPurchaseEntity>() {

            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                params.put("book_id", bookInfo.getBookId());
                params.put("chapter_num", 1);
                params.put("chapter_no_begin", chapterNum);
                params.put("chapter_no_end", chapterNum);

                return JSONObject.toJSONString(params);
            }

            @Override
            protected void onSuccess(SingleChapterPurchaseEntity model) {
                // A null payload or a failure leaves the texts unchanged, since onFail does
                // nothing.
                if (model.getData() != null) {

                    purchaseInfo = model.getData();
                    cashBalance = purchaseInfo.getCashBeforeBalance();
                    rpBalance = purchaseInfo.getBonusBeforeBalance();

                    finalPay = purchaseInfo.getCashPaymentAmount();
                    discountLimit =
                            purchaseInfo.getFeePrice() * purchaseInfo.getFeeDiscount() * purchaseInfo.getFeeDeduction();

                    if (purchaseInfo.getFeeDeductionVip() != null) {
                        discountLimit = discountLimit * purchaseInfo.getFeeDiscountVip();
                    }

                    // E.g. finalPay 150 becomes 1.5 before formatting.
                    String cashFinalPay =
                            FormatUtils.getFormatCash(finalPay / 100);

                    cashBalanceText.setText("现金余额：" + StringUtils.parseFenToYuan(cashBalance) + "元");
                    // Shown price is red-packet deduction plus cash payment; e.g. 30 + 120 = 150
                    // shows as 1.5.
                    priceTips.setText("价格：" + FormatUtils.getFormatCash((purchaseInfo.getBonusDeductionAmount() + purchaseInfo.getCashPaymentAmount()) / 100f) + "元");
                    finalPayText.setText("应付金额：" + cashFinalPay + "元");

                    // Same test as chapterPurchase, so the button label matches what a tap will
                    // do.
                    if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {
                        buyButton.setText(cashFinalPay + "元" + "购买本章");
                    } else {
                        buyButton.setText("充值并购买");
                    }

                    // Three cases: no VIP privilege shows a link to the VIP screen; a VIP
                    // deduction shows its multiplier; otherwise the plain amounts.
                    if (purchaseInfo.getVipPrivilege() == null) {
                        String rpStringFront = StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount());
                        SpannableString rpString = new SpannableString("红包抵扣：" +
                                rpStringFront +
                                "元（开通VIP抵扣翻倍）");
                        ClickableSpan vipSpan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                VIPCardActivity.start(ChapterBuySingleActivity.this, REQ_GET_VIP);
                            }
                        };
                        // The prefix is 5 characters and "元（" adds 2, so the span starts at length
                        // + 7 and stops before the closing bracket; with "1.50" it covers 11 to
                        // length − 1.
                        rpString.setSpan(vipSpan, rpStringFront.length() + 7, rpString.length() - 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        rpString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF16AEC2")), rpStringFront.length() + 7, rpString.length() - 1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                        redPackageBalanceText.setMovementMethod(LinkMovementMethod.getInstance());
                        rpStr = rpString;
                        redPackageBalanceText.setText(rpStr);
                    } else if (purchaseInfo.getFeeDeductionVip() != null) {
                        // The VIP multiplier is formatted to one decimal and colored through a
                        // font tag.
                        rpStr = Html.fromHtml("红包抵扣：" +
                                StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount().intValue()) +
                                "元抵扣" + StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount().intValue()) +
                                "元（<font color=\"#FFFD5F3F\">VIP" + FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip().floatValue(), 1) + "倍</font>）");
                        redPackageBalanceText.setText(rpStr);
                    } else {
                        rpStr = Html.fromHtml("红包抵扣：" +
                                StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount().intValue()) +
                                "元抵扣"
                                + StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount().intValue()) +
                                "元");
                        redPackageBalanceText.setText(rpStr);
                    }
                }
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity model) {
            }
        }.start(HomeService.class, "bookPurchasePrepare");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful help or VIP screen also ends this sheet with RESULT_OK for the caller.
        if ((requestCode == BUY_HELP || requestCode == REQ_GET_VIP) && resultCode == RESULT_OK) {
            ChapterBuySingleActivity.this.setResult(RESULT_OK);
            finish();
        }

        // Request and result code 272 with isCashChange true re-fetch the quote so balances and
        // the button label refresh.
        if (requestCode == 272 && resultCode == 272 && data.getBooleanExtra("isCashChange", false)) {
            bookPurchase();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With chapterNum 0 the result code is set to 0.
        if (chapterNum == 0) {
            setResult(0);
        }
    }

    @Override
    protected int getLayout() {
        // Layout holding the views bound by the fields above.
        return R.layout.activity_chapter_buy_single;
    }
}
