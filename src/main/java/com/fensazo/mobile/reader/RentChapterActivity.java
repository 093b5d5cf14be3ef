/*
 * Shows a screen for renting one chapter of a book. It reads the chapter and book details from the
 * launching Intent, loads the chapter summary and a price quote, and lets the user pay from the
 * cash balance or open a recharge dialog instead. initData uses the loadingDialog created in
 * initView, so initView must run first. initData starts three asynchronous loads: the chapter
 * content after a one-second delay, the purchase quote at once, and the level info for the rental
 * period. The rent button depends on mPurchaseInfo, which only the quote callback fills. A
 * successful rent returns RESULT_OK to the caller and closes the screen; the buy-page link and
 * onActivityResult hand off to BuyChapterActivity and back.
 */
package com.fensazo.mobile.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.ThemePrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.entity.RentRequest;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.person.activity.user.UserLevelInfo;

public class RentChapterActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the start overloads and initData; EXTRA_IS_FROM_INNER carries
     * one of the START_TYPE values, not a boolean.
     */
    private final static String EXTRA_CHAPTER_ID = "chapterId";
    private final static String EXTRA_CHAPTER_TITLE = "chapterTitle";
    private final static String EXTRA_CHAPTER_NUM = "chapterNum";
    private final static String EXTRA_BOOK = "bookId";
    private final static String EXTRA_IS_FROM_INNER = "isFromInner";

    /**
     * 直接购买的方式
     */
    public final static int START_TYPE_INNER_BUY = 1;
    /**
     * 从菜单来的
     */
    public final static int START_TYPE_MENU = 2;
    /**
     * 从购买页来的
     */
    public final static int START_TYPE_BUY_PAGE = 3;
    /**
     * 没有
     */
    public final static int START_TYPE_NULL = 0;

    /**
     * Local theme flags derived from ThemePrefer in initView; only THEME_DARK changes any colours.
     */
    public final static int THEME_DARK = 1;
    public final static int THEME_BRIGHT = 2;

    @BindView(R.id.reader_root)
    LinearLayout rootLayout;
    @BindView(R.id.reader_rent_title)
    TextView readerTitle;
    @BindView(R.id.reader_rent_summary)
    TextView readerContent;
    @BindView(R.id.reader_btn_rent)
    Button buyButton;
    @BindView(R.id.reader_rent_auto)
    CheckBox checkBox;
    @BindView(R.id.reader_pay_price)
    TextView finalPayText;
    @BindView(R.id.reader_cash_balance)
    TextView cashBalanceText;

    /* 计入租借有效天数 */
    @BindView(R.id.tv_valite_days)
    TextView tv_valite_days;

    /**
     * Quote from RentRequest.prepare. It stays null until the first non-null callback and is
     * replaced each time getPurchaseInfo succeeds again.
     */
    private PurchaseInfo mPurchaseInfo;


    private long chapterId = 0L;
    private int chapterNum = 0;
    private String title = "";
    private BookInfo bookInfo;
    private LoadingDialog loadingDialog;

    /**
     * Controls what happens afterwards: START_TYPE_MENU opens the reader after a successful rent,
     * and START_TYPE_BUY_PAGE makes the buy link simply finish.
     */
    private int startType = START_TYPE_NULL;
    private int theme = THEME_BRIGHT;

    @Override
    protected int getLayout() {
        return R.layout.activity_chapter_rent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);

        // Stored theme 3 maps to dark and 0 to 2 map to bright; any other value leaves the field
        // at its initial THEME_BRIGHT.
        switch (ThemePrefer.getTheme()) {
            case 0:
            case 1:
            case 2:
                theme = THEME_BRIGHT;
                break;
            case 3:
                theme = THEME_DARK;
                break;
        }

        // Only the dark theme recolours text and controls; the background below is set for every
        // stored theme through ThemeUtils.
        if (theme == THEME_DARK) {
            readerTitle.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            readerContent.setTextColor(getResources().getColor(R.color.dark_theme_txt));
            cashBalanceText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            buyButton.setBackgroundResource(R.drawable.bg_round_button_blue);
            checkBox.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
            checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.bg_radio_button_blue));
            finalPayText.setTextColor(getResources().getColor(R.color.dark_theme_txt2));
        }
        rootLayout.setBackgroundColor(getResources().getColor(ThemeUtils.getThemeColor(ThemePrefer.getTheme())));
    }

    @Override
    protected void initData() {
        // A missing extra gives chapterId 0 and chapterNum 0, and title may be null.
        chapterId = getIntent().getLongExtra(EXTRA_CHAPTER_ID, 0);
        title = getIntent().getStringExtra(EXTRA_CHAPTER_TITLE);
        chapterNum = getIntent().getIntExtra(EXTRA_CHAPTER_NUM, 0);
        bookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK);
        startType = getIntent().getIntExtra(EXTRA_IS_FROM_INNER, START_TYPE_NULL);
        readerTitle.setText(title);

        loadingDialog.show();
        // The content request runs 1000 ms later. The dialog shown just above is dismissed inside
        // its callback even when info is null, so the summary then keeps its layout text.
        new Handler().postDelayed(() -> {
            ChapterRequest.chapterInfo(chapterId, info -> {

                loadingDialog.dismiss();

                if(info != null)
                    readerContent.setText(info.getContent());
            });
        }, 1000);

        // Runs immediately, alongside the delayed content request; each callback updates its own
        // views.
        getPurchaseInfo();

        buyButton.setOnClickListener(v -> {

            // Same test as in getPurchaseInfo. For example, an amount of 150 with a balance of 200
            // goes on to rent, while a balance of 100 opens the recharge dialog.
            if (DataKit.getInt(mPurchaseInfo.getCashPaymentAmount()) <= DataKit.getInt(mPurchaseInfo.getCashBeforeBalance())) {
                loadingDialog.show();

                // The book ID is sent as a string, and the third argument is 2 when the checkbox
                // is ticked, else 0. On failure only the dialog is dismissed and the screen stays
                // open.
                RentRequest.rentBook(bookInfo.getBookId() + "", chapterNum, checkBox.isChecked() ? 2 : 0, false, success -> {
                    loadingDialog.dismiss();
                    if (success) {
                        ToastUtils.showSingleToast("租借成功");
                        setResult(RESULT_OK);
                        // Only a menu start opens the reader at this chapter before finishing.
                        if (startType == START_TYPE_MENU) {
                            ReadBookActivity.start(RentChapterActivity.this, bookInfo.getBookId(), chapterNum);
                        }
                        finish();
                    }
                });

            } else {
                // When both the request and result codes are 272, onActivityResult re-fetches the
                // quote so the labels reflect the new balance.
                App.showRechargeDialog(RentChapterActivity.this, 0);
            }
        });


        /* 获取会员等级信息 - 获取租借有效期 */
        UserLevelInfo.getInstance().getLevelInfo(levelInfo -> {

            if(levelInfo != null) {

                int days = levelInfo.getPrivilege().getTenantDaysLimit();
                tv_valite_days.setText("租借内容有效期"+days+"天");
            }
        });
    }

    /**
     * Fetches the quote for this book and chapter, stores it, and fills the balance, payable
     * amount and button label. A null result changes nothing, so the button click still sees the
     * previous quote.
     */
    private void getPurchaseInfo() {
        RentRequest.prepare(bookInfo.getBookId() + "", chapterNum, purchaseInfo -> {

            if (purchaseInfo != null) {
                mPurchaseInfo = purchaseInfo;

                // For example, an amount of 150 becomes 1.5f before FormatUtils formats it; the
                // same string feeds both the amount line and the rent label.
                String payPrice = FormatUtils.getFormatCash(DataKit.getInt(purchaseInfo.getCashPaymentAmount()) / 100.0f);

                cashBalanceText.setText("现金余额："
                        + StringUtils.parseFenToYuan(DataKit.getInt(purchaseInfo.getCashBeforeBalance()))
                        + "元");
                finalPayText.setText("应付金额：" + payPrice + "元");

                if (DataKit.getInt(purchaseInfo.getCashPaymentAmount()) <= DataKit.getInt(purchaseInfo.getCashBeforeBalance())) {

                    buyButton.setText(payPrice + "元租借本章");
                } else {
                    buyButton.setText("充值并租借");
                }
            }
        });
    }

    /**
     * If this screen was opened from the buy page, finishing returns there instead of stacking
     * another buy screen. Otherwise it opens BuyChapterActivity with request code 3, which
     * onActivityResult watches.
     */
    @OnClick(R.id.reader_buy_page)
    void buyChapter() {
        if (startType == START_TYPE_BUY_PAGE) {
            finish();
            return;
        }
        BuyChapterActivity.start(this, chapterId, title, chapterNum, bookInfo, 3, true);
    }

    /**
     * Sets no start type, so startType stays START_TYPE_NULL; the result goes back under
     * requestCode.
     */
    public static void start(Activity activity, long chapterId, String chapterTitle, int chapterNum, String bookId, int requestCode) {
        Intent intent = new Intent(activity, RentChapterActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, chapterTitle);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Carries the full BookInfo plus the start type that steers behaviour after a rent or on the
     * buy link.
     */
    public static void start(Activity activity, long chapterId, String chapterTitle, int chapterNum, BookInfo bookInfo, int requestCode, int isFromInner) {
        Intent intent = new Intent(activity, RentChapterActivity.class);
        intent.putExtra(EXTRA_CHAPTER_ID, chapterId);
        intent.putExtra(EXTRA_CHAPTER_TITLE, chapterTitle);
        intent.putExtra(EXTRA_CHAPTER_NUM, chapterNum);
        intent.putExtra(EXTRA_BOOK, bookInfo);
        intent.putExtra(EXTRA_IS_FROM_INNER, isFromInner);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with RESULT_OK means the buy screen succeeded, so the same result is
        // passed up and this screen closes as well.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
        if (requestCode == 272 && resultCode == 272) {
            getPurchaseInfo();
        }
    }
}
