/*
 * Drives the welfare screens of a signed-in user under Robolectric. Each test opens an activity,
 * with answers for request paths set by serve. It then reads the rendered text, taps views, and
 * checks the request bodies returned by sent and what the screen or clipboard shows afterward. The
 * @Before method signs in and registers the check-in, level and activity-value answers every test
 * shares. Single tests add or replace answers before the step that needs them. Taps go through
 * performClick followed by settle, while calendar days are hit with touch events at a computed
 * cell position.
 */
package com.fensazo.mobile.view.person.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.person.dialog.InviteCodeDialog;
import com.fensazo.mobile.view.person.fragment.MyLuckDrawFragment;
import com.haibin.calendarview.MonthView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Check-in, the calendar, prizes, addresses, level gifts, invite codes, notices. */
public class WelfareJobsTest extends AppTest {

    @Before
    public void user() throws Exception {
        signIn();
        // The log starts empty, so the welfare screen opens with today not yet checked in; the
        // first test swaps in a log holding today's entry before it taps.
        serve("user/signin/queryLogList", j("{'code':0,'data':[]}"));
        // Value 4 is the streak the tests expect as 连续4天 on the welfare screen and as 连续签到4天 on
        // the calendar.
        serve("user/signin/queryValue", j("{'code':0,'data':{'value':4}}"));
        serve("user/signin/signin", "{\"code\":0}");
        // Current 150 and next 300 become 150/300经验 on the gift screen, and signinPrice 50 becomes
        // 0.50元/天 in the make-up dialog, so amounts are in hundredths of a yuan.
        serve("user/level/current", j("{'code':0,'data':{'name':'书童','value':100,'current':150,'next':300,"
                + "'privilege':{'signinLimit':1,'signinPrice':50}}}"));
        // '2' is expected as 离下次抽奖差2天, and the value 30 on the next line as 本周活跃值 30.
        serve("user/signin/queryNextLuck", j("{'code':0,'data':'2'}"));
        serve("user/enliven/queryValue", j("{'code':0,'data':{'value':30}}"));
        serve("user/enliven/queryLuckLogList", j("{'code':0,'data':[{'value':50}]}"));
    }

    @Test
    public void todayIsCheckedInAndTasksAreShown() throws Exception {
        serve("user/task/list", j("{'code':0,'data':[{'name':'每日阅读','type':14,'awardNameList':['活跃值+10']}]}"));
        WelfareActivity welfare = open(WelfareActivity.class);
        String screen = shown(welfare);
        // Each check is a substring search over all shown text, and the failure message carries
        // the whole screen so a miss can be read off directly.
        for (String text : new String[]{"签到", "离下次抽奖差2天", "连续4天", "本周活跃值 30", "每日阅读", "去完成"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        // Replaced before the tap, so the log answered after check-in holds an entry dated now,
        // which the screen must turn into 已签到.
        serve("user/signin/queryLogList", j("{'code':0,'data':[{'date':" + System.currentTimeMillis()
                + ",'type':1000,'lucked':false}]}"));
        tap(welfare.findViewById(R.id.rl_sign));
        sent("user/signin/signin");
        waitUntil("checked in", () -> shown(welfare).contains("已签到"));
        tap(welfare.findViewById(R.id.tv_back_sign));
        assertEquals(CalenderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theInviteTaskTakesMyInvitersCodeThenShowsMine() throws Exception {
        serve("user/invitecode", "{\"code\":0}");
        serve("user/task/list", j("{'code':0,'data':[{'name':'填写邀请码','type':16,'awardNameList':[]}]}"));
        WelfareActivity welfare = open(WelfareActivity.class);
        // Row 0 is the only task, type 16; while the user has no inviter, its status button opens
        // the code entry dialog.
        tap(row(welfare.findViewById(R.id.clv_task), 0).findViewById(R.id.tv_status));
        Dialog enter = ShadowDialog.getLatestDialog();
        ((EditText) enter.findViewById(R.id.et_code)).setText("Q7W8E");
        tap(enter.findViewById(R.id.tv_confirm));
        // Compared as an exact string, so key order and spacing of the request body matter here.
        assertEquals("{\"inviter\":\"Q7W8E\"}", sent("user/invitecode"));
        // The next tap depends on the cached user entity holding the inviter, so the test waits
        // for it.
        waitUntil("saved", () -> "Q7W8E".equals(AppCache.getUserEntity().getData().getInviter()));

        // With the inviter now cached, the same button opens InviteCodeDialog, and its confirm
        // puts the user's own code on the clipboard.
        tap(row(welfare.findViewById(R.id.clv_task), 0).findViewById(R.id.tv_status));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteCodeDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("R8K2Q", clip());
    }

    @Test
    public void theCalendarChecksInTodayAndMakesUpYesterday() throws Exception {
        // Day 900000, read as milliseconds, is 900000 / 60000 = 15 minutes, the 今日阅读：15分钟 awaited
        // below.
        serve("book/queryUserReadInfoBrielf", j("{'code':0,'data':{'day':900000}}"));
        // AvailableBalance 1000 shows as 余额：10.00元 beside the 0.50元/天 price from the level
        // privilege.
        serve("user/acccount", j("{'code':0,'data':{'availableBalance':1000}}"));
        serve("user/signin/supplement", "{\"code\":0}");
        CalenderActivity calendar = open(CalenderActivity.class);
        waitUntil("the streak", () -> shown(calendar).contains("连续签到4天") && shown(calendar).contains("今日阅读：15分钟"));

        // Today's cell sends a check-in; yesterday's cell opens the make-up dialog instead.
        tapDay(calendar, 0);
        sent("user/signin/signin");
        tapDay(calendar, -1);
        Dialog supplement = ShadowDialog.getLatestDialog();
        assertTrue(texts(supplement.getWindow().getDecorView()).contains("补签：0.50元/天    余额：10.00元"));
        tap(supplement.findViewById(R.id.supplement_positive));
        // Date_time must be 00:00 at the start of yesterday in the default time zone, the value
        // day(-1) builds.
        assertEquals(day(-1).getTimeInMillis(),
                JSON.parseObject(sent("user/signin/supplement")).getLongValue("date_time"));
    }

    @Test
    public void aWonPrizeIsClaimedWithAnAddress() throws Exception {
        // Draw 62 is a won prize with status 4 and draw 63 a draw with status 1; only row 0, draw
        // 62, is tapped.
        serve("award/luck/queryList", j("{'code':0,'data':[{'id':62,'comment':'周活跃抽奖','status':4,'prizeType':100,"
                + "'prizeName':'保温杯'},{'id':63,'comment':'每日抽奖','status':1,'resourceId':5,'resourceType':3}]}"));
        serve("user/queryAddressList", j("{'code':0,'data':[]}"));
        serve("luck/award/receive", "{\"code\":0}");
        LuckDrawListActivity prizes = open(LuckDrawListActivity.class);
        // The draws list lives in a fragment, so the activity's fragments are searched for
        // MyLuckDrawFragment.
        for (Fragment fragment : prizes.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyLuckDrawFragment) {
                RecyclerView draws = fragment.getView().findViewById(R.id.mine_luck_draw_recyclerview);
                // The prize's row, recycled for a draw not yet made, offers the draw again.
                View prize = row(draws, 0);
                assertEquals("去抽奖", ((TextView) rebind(prize, 1).findViewById(R.id.draw_btn_reward)).getText().toString());
                // Bound back to draw 62 before the tap, so the click starts the address screen for
                // that prize.
                tap(rebind(prize, 0).findViewById(R.id.draw_btn_reward));
            }
        }

        // Built from the intent the prize list started for a result, which must carry the prize
        // that is then shown.
        UserAddrActivity addr = open(UserAddrActivity.class, shadowOf(prizes).getNextStartedActivityForResult().intent);
        assertTrue(shown(addr).contains("保温杯"));
        fillAddress(addr);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        // The claim body joins draw id 62 with the typed receiver fields; parsed objects are
        // compared, so key order is free but value types must match.
        assertEquals(JSON.parseObject(j("{'id':62,'receiver_name':'王小读','receiver_mobile':'13800138000',"
                + "'receiver_address':'文三路1号','default':0}")), JSON.parseObject(sent("luck/award/receive")));
        waitUntil("claimed", addr::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addr).getResultCode());
    }

    @Test
    public void myAddressIsAddedThenUpdated() throws Exception {
        serve("user/queryAddressList", j("{'code':0,'data':[]}"));
        serve("user/addAddress", "{\"code\":0}");
        // With an empty address list, submitting adds a new address.
        fillAddress(open(UserAddrActivity.class));
        assertEquals(JSON.parseObject(j("{'name':'王小读','mobile':'13800138000','address':'文三路1号'}")),
                JSON.parseObject(sent("user/addAddress")));

        // Once an address with id 5 exists, the screen opens filled with it, and submitting
        // updates that id instead of adding one.
        serve("user/queryAddressList", j("{'code':0,'data':[{'id':5,'name':'王','mobile':'1','address':'文三路'}]}"));
        serve("user/updateAddress", "{\"code\":0}");
        UserAddrActivity update = open(UserAddrActivity.class);
        assertEquals("文三路", ((EditText) update.findViewById(R.id.et_addr)).getText().toString());
        fillAddress(update);
        assertEquals(5, JSON.parseObject(sent("user/updateAddress")).getIntValue("id"));
    }

    @Test
    public void myLevelAndTheNextLevelsGiftAreShown() throws Exception {
        // BookId '1,2' lists two books, expected as 书籍：2本; the level log below supplies the 书童礼包
        // entry with 边城.
        serve("user/level/next", j("{'code':0,'data':{'name':'书生','award':{'bookId':'1,2','vipTermName':'月卡'}}}"));
        serve("user/level/queryLogList", j("{'code':0,'data':[{'name':'书童','award':{'bookName':'边城'}}]}"));
        UpgradeGiftActivity gift = open(UpgradeGiftActivity.class);
        waitUntil("the levels", () -> shown(gift).contains("升级礼包：书生"));
        String screen = shown(gift);
        for (String text : new String[]{"我的等级：书童", "150/300经验", "书籍：2本", "赠送VIP:月卡", "书童礼包", "书籍：边城"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
    }

    @Test
    public void theOfficialAccountPageIsShared() throws Exception {
        serve("share/onReady", j("{'code':0,'data':{'id':6,'title':'关注我们'}}"));
        WxPublicNumActivity page = open(WxPublicNumActivity.class);
        tap(page.findViewById(R.id.tv_share));
        assertEquals("{\"type\":12}", sent("share/onReady"));
        waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void theRecruitmentNoticeCopiesTheServiceQq() {
        // No answer is registered here; confirming the notice's dialog must put the service number
        // on the clipboard.
        EmployTipsActivity tips = open(EmployTipsActivity.class);
        tap(tips.findViewById(R.id.tv_try));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        assertEquals("123456789", clip());
    }

    /**
     * Types a name, a phone number and an address into the three fields in order, then submits;
     * each field must be visible first, so a form that hides a field fails here instead of passing
     * through setText.
     */
    private void fillAddress(UserAddrActivity addr) {
        String[] typed = {"王小读", "13800138000", "文三路1号"};
        int[] fields = {R.id.et_name, R.id.et_phone_num, R.id.et_addr};
        for (int i = 0; i < fields.length; i++) {
            EditText field = addr.findViewById(fields[i]);
            assertTrue("a person can only type into a shown field", field.isShown());
            field.setText(typed[i]);
        }
        tap(addr.findViewById(R.id.tv_commit));
    }

    /**
     * Reads the text of the first item of the primary clip; if nothing was copied, getPrimaryClip
     * returns null and this throws.
     */
    private static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The start of the day so many days from today. */
    private static Calendar day(int fromToday) {
        Calendar now = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so day(-1) on March 1 gives the last day of
        // February.
        now.add(Calendar.DAY_OF_MONTH, fromToday);
        Calendar day = Calendar.getInstance();
        // Clearing drops the time of day, so set leaves the result at 00:00:00.000 in the default
        // time zone.
        day.clear();
        day.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    /** Taps, as a finger would, the day so many days from today in the month grid (Sunday first). */
    private void tapDay(CalenderActivity activity, int fromToday) {
        View calendar = activity.findViewById(R.id.calendarView);
        int[] left = new int[2];
        // The calendar's left edge in window coordinates tells which month page is scrolled into
        // view.
        calendar.getLocationInWindow(left);
        Calendar first = day(0);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // In a Sunday-first grid, last month's days show only before the 1st in the first row;
        // when the 1st is a Sunday that row has none, so an earlier day lies on the previous page.
        if (day(fromToday).before(first) && first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // The day is in last month and not in the first row of this one: swipe back a month.
            ViewPager pager = (ViewPager) shownPage(calendar, left[0]).getParent();
            // Moved without smooth scrolling and then settled, so the new page is in place before
            // it is measured.
            pager.setCurrentItem(pager.getCurrentItem() - 1, false);
            settle();
            // From here, first is the 1st of the month on the shown page, the origin of the cell
            // index.
            first.add(Calendar.MONTH, -1);
        }
        // Cells count from the top left: the 1st's weekday offset plus whole days since the 1st,
        // rounded because a day across a daylight-saving change is 23 or 25 hours. With the 1st on
        // a Wednesday (offset 3), day -1 gives cell 2. After a swipe back to a 30-day month
        // starting on a Friday (offset 5), its 30th gives 5 + 29 = 34: row 4, column 6.
        long index = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
                + Math.round((day(fromToday).getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
        MonthView page = shownPage(calendar, left[0]);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        // X and y are the center of the cell, with the page cut into 7 equal columns and 6 equal
        // rows.
        float x = at[0] + (index % 7 + 0.5f) * page.getWidth() / 7f;
        float y = at[1] + (index / 7 + 0.5f) * page.getHeight() / 6f;
        View root = activity.getWindow().getDecorView();
        // A down and an up at the same point, dispatched from the decor view, go through the view
        // hierarchy's touch handling as a finger's tap would.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The month page that is on screen, whose left edge is the calendar's. */
    private static MonthView shownPage(View view, int left) {
        // Depth-first: the first MonthView whose left edge equals the calendar's wins, so pages
        // the pager holds off to the side are skipped; null comes back when none matches.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view instanceof MonthView && at[0] == left) {
            return (MonthView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MonthView found = shownPage(((ViewGroup) view).getChildAt(i), left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private View row(RecyclerView list, int position) {
        // Settled first so rows are laid out; findViewHolderForAdapterPosition returns null for a
        // position without a laid-out row, and the call then throws.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    /** JSON written with single quotes. */
    private static String j(String json) {
        // Every single quote becomes a double quote, so no value written this way can hold an
        // apostrophe.
        return json.replace('\'', '"');
    }
}
