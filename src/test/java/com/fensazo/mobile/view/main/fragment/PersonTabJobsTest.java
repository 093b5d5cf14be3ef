/*
 * Opens Home, drains whatever it started by itself, and works on the view of its FragmentPerson.
 * The first test serves follow counts, three accounts and a message total. It then checks the
 * rendered summary, and that the charge button and the second account row start their screens with
 * the matching accountType. The second test taps each titled entry, found through item, and each
 * fixed view by id. It pairs every tap with the next started intent through next, so an entry that
 * starts nothing or starts two screens shifts every later check. The invite-code entry shows an
 * EditInviteCodeDialog instead.
 */
package com.fensazo.mobile.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.ActiveCodeActivity;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.CouponsActivity;
import com.fensazo.mobile.view.person.activity.EmployTipsActivity;
import com.fensazo.mobile.view.person.activity.FansListActivity;
import com.fensazo.mobile.view.person.activity.FollowListActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.activity.SettingActivity;
import com.fensazo.mobile.view.person.activity.UpgradeGiftActivity;
import com.fensazo.mobile.view.person.activity.UserAccountActivity;
import com.fensazo.mobile.view.person.activity.UserAddrActivity;
import com.fensazo.mobile.view.person.activity.UserCardTicketActivity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;
import com.fensazo.mobile.view.person.activity.UserInfoActivity;
import com.fensazo.mobile.view.person.activity.UserMsgActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;
import com.fensazo.mobile.view.person.activity.WxPublicNumActivity;
import com.fensazo.mobile.view.person.dialog.EditInviteCodeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The 我的 tab of the person area, its summary and every entry it offers. */
public class PersonTabJobsTest extends AppTest {

    @Test
    public void theTabShowsMyNameCountsAccountsAndNewFeedback() throws Exception {
        signIn();
        // Served before personTab so the answers are in place when the tab loads.
        serve("system/querySystemParam", j("{'code':0,'data':{'value':'on'}}"));
        serve("user/queryFollow", j("{'code':0,'data':{'followNum':3,'fansNum':5}}"));
        // Balances are in hundredths: 1250 is expected as 12.50 and 300 as 3.00, and the type 2
        // account must not appear at all.
        serve("user/acccountList", j("{'code':0,'data':[{'id':1,'name':'现金','type':0,'availableBalance':1250},"
                + "{'id':2,'name':'红包','type':1,'availableBalance':300},"
                + "{'id':3,'name':'纽扣','type':2,'availableBalance':900}]}"));
        serve("message/queryTotal", j("{'code':0,'data':2}"));
        serve("notification/queryTotal", j("{'code':0,'data':0}"));
        View tab = personTab();

        // The account text is polled for first, since it may land after open returns, before the
        // other strings are compared.
        waitUntil("the accounts", () -> texts(tab).contains("12.50"));
        // Passing the text list as the message prints everything the tab showed when an expected
        // string is missing.
        assertTrue(texts(tab).toString(), texts(tab).containsAll(java.util.Arrays.asList(
                "小读者", "ID:R8K2Q", "3", "5", "现金", "红包", "3.00", "2")));
        assertFalse("the coin account is left out", texts(tab).contains("纽扣"));

        tap(tab.findViewById(R.id.ll_charge));
        Intent charge = next();
        assertEquals(UserChargeActivity.class.getName(), charge.getComponent().getClassName());
        // -1 as the default tells an absent extra apart from the expected 0.
        assertEquals(0, charge.getIntExtra("accountType", -1));
        RecyclerView accounts = tab.findViewById(R.id.clv_account);
        // Adapter position 1 is the second served account, whose type is 1, matching the
        // accountType expected below.
        tap(accounts.findViewHolderForAdapterPosition(1).itemView);
        Intent account = next();
        assertEquals(UserAccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(1, account.getIntExtra("accountType", -1));
    }

    @Test
    public void everyEntryOfTheTabOpensItsScreen() throws Exception {
        signIn();
        View tab = personTab();
        // Pairs of title and screen; each tap must start the paired screen as its next started
        // intent.
        Object[][] items = {
                {"我的主页", UserHomeActivity.class}, {"我的卡券", UserCardTicketActivity.class},
                {"已购已赠", BookCartActivity.class}, {"VIP读书卡", VIPCardActivity.class},
                {"收货地址", UserAddrActivity.class}, {"激活码", ActiveCodeActivity.class},
                {"关注公众号", WxPublicNumActivity.class}, {"我的奖品", LuckDrawListActivity.class},
                {"红包中心", RedPkgCenterActivity.class}, {"出租", IncomeActivity.class},
                {"升级礼包", UpgradeGiftActivity.class}, {"招募令", EmployTipsActivity.class},
                {"抵扣券", CouponsActivity.class}};
        for (Object[] item : items) {
            tap(item(tab, (String) item[0]));
            // The title is the failure message, so a broken entry is named in the report.
            assertEquals((String) item[0], ((Class<?>) item[1]).getName(), next().getComponent().getClassName());
        }
        tap(item(tab, "邀请码"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditInviteCodeDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("取消", "确定")));
        // Entries without a title are tapped by id, with the ids and screens arrays matched index
        // by index.
        int[] ids = {R.id.iv_header, R.id.iv_setting, R.id.iv_msg, R.id.person_sign, R.id.layout_fans,
                R.id.layout_follow};
        Class<?>[] screens = {UserInfoActivity.class, SettingActivity.class, UserMsgActivity.class,
                WelfareActivity.class, FansListActivity.class, FollowListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(tab.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    /** Home's 我的 tab, with what Home itself started on opening set aside. */
    private View personTab() {
        HomeActivity home = open(HomeActivity.class);
        while (nextStarted() != null) {
            // screens Home opens by itself
        }
        // Returns the first FragmentPerson's view; an AssertionError stops the test if Home holds
        // none.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentPerson) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no person tab");
    }

    /** The item of the three item lists that shows this title. */
    private static View item(View tab, String title) {
        // Each of the four list containers is searched through its four slots in order, returning
        // the first visible slot whose shown texts include the title; hidden slots are skipped
        // even when their text matches.
        int[] lists = {R.id.person_item_list1, R.id.person_item_list2, R.id.person_item_list3, R.id.person_item_list4};
        int[] slots = {R.id.layout_item1, R.id.layout_item2, R.id.layout_item3, R.id.layout_item4};
        for (int list : lists) {
            for (int slot : slots) {
                View item = tab.findViewById(list).findViewById(slot);
                if (item.getVisibility() == View.VISIBLE && texts(item).contains(title)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no item " + title);
    }

    /**
     * Fails the test at once when the last tap started nothing, rather than with a
     * NullPointerException on the intent.
     */
    private Intent next() {
        Intent next = nextStarted();
        assertTrue("a screen was started", next != null);
        return next;
    }

    /**
     * Every tap is followed by settle so that the started screen or dialog is recorded before the
     * test looks.
     */
    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Lets JSON be written without escapes; an apostrophe inside a value would be turned into
        // a quote as well.
        return json.replace('\'', '"');
    }
}
