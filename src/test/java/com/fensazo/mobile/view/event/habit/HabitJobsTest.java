/*
 * Drives the habit-match screens end to end against canned server replies: signing up and paying a
 * deposit, being sent to recharge when the balance is short, and following a joined match to claim
 * a day's return. Each test first stubs the paths the screens will call, then opens an activity
 * and taps through it. Each step must settle before the next screen is checked. The match helper
 * builds the same match JSON for the home lists and for the detail reply. The click, started and
 * openNext helpers chain taps to the activity each tap starts.
 */
package com.fensazo.mobile.view.event.habit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageListActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitDetailActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitHomeActivity;
import com.fensazo.mobile.view.event.habit.activity.HabitSigninActivity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The habit-match jobs, from the habit home the app opens for notice 2102 and habit tasks. */
@Config(qualifiers = "h1600dp")
public class HabitJobsTest extends AppTest {

    /**
     * One day in milliseconds (86,400,000), used to place match times relative to now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void signUpForAMatchAndPayTheDepositFromTheWallet() throws Exception {
        // No joined matches and one match still open for sign-up, starting in two days and ending
        // in nine.
        home("[]", "[" + match(2 * DAY, 9 * DAY, "") + "]");
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":5000}}");
        // The detail reply adds a template of three day ranges and two deposit gears, of 1000 and
        // 2000.
        serve("habit/queryDetail", "{\"code\":0,\"data\":" + match(2 * DAY, 9 * DAY, ","
                + "\"habitTpl\":{\"firstDaythBegin\":1,\"firstDaythEnd\":3,\"secondDaythBegin\":4,\"secondDaythEnd\":6,"
                + "\"thirdDaythBegin\":7,\"thirdDaythEnd\":7},\"habitGearList\":[{\"deposit\":1000,\"firstAmount\":100,"
                + "\"secondAmount\":200,\"thirdAmount\":400},{\"deposit\":2000,\"firstAmount\":200,\"secondAmount\":400,\"thirdAmount\":800}]") + "}");
        serve("habit/join", "{\"code\":0}");

        // The row label joins the match's no (3) and name from the match helper.
        View match = row(open(HabitHomeActivity.class, start(0)), "第3期(早起读书)");
        assertTrue(texts(match).toString(), texts(match).contains("未报名"));
        click(match, R.id.rl_root);
        Activity signin = openNext(HabitSigninActivity.class);
        assertTrue(shown(signin), shown(signin).contains("¥4.00"));
        click(signin, R.id.habit_signin_btn);
        // The dialog's sign-in button sends the first gear, so the join body below carries deposit
        // 1000, within the 5000 balance.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.price_level_signin);

        assertSent("habit/join", "{\"habit_id\":3,\"deposit\":1000}");
        // After joining, the signin screen starts the detail screen for the same match id and
        // returns RESULT_OK to its caller.
        assertEquals(3, started(HabitDetailActivity.class).getIntExtra("habitId", -1));
        assertEquals(Activity.RESULT_OK, shadowOf(signin).getResultCode());
    }

    @Test
    public void aDepositAboveTheBalanceAsksToRechargeTheShortfall() throws Exception {
        // The signin screen is opened directly with habitId 3, so only sign-in is needed, not the
        // home lists.
        signIn();
        // As HomeActivity sets it from the server's recharge switch.
        App.isCanRecharge = "on";
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":500}}");
        serve("habit/queryDetail", "{\"code\":0,\"data\":" + match(2 * DAY, 9 * DAY, ",\"habitTpl\":{},"
                + "\"habitGearList\":[{\"deposit\":2000}]") + "}");
        Activity signin = open(HabitSigninActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HabitSigninActivity.class).putExtra("habitId", 3));

        click(signin, R.id.habit_signin_btn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.price_level_signin);

        // The only gear costs 2000 against a balance of 500, so the recharge screen is offered the
        // 1500 shortfall.
        assertEquals(1500, started(UserChargeActivity.class).getIntExtra(UserChargeActivity.EXTRA_DEFAULT_PRICE, -1));
        // With the balance short, join must not be called.
        assertFalse(wasSent("habit/join"));
    }

    @Test
    public void followMyMatchAndClaimTodaysReturn() throws Exception {
        // The user's part of a joined match: 100 already returned from a 1000 deposit, and today's
        // data marked as met but not yet received.
        String joined = ",\"habitInfoUser\":{\"status\":3000,\"deposit\":1000,\"depositReturned\":100,\"aimedNum\":1},"
                + "\"habitInfoDataLast\":{\"status\":1,\"returned\":1,\"received\":0}";
        // A match that began a day ago appears only in my list.
        home("[" + match(-DAY, 6 * DAY, joined) + "]", "[]");
        serve("habit/queryDetail", "{\"code\":0,\"data\":" + match(-DAY, 6 * DAY, joined + ",\"habitGear\":{\"deposit\":1000,"
                + "\"firstAmount\":100},\"habitTpl\":{\"firstDaythBegin\":1,\"firstDaythEnd\":7}") + "}");
        serve("habit/aimedAward", "{\"code\":0,\"data\":[{\"id\":4,\"amount\":100,\"title\":\"今日返还\"}]}");

        View mine = row(open(HabitHomeActivity.class, start(0)), "第3期(早起读书)");
        assertTrue(texts(mine).toString(), texts(mine).contains("今日:已达标"));
        click(mine, R.id.rl_root);
        Activity detail = openNext(HabitDetailActivity.class);
        String screen = shown(detail);
        // Each text comes from the fed values: dayth 2, deposit 1000 shown as 10.00,
        // depositReturned 100 as 1.00 and displayGearJackpotRest 52000 as 520.00.
        for (String text : new String[]{"第2天", "10.00元档", "已返1.00元", "本档奖池剩余：520.00元", "领取奖励"}) {
            assertTrue(screen, screen.contains(text));
        }
        click(detail, R.id.habit_detail_btn_opear);

        assertSent("habit/aimedAward", "{\"habit_id\":3}");
        // After the claim the button reads claimed, and a packet dialog shows.
        assertTrue(shown(detail), shown(detail).contains("已领取"));
        Dialog packet = ShadowDialog.getLatestDialog();
        // Opening the packet leads to the packet list, which shows the award title from the
        // aimedAward reply.
        click(packet.getWindow().getDecorView(), R.id.iv_open);
        assertTrue(shown(openNext(RedPackageListActivity.class)).contains("今日返还"));
    }

    /** Habit match 3, 早起读书, 7 days, on day 2, starting and ending at these offsets from now. */
    private static String match(long begin, long end, String more) {
        // Times are taken when the JSON is built, so each offset is from the moment of the test.
        long now = System.currentTimeMillis();
        return "{\"habitInfo\":{\"id\":3,\"no\":3,\"name\":\"早起读书\",\"days\":7,\"dayth\":2,\"beginTime\":" + (now + begin)
                + ",\"endTime\":" + (now + end) + "},\"displayTotalUserNumber\":88,\"displayTotalJackpot\":88000,"
                + "\"displayGearJackpotRest\":52000,\"luckNumRest\":0" + more + "}";
    }

    /** A signed-in user; the server lists these as my matches and as matches open for sign-up. */
    private void home(String mine, String signing) throws Exception {
        signIn();
        serve("system/querySystemParam", "{\"code\":0,\"data\":{\"value\":\"12\"}}");
        serve("habit/queryMyList", "{\"code\":0,\"data\":" + mine + "}");
        serve("habit/queryNewList", "{\"code\":0,\"data\":" + signing + "}");
        // The old-match list is empty, so only the two given lists fill the home.
        serve("habit/queryOldList", "{\"code\":0,\"data\":[]}");
    }

    /** The habit home as the app opens it: HabitHomeActivity.start(context, index). */
    private static Intent start(int index) {
        return new Intent(RuntimeEnvironment.getApplication(), HabitHomeActivity.class).putExtra("index", index);
    }

    private void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /**
     * Fails fast if the id is missing under this root, then settles so the screen reflects the tap
     * before the next check.
     */
    private void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    /**
     * Takes the next started intent and checks it targets this activity, failing if nothing was
     * started.
     */
    private Intent started(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Follows a tap into the screen it started, so later checks run on that screen.
     */
    private <T extends Activity> T openNext(Class<T> type) {
        return open(type, started(type));
    }
}
