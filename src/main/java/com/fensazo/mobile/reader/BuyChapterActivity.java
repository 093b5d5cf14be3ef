/*
 * Runs the buy-this-chapter screen that the reader opens. It reads the chapter id, number, title
 * and book from the launching Intent. It then sends two requests that do not wait for each other.
 * One loads the chapter summary and whether renting is offered. The other, bookPurchasePrepare,
 * loads price, balances and red-package deduction and fills the price labels. The single-chapter
 * buy waits on purchaseInfo from the second request, and the batch buy waits on startChapterInfo
 * from the first. A purchase made here, or a success returned by the VIP or batch screens it
 * opens, ends this screen with RESULT_OK so the caller can reload the chapter.
 */
package com.fensazo.mobile.reader;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.book.ChapterReaderEntity;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.SingleChapterPurchaseEntity;
import com.fensazo.mobile.reader.widget.dialog.DescriptionDialog;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;

import java.util.HashMap;
import java.util.Map;

/**
 *<p>功能描述：阅读页点击购买 跳转购买页</p>
 **/
public class BuyChapterActivity extends BaseActivity {

    //按钮颜色主题
    public static final int THEME_DARK = 1;
    /**
     * Default theme, kept for every ThemePrefer value except 3.
     */
    public static final int THEME_BRIGHT = 2;
    /**
     * Request code used by the first start overload when the caller gives none.
     */
    public final static int REQUEST_BUY_CHAPTER = 17;
    /**
     * Request codes for the VIP card and batch-buy screens; onActivityResult closes this screen
     * with RESULT_OK when either returns RESULT_OK.
     */
    public final static int REQ_GET_VIP = 274;
    public final static int REQ_CHAPTER_BUY = 275;
    private LoadingDialog loadingDialog;
    @BindView(R.id.reader_buy_title)
    TextView readerTitle;
    @BindView(R.id.reader_buy_summary)
    TextView readerContent;
    @BindView(R.id.reader_price_tips)
    TextView priceTips;
    @BindView(R.id.reader_buy_price)
    TextView price;
    @BindView(R.id.reader_red_package_balance)
    TextView redPackageBalanceText;
    @BindView(R.id.reader_cash_balance)
    TextView cashBalanceText;
    @BindView(R.id.reader_btn_buy)
    Button buyButton;
    @BindView(R.id.reader_btn_buy_batch)
    Button batchButton;
    @BindView(R.id.reader_buy_auto)
    CheckBox checkBox;
    @BindView(R.id.reader_buy_vip)
    TextView buyTips;
    @BindView(R.id.reader_root)
    LinearLayout rootLayout;
    @BindView(R.id.reader_pay_price)
    TextView finalPayText;
    @BindView(R.id.reader_buy_help)
    ImageView helpImageView;
    /**
     * Starts as bright and is switched to dark only when ThemePrefer returns 3; any unlisted value
     * keeps bright.
     */
    private int theme = THEME_BRIGHT;
    private long chapterId = 0;//章节id
    private int chapterNum = 0;//章节编号

    /**
     * Amounts are held in fen, which is why the labels divide them by 100 or pass them to
     * parseFenToYuan.
     */
    private int cashBalance = 0;
    private int rpBalance = 0;
    private float finalPay = 0;
    private String title = "";
    private ChapterInfo startChapterInfo;
    private BookInfo bookInfo;
    private PurchaseInfo purchaseInfo;
    /**
     * Red-package deduction cap computed in bookPurchase; the help dialog receives it truncated to
     * int.
     */
    private float discountLimit;
    /**
     * When true, the VIP/rent tip just closes this screen instead of opening the rent screen.
     */
    private boolean isFromInner = false;
    /**
     * Red-package line shown on screen, kept so the help dialog can repeat it; empty until
     * bookPurchase succeeds.
     */
    private CharSequence rpStr = "";
    /**
     * Intent keys shared by the start overloads and initData, so both sides must keep using the
     * same constants.
     */
    private static final String EXTRA_BOOK = "bookId";
    private static final String EXTRA_CHAPTER_ID = "chapterId";
    private static final String EXTRA_CHAPTER_NUM = "chapterNum";
    private static final String EXTRA_CHAPTER_TITLE = "chapterTitle";
    private static final String EXTRA_FROM_INNER = "isFromInner";

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // Theme values 0 to 2 map to bright and 3 to dark; only the dark case needs recolouring,
        // because the layout's default colours suit bright.
        int th = ThemePrefer.getTheme();
        switch (th) {
            case 0:
            case 1:
            case 2:
                theme = THEME_BRIGHT;
                break;
            case 3:
                theme = THEME_DARK;
                break;
        }
        if (theme == THEME_DARK) {
            readerTitle.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            readerContent.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            priceTips.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            redPackageBalanceText.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            price.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            cashBalanceText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            buyButton.setBackgroundResource(R.drawable.bg_round_button_blue);
            batchButton.setBackgroundResource(R.drawable.bg_round_button_blue_stroke);
            batchButton.setTextColor(getResources().getColor(R.color.white));
            checkBox.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.bg_radio_button_blue));
            buyTips.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            helpImageView.setImageResource(R.mipmap.ic_help_dark);
            finalPayText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
        }
        // The background follows the raw ThemePrefer value, so each of the themes can get its own
        // colour, not just the two button themes.
        rootLayout.setBackgroundColor(getResources().getColor(ThemeUtils.getThemeColor(ThemePrefer.getTheme())));
    }

    @Override
    protected void initData() {
        // A missing extra leaves chapterId at 0, which is still sent to the server as "0".
        chapterId = getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0);
        title = getIntent().getStringExtra(EXTRA_CHAPTER_TITLE);
        chapterNum = getIntent().getIntExtra(EXTRA_CHAPTER_NUM, 0);
        bookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK);
        isFromInner = getIntent().getBooleanExtra(EXTRA_FROM_INNER, false);
        readerTitle.setText(title);
        // Both requests start here. The buy buttons do nothing until their data arrives, because
        // chapterPurchase and batchBuy check purchaseInfo and startChapterInfo for null.
        getChapterRead(chapterId + "");
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chapterPurchase();
            }
        });
        batchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchBuy();
            }
        });
        bookPurchase();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reader_buy;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies immersive mode each time the window regains focus, for example after a dialog
        // closes.
        SystemInfo.setImmersiveMode(hasFocus, getWindow().getDecorView());
    }

    /**
     * 封装start方法
     *
     * @param activity     来自那个页面，用来获取返回值
     * @param chapterId    章节id
     * @param title        章节标题
     * @param chapterNum   章节编号
     * @param bookInfo     书本信息
     */
    public static void start(Activity activity, long chapterId, String title, int chapterNum, BookInfo bookInfo) {
        // Leaves isFromInner unset, so the VIP tip opens the rent screen.
        Intent intent = new Intent(activity, BuyChapterActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, title);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        activity.startActivityForResult(intent, REQUEST_BUY_CHAPTER);
    }

    /**
     * Same as the first overload but lets the caller pick the request code it will receive in
     * onActivityResult.
     */
    public static void start(Activity activity, long chapterId, String title, int chapterNum, BookInfo bookInfo, int requestCode) {
        Intent intent = new Intent(activity, BuyChapterActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, title);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only overload that sets isFromInner; with true, tapping the VIP tip just returns to the
     * caller.
     */
    public static void start(Activity activity, long chapterId, String title, int chapterNum, BookInfo bookInfo, int requestCode, boolean isFromInner) {
        Intent intent = new Intent(activity, BuyChapterActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, title);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        intent.putExtra(EXTRA_FROM_INNER, isFromInner);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取本章内容
     *
     * @param chapterId 章节id
     */
    private void getChapterRead(String chapterId) {
        // The dialog is dismissed in both onSuccess and onFail, so a failed load does not leave it
        // on screen.
        loadingDialog.show();
        new HttpRequest<ChapterReaderEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> params = new HashMap<>();
                // The id is sent as a string because initData converts the long with string
                // concatenation.
                params.put("id", chapterId);
                return JSONObject.toJSONString(params);
            }

            @Override
            protected void onSuccess(ChapterReaderEntity result) {
                super.onSuccess(result);
                // Storing the chapter is what enables batch buying. The rentable flag decides
                // whether the VIP/rent tip is shown at all.
                startChapterInfo = result.getData();
                readerContent.setText(result.getData().getContent());
                buyTips.setVisibility(DataKit.getBoolean(result.getData().getRentable()) ? View.VISIBLE : View.GONE);
                loadingDialog.dismiss();
            }

            @Override
            protected void onFail(int code, String message, BaseEntity result) {
                loadingDialog.dismiss();
            }

        }.start(HomeService.class, "queryBookChapterWithoutAutoFee");
    }

    /**
     * 批量购买
     */
    private void batchBuy() {
        // Taps before the chapter has loaded are ignored.
        if (startChapterInfo != null) {
            ChapterBuyActivity.start(this, bookInfo, startChapterInfo, REQ_CHAPTER_BUY);
        }
    }

    /**
     * 购买本章
     */
    private void chapterPurchase() {
        // purchaseInfo stays null until bookPurchase succeeds, so an early tap does nothing.
        if (purchaseInfo == null) {
            return;
        }
        // Both values are in fen, and an equal balance is enough: for example, a payment of 150
        // with a balance of 150 buys directly, while a balance of 149 opens the recharge dialog.
        if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {//钱足够
            loadingDialog.show();
            new HttpRequest() {
                @Override
                public String createJson() {
                    Map<String, Object> params = new HashMap<>();
                    params.put("book_id", bookInfo.getBookId());
                    // chapter_num 1 with the same begin and end number limits the purchase to
                    // exactly this chapter.
                    params.put("chapter_num", 1);
                    params.put("chapter_no_begin", chapterNum);
                    params.put("chapter_no_end", chapterNum);
                    // The checkbox value is sent as 1 or 0.
                    params.put("auto_fee", checkBox.isChecked() ? 1 : 0);
                    return JSONObject.toJSONString(params);
                }

                @Override
                protected void onSuccess(BaseEntity result) {
                    loadingDialog.dismiss();
                    ToastUtils.showSingleToast("购买成功");
                    // RESULT_OK tells the reader that the chapter is now owned.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                protected void onFail(int code, String message, BaseEntity result) {
                    super.onFail(code, message, result);
                    loadingDialog.dismiss();
                }

            }.start(HomeService.class, "chapterPurchase");
        } else {//钱不够充值
            // The same comparison in bookPurchase labels the button "充值并购买", so the label always
            // matches this branch.
            App.showRechargeDialog((Activity) mContext, 0);
        }
    }

    /**
     * 开通VIP或者包月按钮点击事件
     */
    @OnClick(R.id.reader_buy_vip)
    protected void vip() {
        // Screens that set isFromInner are sent back to directly rather than opening a new rent
        // screen on top.
        if (isFromInner) {
            finish();
        } else {
            RentChapterActivity.start(this, chapterId, title, chapterNum, bookInfo, 2, 3);
        }
    }

    /**
     * 帮助
     */
    @OnClick(R.id.reader_buy_help)
    protected void help() {
        DescriptionDialog.Builder builder = new DescriptionDialog.Builder(this);
        builder.setNegativeListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Shows the values from the last bookPurchase; before that succeeds they are 0 and an
        // empty string.
        builder.setRedPackage(rpBalance);
        // The cast drops the fraction, so a cap of 12.8 is shown as 12.
        builder.setRedPackageLimit((int) discountLimit);
        builder.setReduction(rpStr);
        builder.create().show();
    }

    /**
     * Fetches the price breakdown for this one chapter and fills the price, balance and
     * red-package labels. It is called again when a recharge result reports a cash change.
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
            protected void onSuccess(SingleChapterPurchaseEntity result) {

                // A response without data leaves all labels and purchaseInfo unchanged.
                if (result.getData() != null) {
                    purchaseInfo = result.getData();
                    cashBalance = purchaseInfo.getCashBeforeBalance();
                    rpBalance = purchaseInfo.getBonusBeforeBalance();
                    finalPay = purchaseInfo.getCashPaymentAmount();
                    // Example: fee price 20, discount 0.8 and deduction 0.5 give 8; when a VIP
                    // deduction value is present, the VIP discount is also applied, so 0.5 gives
                    // 4.
                    discountLimit = purchaseInfo.getFeePrice() * purchaseInfo.getFeeDiscount() * purchaseInfo.getFeeDeduction();
                    if (purchaseInfo.getFeeDeductionVip()!=null){
                        discountLimit = discountLimit * purchaseInfo.getFeeDiscountVip();
                    }
                    // Converts fen to yuan before formatting: 150 becomes 1.5.
                    String showPrice = FormatUtils.getFormatCash(finalPay / 100.0f);
                    cashBalanceText.setText("现金余额：" + StringUtils.parseFenToYuan(cashBalance) + "元");
                    // The list price is the red-package deduction plus the cash part: 50 + 150 fen
                    // is shown from 2.0.
                    priceTips.setText("价格：" + FormatUtils.getFormatCash((purchaseInfo.getBonusDeductionAmount() + purchaseInfo.getCashPaymentAmount()) / 100.0f) + "元");
                    finalPayText.setText("应付金额：" + showPrice + "元");
                    // Uses the same rule as chapterPurchase, so the button text shows the action a
                    // tap will take.
                    if (purchaseInfo.getCashPaymentAmount() <= purchaseInfo.getCashBeforeBalance()) {
                        buyButton.setText(showPrice + "元购买本章");
                    } else {
                        buyButton.setText("充值并购买");
                    }
                    // Without a VIP privilege, the line ends with a clickable offer that opens the
                    // VIP card screen.
                    if (purchaseInfo.getVipPrivilege() == null) {
                        String redPkag = StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount());
                        SpannableString ss = new SpannableString("红包抵扣：" + redPkag + "元（开通VIP抵扣翻倍）");
                        // 可点击部分为括号内的"开通VIP抵扣翻倍"
                        ss.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                VIPCardActivity.start(BuyChapterActivity.this, REQ_GET_VIP);
                            }
                        }, redPkag.length() + 7, ss.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The prefix "红包抵扣：" is 5 characters and "元（" adds 2, so the span starts
                        // right after the opening bracket and ss.length() - 1 stops before the
                        // closing one. With redPkag "0.50", it covers characters 11 up to the
                        // last.
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF16AEC2")), redPkag.length() + 7, ss.length() - 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
                        redPackageBalanceText.setMovementMethod(LinkMovementMethod.getInstance());
                        rpStr = ss;
                        redPackageBalanceText.setText(ss);
                    } else {//VIP抵扣
                        // With a VIP multiplier, the line adds it in colour via Html.fromHtml;
                        // otherwise it shows only the red-package amount and the amount it
                        // deducts.
                        if (purchaseInfo.getFeeDeductionVip() != null) {
                            rpStr = Html.fromHtml("红包抵扣："+StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount())+"元抵扣"+ StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount())+"元"+"（<font color=\"#FFFD5F3F\">VIP"+ FormatUtils.getNumberFormat(purchaseInfo.getFeeDeductionVip().floatValue(),1)+"倍</font>"+"）");
                            redPackageBalanceText.setText(rpStr);
                        } else {
                            rpStr = Html.fromHtml("红包抵扣："+StringUtils.parseFenToYuan(purchaseInfo.getBonusPaymentAmount())+"元抵扣"+ StringUtils.parseFenToYuan(purchaseInfo.getBonusDeductionAmount())+"元");
                            redPackageBalanceText.setText(rpStr);
                        }
                    }
                }
            }

            // Failures are ignored, so the screen keeps its previous prices or, on the first load,
            // a buy button that does nothing.
            @Override
            protected void onFail(int code, String message, BaseEntity result) {
            }

        }.start(HomeService.class, "bookPurchasePrepare");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is handled like the VIP and batch-buy codes: any of them returning
        // RESULT_OK closes this screen as purchased.
        if ((requestCode == REQ_GET_VIP || requestCode == REQ_CHAPTER_BUY || requestCode == 2) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        // Result 272 with isCashChange re-fetches prices, so after a top-up the button can switch
        // from recharge to direct buy.
        if (requestCode == 272 && resultCode == 272) {
            boolean isCashChange = data.getBooleanExtra("isCashChange", false);
            if (isCashChange) {
                bookPurchase();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // RESULT_CANCELED is set only when no chapter number was passed in; otherwise the result
        // code set earlier, or the default, is kept.
        if (chapterNum == 0) {
            setResult(RESULT_CANCELED);
        }
    }
}
