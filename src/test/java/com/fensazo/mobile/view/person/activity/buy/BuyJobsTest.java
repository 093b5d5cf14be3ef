/*
 * Drives the buy and rent screens for a signed-in user, each opened with a book whose ids are 7. A
 * test waits for the price built from the prepared answer and taps the pay button. It then
 * compares the parsed request body with the expected one and requires the screen to finish with
 * RESULT_OK. The @Before method registers the shared voucher list, chapter price and purchase
 * answers; single tests replace or add answers before opening their screen.
 */
package com.fensazo.mobile.view.person.activity.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Buying several chapters, one chapter, a whole book; renting a chapter; the deduction help. */
public class BuyJobsTest extends AppTest {

    /** A price of 4 yuan: 1 paid by red packet, 3 in cash, out of a cash balance of 10. */
    private static final String PRICE = j("{'code':0,'data':{'feePrice':400,'feeDiscount':1.0,'feeDeduction':0.5,"
            + "'bonusBeforeBalance':500,'bonusPaymentAmount':100,'bonusDeductionAmount':100,'cashPaymentAmount':300,"
            + "'cashBeforeBalance':1000}}");

    @Before
    public void user() throws Exception {
        signIn();
        serve("user/voucher/queryAvaiableList", j("{'code':0,'data':[]}"));
        serve("book/purchase/chapter/prepare", PRICE);
        serve("book/purchase/chapter", "{\"code\":0}");
    }

    @Test
    public void severalChaptersArePaidFromTheCashBalance() throws Exception {
        ChapterBuyActivity buy = openChapterBuy();
        // The range request goes out as soon as the screen opens, with book_id as text and start
        // chapter 3 from the chapter extra.
        assertEquals(JSON.parseObject(j("{'book_id':'7','chapter_no_begin':3}")),
                JSON.parseObject(sent("book/purchase/chapter/range")));
        // CashPaymentAmount 300 hundredths shows as 应付余额：3.00元.
        waitUntil("the price", () -> shown(buy).contains("确认支付") && shown(buy).contains("应付余额：3.00元"));
        tap(buy.findViewById(R.id.chapter_buy_btn));
        // Chapter_num 10 comes from the only fee item of the range answer; parsed objects are
        // compared, so '7' and 7 differ and value types are pinned.
        assertEquals(JSON.parseObject(j("{'book_id':'7','chapter_num':10,'chapter_no_begin':3,'auto_fee':'0'}")),
                JSON.parseObject(sent("book/purchase/chapter")));
        assertPaid(buy);
    }

    @Test
    public void oneWantedChapterIsBought() throws Exception {
        serve("book/queryBookChapterWithoutAutoFee", j("{'code':0,'data':{'id':301,'chapterNo':5}}"));
        Intent intent = intent(ChapterBuySingleActivity.class).putExtra("chapterId", 301L)
                .putExtra("chapterNum", 5).putExtra("bookId", book());
        ChapterBuySingleActivity buy = open(ChapterBuySingleActivity.class, intent);
        // An exact string match, with the chapter id sent as text.
        assertEquals(j("{'id':'301'}"), sent("book/queryBookChapterWithoutAutoFee"));
        waitUntil("the price", () -> shown(buy).contains("3.00元购买本章"));
        tap(buy.findViewById(R.id.reader_btn_buy));
        // One chapter is a range of one: begin and end are both chapter 5, from the wanted
        // chapter's answer.
        assertEquals(JSON.parseObject(j("{'book_id':7,'chapter_num':1,'chapter_no_begin':5,'chapter_no_end':5,"
                + "'auto_fee':0}")), JSON.parseObject(sent("book/purchase/chapter")));
        assertPaid(buy);
    }

    @Test
    public void aWholeBookIsBoughtWithAVoucher() throws Exception {
        serve("book/purchase/book/prepare", PRICE);
        serve("user/voucher/queryAvaiableList", j("{'code':0,'data':[{'id':4,'amount':200}]}"));
        serve("book/purchase/book", "{\"code\":0}");
        CompletelyBuyActivity buy = open(CompletelyBuyActivity.class, intent(CompletelyBuyActivity.class)
                .putExtra("bookInfo", book()));
        assertEquals("{\"book_id\":7}", sent("book/purchase/book/prepare"));
        // The voucher of amount 200, shown as 2.00元, comes off the 3.00元 cash share, leaving
        // 应付余额：1.00元.
        waitUntil("the price", () -> shown(buy).contains("应付余额：1.00元") && shown(buy).contains("抵扣券：2.00元"));
        tap(buy.findViewById(R.id.buy_book_buy_btn));
        assertEquals(JSON.parseObject(j("{'book_id':7,'voucher_id':4}")), JSON.parseObject(sent("book/purchase/book")));
        assertPaid(buy);
    }

    @Test
    public void aRentableChapterIsRentedInsteadOfBought() throws Exception {
        // CashPaymentAmount 50 is the 租借价格：0.50元 awaited below.
        serve("book/rent/tenantPrepare", j("{'code':0,'data':{'cashPaymentAmount':50,'cashBeforeBalance':1000}}"));
        serve("book/rent/tenant", "{\"code\":0}");
        ChapterBuyActivity buy = openChapterBuy();
        tap(buy.findViewById(R.id.chapter_buy_rent));
        // Built from the intent the buy screen started for a result.
        RentActivity rent = open(RentActivity.class, shadowOf(buy).getNextStartedActivityForResult().intent);
        assertEquals(JSON.parseObject(j("{'book_id':'7','chapter_no':3}")),
                JSON.parseObject(sent("book/rent/tenantPrepare")));
        waitUntil("the rent price", () -> shown(rent).contains("租借价格：0.50元"));
        tap(rent.findViewById(R.id.rent_book_btn));
        assertEquals(JSON.parseObject(j("{'book_id':'7','chapter_no':3,'auto_rent':0}")),
                JSON.parseObject(sent("book/rent/tenant")));
        assertPaid(rent);
    }

    @Test
    public void theHelpExplainsTheRedPacketDeductionAndLeadsToVip() throws Exception {
        ChapterBuyActivity buy = openChapterBuy();
        waitUntil("the price", () -> shown(buy).contains("确认支付"));
        tap(buy.findViewById(R.id.chapter_help));
        BuyHelpActivity help = open(BuyHelpActivity.class, shadowOf(buy).getNextStartedActivityForResult().intent);
        String screen = shown(help);
        // From PRICE: bonusBeforeBalance 500 is 5.00元, feePrice 400 times feeDeduction 0.5 gives
        // the 200 cap shown as 2.00元, and bonusDeductionAmount 100 is 1.00元.
        assertTrue(screen, screen.contains("红包余额：5.00元") && screen.contains("抵扣上限：2.00元")
                && screen.contains("红包抵扣：1.00元 （开通VIP翻倍）"));
        tap(help.findViewById(R.id.tv_reduction));
        assertEquals(VIPCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void assertPaid(Activity sheet) {
        // A sheet counts as paid only once it is finishing and its result is RESULT_OK.
        waitUntil("paid", sheet::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
    }

    private ChapterBuyActivity openChapterBuy() throws Exception {
        // Registered before opening because the screen requests the range on start; the one fee
        // item offers 10 of the 50 unpurchased chapters.
        serve("book/purchase/chapter/range", j("{'code':0,'data':{'unpurchasedChapterNum':50,'bookFeeList':["
                + "{'itemType':1,'chapterNum':10,'feeDiscount':1.0}]}}"));
        ChapterInfo chapter = new ChapterInfo();
        chapter.setChapterNo(3);
        chapter.setTitle("第三章");
        // Marked rentable for the rent test, which taps the rent button of this screen.
        chapter.setRentable(true);
        return open(ChapterBuyActivity.class, intent(ChapterBuyActivity.class).putExtra("bookInfo", book())
                .putExtra("chapterInfo", chapter));
    }

    private static BookInfo book() {
        BookInfo book = new BookInfo();
        // Both ids are 7, matching book_id in every expected body.
        book.setId(7);
        book.setBookId(7);
        return book;
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so values written this way cannot hold an
        // apostrophe.
        return json.replace('\'', '"');
    }
}
