/*
 * Checks the rent screens against served replies. These cover the income screen's totals, its
 * share request and log, and renting out chapters of a bought book. They also cover the market of
 * wanted books, from the catalog through buying a chapter to renting it out. Amounts arrive in
 * cents and the assertions expect yuan with two decimals. Every test opens IncomeActivity, reaches
 * its tabs through fragment, rows through row, and clicks through tap, which settles so replies
 * are handled before each check.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.home.activity.RentIncomeRecordActivity;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.fragment.RentMyBookFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Rent income and its log, renting out my chapters, serving the beg-rent market. */
public class RentJobsTest extends AppTest {

    /**
     * Replies shared by the three tests: a profit of 1234 cents over 12 rentals, one of my books
     * (id 7, profit 300), one wanted book (id 8), and a bare success for renting.
     */
    @Before
    public void user() throws Exception {
        signIn();
        serve("book/rent/queryRentProfit", j("{'code':0,'data':{'totalTimes':12,'todayTimes':2,'rentProfit':1234}}"));
        serve("book/rent/queryMyList", j("{'code':0,'data':[{'id':7,'purchasedChapterNum':5,'profit':300}]}"));
        serve("book/rent/queryIntendList", j("{'code':0,'data':[{'id':8,'name':'边城'}]}"));
        serve("book/rent/rent", "{\"code\":0}");
    }

    @Test
    public void myRentIncomeIsShownSharedAndLogged() throws Exception {
        serve("share/onReady", j("{'code':0,'data':{'id':5,'title':'我靠出租赚了钱'}}"));
        serve("book/rent/queryRentProfitLogList",
                j("{'code':0,'data':[{'summary':'《三体》第3章被租','availableAmount':30}]}"));
        IncomeActivity income = open(IncomeActivity.class);
        String screen = shown(income);
        // 1234 cents is expected as 12.34, beside today's 2 rentals and the total of 12.
        assertTrue(screen, screen.contains("12.34") && screen.contains("今日出租：2次") && screen.contains("总出租：12次"));

        tap(income.findViewById(R.id.tv_share));
        // The share request reuses the formatted profit as a string, with the total count as a
        // number.
        assertEquals(JSON.parseObject(j("{'type':24,'rentProfit':'12.34','totalTimes':12}")),
                JSON.parseObject(sent("share/onReady")));
        waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);

        tap(income.findViewById(R.id.tv_rent_record));
        RentIncomeRecordActivity log = open(RentIncomeRecordActivity.class, nextStarted());
        // A log amount of 30 cents is expected as +0.30.
        waitUntil("the log", () -> shown(log).contains("《三体》第3章被租") && shown(log).contains("+0.30"));
    }

    @Test
    public void chaptersOfMyBookAreRentedOut() throws Exception {
        serve("book/queryBookWithExtraInfo", j("{'code':0,'data':{'id':7,'name':'三体'}}"));
        serve("book/rent/queryMyChapterTitleList", j("{'code':0,'data':["
                + "{'chapterNo':1,'rentInfo':{'rentableNum':1,'renting':0,'rentedNum':2}},"
                + "{'chapterNo':2,'rentInfo':{'rentableNum':0,'renting':0,'rentedNum':0}}]}"));
        IncomeActivity income = open(IncomeActivity.class);
        View mine = fragment(income, RentMyBookFragment.class).getView();
        // The book's profit of 300 cents is expected as 3.00 in the mine tab.
        assertTrue(texts(mine).contains("收益:3.00元"));
        tap(row(mine.findViewById(R.id.cart_book_list), 0).findViewById(R.id.rl_root));
        RentOutActivity rent = open(RentOutActivity.class, nextStarted());
        // The rent screen loads the tapped book by its list id 7.
        assertEquals("{\"id\":7}", sent("book/queryBookWithExtraInfo"));
        // Chapter 1 is rentable with 2 past rentals; chapter 2 has rentableNum 0 and is expected
        // to read as not rentable.
        waitUntil("the chapters", () -> shown(rent).contains("未出租 已出租：2次") && shown(rent).contains("不可出租"));
        RecyclerView chapters = rent.findViewById(R.id.rend_out_list);
        // Tapping the unrentable chapter selects nothing, so after both taps the button counts one
        // chapter.
        tap(row(chapters, 1));
        tap(row(chapters, 0));
        assertTrue(shown(rent).contains("出租 (1章)"));
        tap(rent.findViewById(R.id.rent_out));
        // chapter_no goes as a string and is_all is false for this one-chapter pick.
        assertEquals(JSON.parseObject(j("{'book_id':7,'chapter_no':'1','is_all':false}")),
                JSON.parseObject(sent("book/rent/rent")));
        waitUntil("rented out", rent::isFinishing);
    }

    @Test
    public void wantedChaptersAreBoughtThenRentedOutOrRentedOutAtOnce() throws Exception {
        serve("book/rent/queryIntendChapterList", j("{'code':0,'data':[{'id':401,'chapterNo':4,"
                + "'purchaseOrder':{'finalPrice':20},'rentIntendNum':3,'rentedNum':0,'availableNum':1},"
                + "{'chapterNo':5,'rentable':true,'rentIntendNum':1,'rentedNum':0,'availableNum':0}]}"));
        IncomeActivity income = open(IncomeActivity.class);
        waitUntil("the market", () -> shown(income).contains("边城"));
        // The wanted book's row opens its catalog, which asks for chapters with book id 8.
        RecyclerView books = fragment(income, RentBegMarketFragment.class).getView().findViewById(R.id.clv_content);
        tap(row(books, 0).findViewById(R.id.rl_root));
        RentBegCatalogActivity catalog = open(RentBegCatalogActivity.class, nextStarted());
        assertEquals(8, JSON.parseObject(sent("book/rent/queryIntendChapterList")).getIntValue("book_id"));
        // Chapter 4 has a purchase order of 20 cents, so it offers buy-and-rent at 0.20.
        waitUntil("the chapters", () -> shown(catalog).contains("购买并出租") && shown(catalog).contains("0.20元"));
        RecyclerView chapters = catalog.findViewById(R.id.clv_content);
        tap(row(chapters, 0).findViewById(R.id.tv_buy));
        // Buying starts a screen for a result with chapter id 401; answering RESULT_OK with no
        // data is enough for the catalog to rent that chapter out.
        ShadowActivity.IntentForResult buy = shadowOf(catalog).getNextStartedActivityForResult();
        assertEquals(401L, buy.intent.getLongExtra("chapterId", 0));
        shadowOf(catalog).receiveResult(buy.intent, Activity.RESULT_OK, null);
        assertEquals(JSON.parseObject(j("{'book_id':8,'chapter_no':'4','is_all':false}")),
                JSON.parseObject(sent("book/rent/rent")));
        waitUntil("submitted", () -> "出租申请已提交".equals(lastToast()));

        // Chapter 5 is marked rentable, so its button sends the rent request directly, with
        // chapter_no 5.
        tap(row(chapters, 1).findViewById(R.id.tv_buy));
        waitUntil("the second one", () -> "5".equals(JSON.parseObject(sent("book/rent/rent")).getString("chapter_no")));
    }

    /**
     * Returns the first fragment of the type in the activity's fragment manager, failing the test
     * with the type's name when none is attached.
     */
    private static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View row(RecyclerView list, int position) {
        // Lays the list out first; findViewHolderForAdapterPosition gives null for a row not laid
        // out, and itemView then throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        // Settling after the click lets its requests and replies run before the next check.
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so no apostrophe can appear inside the JSON.
        return json.replace('\'', '"');
    }
}
