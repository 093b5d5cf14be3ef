/*
 * Shows a rental offer for one chapter of a book and rents it. The caller passes the book, the
 * chapter and whether it came from the chapter purchase screen. initData asks RentRequest for
 * pre-payment figures and fills the title, price, amount due and cash balance. The rent button
 * sends the rental request behind a loading dialog. The buy-page link either goes back to the
 * purchase screen or opens it, depending on where this screen was started from.
 */
package com.fensazo.mobile.view.person.activity.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FormatUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.SystemUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.reader.entity.RentRequest;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;

public class RentActivity extends BaseActivity {
    private static final String EXTRA_BOOK_INFO = "bookInfo";

    private static final String EXTRA_CHAPTER_INFO = "chapterInfo";
    /**
     * Public request code under which other screens can start this one.
     */
    public static final int REQ_RENT = 33;

    private static final String EXTRA_FROM_BUY = "fromBuy";

    @BindView(R.id.rent_title) TextView titleTextView;
    @BindView(R.id.rent_book_price) TextView priceTextView;
    @BindView(R.id.rent_final_pay) TextView finalPayText;
    @BindView(R.id.rent_cash_rest) TextView restTextView;
    private BookInfo mBookInfo;
    private ChapterInfo startBuyChapterInfo;//要购买的章节
    /**
     * True when the caller was the chapter purchase screen; toBuyPage then goes back to it instead
     * of opening another.
     */
    private boolean isFromChapterBuy = false;
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_rent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SystemUtils.setTransfLayout(this);
        mLoadingDialog = new LoadingDialog(this);
        mBookInfo = (BookInfo) getIntent().getSerializableExtra(EXTRA_BOOK_INFO);
        // Both extras must be present, because initData and rent read the chapter's title and
        // number and the book's id without checks.
        startBuyChapterInfo = (ChapterInfo) getIntent().getSerializableExtra(EXTRA_CHAPTER_INFO);
        isFromChapterBuy = getIntent().getBooleanExtra(EXTRA_FROM_BUY, false);
    }

    @Override
    protected void initData() {
        titleTextView.setText(startBuyChapterInfo.getTitle());
        //获取预支付数据
        RentRequest.prepare("" + mBookInfo.getBookId(), startBuyChapterInfo.getChapterNo(), info -> {
            // A null answer leaves every text empty, and the screen still allows a rental attempt.
            if (info != null) {
                // The price line and the amount-due line both use the same cash amount; example:
                // 300 fen is formatted from 3 yuan.
                String formatCash = FormatUtils.getFormatCash(DataKit.getInt(info.getCashPaymentAmount()) / 100F);

                restTextView.setText(
                        "现金余额：" + StringUtils.parseFenToYuan(DataKit.getInt(info.getCashBeforeBalance())) + "元");

                priceTextView.setText("租借价格：" +
                        formatCash + "元"
                );

                finalPayText.setText("应付金额：" +
                        formatCash + "元"
                );
            }
        });
    }

    public static void start(Activity activity, BookInfo bookInfo, ChapterInfo chapterInfo, int reqCode, boolean fromBuy) {
        Intent intent = new Intent(activity, RentActivity.class);
        intent.putExtra(EXTRA_CHAPTER_INFO, chapterInfo);
        intent.putExtra(EXTRA_BOOK_INFO, bookInfo);
        intent.putExtra(EXTRA_FROM_BUY, fromBuy);
        activity.startActivityForResult(intent, reqCode);
    }

    @OnClick(R.id.rent_book_btn)
    void rent() {
        mLoadingDialog.show();
        // The book id is turned into a string by concatenation, and the other two arguments are
        // passed as given.
        RentRequest.rentBook("" + mBookInfo.getBookId(), startBuyChapterInfo.getChapterNo(), -1, false,
                success -> {
                    // The dialog closes whatever the outcome; only success sets RESULT_OK and
                    // closes the screen, so a failure leaves the user here.
                    mLoadingDialog.dismiss();
                    if (success) {
                        ToastUtils.showSingleToast("购买成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @OnClick(R.id.rent_buy_page)
    void toBuyPage() {
        if (isFromChapterBuy) {
            finish();
        } else {
            // Opens the purchase screen with its fromBuy flag set, so its own rent link goes back
            // here; request code 34 marks its result.
            ChapterBuyActivity.start(this, mBookInfo, startBuyChapterInfo, 34, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase made on the opened purchase screen closes this screen as well and passes
        // RESULT_OK to the caller.
        if (requestCode == 34 && resultCode == RESULT_OK) {
            //购买成功，回传结果
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
