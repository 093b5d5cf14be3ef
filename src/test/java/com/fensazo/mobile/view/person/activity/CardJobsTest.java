/*
 * Exercises the person area's VIP, read-card, voucher, bought-book and activation-code screens
 * against served answers. user runs before each test. It signs in and serves the system parameter,
 * the single read-card type priced 1000 (800 for VIP) and the purchase preparation. Most tests
 * open a screen, reach the fragment view they need through fragment and child, wait for served
 * text, tap through dialogs and check the sent body. The voucher-chooser test instead starts the
 * screen from the application through AppDriver, so that the chooser's result returns to checkout
 * as it would on a phone.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.stub.AppDriver;
import com.fensazo.mobile.view.main.activity.FavourActivity;
import com.fensazo.mobile.view.person.fragment.BookCartFragment;
import com.fensazo.mobile.view.person.fragment.BookGiftFragment;
import com.fensazo.mobile.view.person.fragment.BuyVipFragment;
import com.fensazo.mobile.view.person.fragment.ReadCardBuyFragment;
import com.fensazo.mobile.view.person.fragment.UserDiscTicketFragment;
import com.fensazo.mobile.view.person.fragment.UserReadCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** VIP, read cards, vouchers, bought and given books, activation codes. */
public class CardJobsTest extends AppTest {

    @Before
    public void user() throws Exception {
        signIn();
        serve("system/querySystemParam", j("{'code':0,'data':{'value':'<p>读书卡说明</p>'}}"));
        // The read-card type's id 5 is what the purchase later sends as id.
        serve("user/readcardType/queryList", j("{'code':0,'data':[{'id':5,'name':'月读卡','description':'30天',"
                + "'chapterNumLimit':300,'levelprice':1000,'vipprice':800,'vipped':false}]}"));
        serve("user/readcard/purchasePrepare", j("{'code':0,'data':{'finalPrice':1000,'cashPaymentAmount':1000,"
                + "'cashBeforeBalance':5000}}"));
    }

    @Test
    public void vipIsBoughtWithTheWalletBalance() throws Exception {
        // cashBalance 2000 is expected as 现金余额：20.00元 on the terms screen.
        serve("user/vip/query", j("{'code':0,'data':{'userId':0,'bonusBalance':1000,'cashBalance':2000}}"));
        serve("vip/term/queryList",
                j("{'code':0,'data':[{'id':2,'name':'月卡','originalPrice':2000,'finalPrice':1500}]}"));
        serve("user/vip/purchase", "{\"code\":0}");
        VIPCardActivity card = open(VIPCardActivity.class);
        tap(fragment(card, BuyVipFragment.class).findViewById(R.id.btn_open_vip));
        // The VIP screen starts the buying screen for a result; the same intent is replayed into
        // GetVIPActivity.
        ShadowActivity.IntentForResult request = shadowOf(card).getNextStartedActivityForResult();

        GetVIPActivity vip = open(GetVIPActivity.class, request.intent);
        waitUntil("the terms", () -> shown(vip).contains("月卡") && shown(vip).contains("现金余额：20.00元"));
        tap(vip.findViewById(R.id.vip_buy));
        // The purchase is sent only after the confirm dialog's positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("{\"vip_term_id\":2}", sent("user/vip/purchase"));
        waitUntil("bought", vip::isFinishing);
        // Hands the buying screen's result code back to the VIP screen, which is expected to close
        // on it.
        shadowOf(card).receiveResult(request.intent, shadowOf(vip).getResultCode(), null);
        assertTrue("the VIP screen closes with the purchase", card.isFinishing());
    }

    @Test
    public void aReadCardIsBoughtWithTheBestVoucher() throws Exception {
        serve("user/voucher/queryAvaiableList", j("{'code':0,'data':[{'id':9,'amount':200,'status':1000}]}"));
        serve("user/readcard/purchase", "{\"code\":0}");
        VIPCardActivity card = open(VIPCardActivity.class);
        View buy = fragment(card, ReadCardBuyFragment.class);
        // threshold 1000 equals the card's price, and this checkout asks for 10 vouchers per page.
        assertEquals(JSON.parseObject(j("{'scene':3000,'threshold':1000,'page_no':1,'page_size':10}")),
                JSON.parseObject(sent("user/voucher/queryAvaiableList")));
        // Polled because the total depends on answers that may land after open returns.
        waitUntil("the price", () -> texts(buy).contains("总计：￥8.00") && texts(buy).contains("立即购买"));
        tap(buy.findViewById(R.id.tv_buy));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // The only served voucher, id 9, is expected to be attached to the purchase of card type
        // 5.
        assertEquals(JSON.parseObject(j("{'id':5,'voucher_id':9}")), JSON.parseObject(sent("user/readcard/purchase")));
        waitUntil("bought", card::isFinishing);
    }

    @Test
    public void aVoucherIsPickedAtCheckout() throws Exception {
        serve("user/voucher/queryAvaiableList", j("{'code':0,'data':[{'id':9,'amount':200},{'id':10,'amount':500}]}"));
        // As the phone runs it: the picked voucher comes back to checkout as the chooser's result.
        AppDriver driver = new AppDriver();
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK; the
        // result of settle is then used as the screen on top.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), VIPCardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        VIPCardActivity card = (VIPCardActivity) driver.settle();
        View buy = fragment(card, ReadCardBuyFragment.class);
        waitUntil("the price", () -> texts(buy).contains("总计：￥8.00"));
        // Tapping the view with this id name is expected to open the voucher chooser.
        Activity select = driver.tap("rl_select_ticket");
        assertEquals(CouponSelectActivity.class, select.getClass());
        // The chooser asks for 20 vouchers per page, against 10 at checkout.
        assertEquals(20, JSON.parseObject(sent("user/voucher/queryAvaiableList")).getIntValue("page_size"));
        // Row 1 is the second served voucher, id 10, worth 500; the expected total of 5.00 is the
        // 1000 price less 500.
        row(select.findViewById(R.id.coupon_list), 1).performClick();
        // Picking closes the chooser and returns to the same checkout instance, not a new one.
        assertSame(card, driver.settle());
        assertTrue(texts(buy).toString(), texts(buy).contains("总计：￥5.00"));
    }

    @Test
    public void myVouchersAndReadCardsAreListed() throws Exception {
        serve("user/voucher/queryList",
                j("{'code':0,'data':[{'id':9,'amount':500,'expireTime':4102444800000,'status':1000}]}"));
        // Totals arrive as strings, '3' and '0', and are expected in the 可用…张 lines.
        serve("user/voucher/queryTotal", j("{'code':0,'data':'3'}"));
        serve("user/readcard/queryList", j("{'code':0,'data':[{'id':1,'title':'季读卡','chapterNumLimit':900}]}"));
        serve("user/readcard/queryTotal", j("{'code':0,'data':'0'}"));
        UserCardTicketActivity tickets = open(UserCardTicketActivity.class);
        View vouchers = fragment(tickets, UserDiscTicketFragment.class);
        View cards = fragment(tickets, UserReadCardFragment.class);
        waitUntil("the lists", () -> texts(vouchers).contains("5.00") && texts(cards).contains("季读卡"));
        assertTrue(texts(vouchers).contains("可用3张抵扣券") && texts(cards).contains("可用0张读书卡"));
        // With no read card left, the buy offer is expected, showing the 800 VIP price from user
        // as 8.00.
        waitUntil("the buy offer with no card left", () -> texts(cards).contains("VIP:8.00元"));
    }

    @Test
    public void myBoughtAndGivenBooksAreListed() throws Exception {
        // purchasedChapterNum 12 is expected as 已购12章.
        serve("book/purchased/list", j("{'code':0,'data':[{'bookId':7,'name':'三体','mediaType':1000,"
                + "'feeType':'2002','purchasedChapterNum':12}]}"));
        serve("book/given/list", j("{'code':0,'data':[{'bookId':8,'name':'边城','feeType':'1000'}]}"));
        BookCartActivity cart = open(BookCartActivity.class);
        View bought = fragment(cart, BookCartFragment.class);
        // BookGiftFragment is looked up inside the poll, so each check uses its current view.
        waitUntil("the books", () -> texts(bought).contains("已购12章") && texts(fragment(cart, BookGiftFragment.class))
                .contains("免费赠送"));
        tap(row(bought.findViewById(R.id.cart_book_list), 0).findViewById(R.id.rl_root));
        // Tapping the first bought book starts a screen carrying its bookId 7.
        assertEquals(7, nextStarted().getIntExtra("bookId", 0));
    }

    @Test
    public void anActivationCodeIsRedeemedAndItsAwardShown() throws Exception {
        // The last redemption is empty before opening; its answer is replaced after open so that a
        // query made after redeeming gets the award.
        serve("user/redeem/last", j("{'code':0,'data':{}}"));
        serve("user/redeem/redeem", "{\"code\":0}");
        ActiveCodeActivity active = open(ActiveCodeActivity.class);
        serve("user/redeem/last", j("{'code':0,'data':{'redeemCode':{'updateTime':1700000000000},"
                + "'awardList':[{'type':3,'displayName':'满10减2'}]}}"));
        ((EditText) active.findViewById(R.id.et_code)).setText("ABCD-1234");
        // The typed code is expected verbatim as the code field of the sent body.
        tap(active.findViewById(R.id.tv_active));
        assertEquals("{\"code\":\"ABCD-1234\"}", sent("user/redeem/redeem"));
        // Award type 3 with displayName 满10减2 is expected as 抵扣券:满10减2.
        waitUntil("the award", () -> shown(active).contains("抵扣券:满10减2"));
        tap(row(active.findViewById(R.id.clv_content), 0).findViewById(R.id.tv_check_detail));
        assertEquals(FavourActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The view of the fragment of this type, also when it is held by another fragment. */
    private static View fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        // Checks each top-level fragment and then, one level deep only, the first child of the
        // type in that fragment's own manager. A null from child makes isInstance false, so it is
        // skipped.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment found : new Fragment[]{fragment, child(fragment, type)}) {
                if (type.isInstance(found)) {
                    return found.getView();
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Fragment child(Fragment parent, Class<? extends Fragment> type) {
        // Returns the first child fragment of the type, or null.
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return child;
            }
        }
        return null;
    }

    private View row(RecyclerView list, int position) {
        // Settles first so the list is laid out; findViewHolderForAdapterPosition gives no holder
        // for a position that is not laid out.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        // Clicks and then settles so that dialogs, requests and started screens are in place for
        // the next step.
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Lets JSON be written without escapes; any apostrophe inside a value also becomes a
        // quote.
        return json.replace('\'', '"');
    }
}
