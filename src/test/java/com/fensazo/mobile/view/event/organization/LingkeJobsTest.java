/*
 * Drives the free-course event screens through the roles the server reply gives the user. As
 * creator the user adds paid places, and as spectator the user claims the course and is offered
 * the hosting club. As winner of a finished prize event the user claims or complains, and as
 * participant the user opens the prize's detail. The event helper builds one event reply that
 * differs only in mode, status and participant type. The lingke helper builds the launch intent
 * for either screen. The tap helper runs the main looper after every tap. The reset before each
 * test keeps a tap from being dropped by a listener switch left off by an earlier test.
 */
package com.fensazo.mobile.view.event.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.organization.activity.ComplainActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseCreatorActivity;
import com.fensazo.mobile.view.event.organization.activity.GetCourseOtherActivity;
import com.fensazo.mobile.view.event.organization.activity.RewardDetailActivity;
import com.fensazo.mobile.view.find.activity.OrgDetailActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Free-course (领课) events of a reading club. Creating an event is not tested: nothing in the app
 * starts its first screen, EventIntroActivity.
 */
public class LingkeJobsTest extends AppTest {

    /**
     * One day in milliseconds; the event spans from three days ago to five days ahead.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void tapsAreLetThrough() throws Exception {
        // A tap in an earlier test may have left ButterKnife's static debounce switch off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so it is opened by reflection and set with a null
        // target.
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @Test
    public void creatorAddsPlacesPaidFromTheBalance() throws Exception {
        signIn();
        // Participant type 1 with mode 1000 and status 3000, which the app shows on the creator
        // screen.
        serve("org/activity/lingke/query", event(1000, 3000, 1));
        serve("org/activity/lingke/queryInviterLogList", "{\"code\":0,\"data\":[],\"paginator\":{\"totalCount\":5}}");
        serve("org/activity/lingke/queryInviterRankList", "{\"code\":0,\"data\":[{\"inviterId\":501,"
                + "\"inviterName\":\"阿青\",\"rank\":1,\"total\":9,\"amount\":1500,\"num\":0,\"lingkeMode\":1000}]}");
        serve("user/acccount", "{\"code\":0,\"data\":{\"availableBalance\":10000}}");
        serve("org/activity/lingke/addNum", "{\"code\":0}");
        GetCourseCreatorActivity event = open(GetCourseCreatorActivity.class, lingke(GetCourseCreatorActivity.class));

        String screen = shown(event);
        // 100.00元 matches the jackpot of 10000, and the follower count of 5 comes from the
        // paginator's totalCount.
        assertTrue(screen, screen.contains("100.00元") && screen.contains("阿青") && screen.contains("公众号关注列表(5人)"));
        TextView operate = event.findViewById(R.id.tv_operate);
        assertEquals("追加奖励", operate.getText().toString());
        tap(operate);
        Dialog add = ShadowDialog.getLatestDialog();
        TextView confirm = add.findViewById(R.id.tv_confirm);
        // The confirm button reads 确认支付 only once the balance reply has been read, so the amount
        // is typed after that.
        waitUntil("the balance is read", () -> "确认支付".equals(confirm.getText().toString()));
        ((EditText) add.findViewById(R.id.et_add_num)).setText("4");
        // Four places at the event's award of 500 each make 2000, shown as 20.00.
        assertEquals("需付款：20.00", ((TextView) add.findViewById(R.id.tv_need_pay_money)).getText().toString());
        tap(confirm);

        // Compared as parsed JSON, so key order in the sent body does not matter.
        assertEquals(JSON.parseObject("{\"id\":31,\"number\":4}"), JSON.parseObject(sent("org/activity/lingke/addNum")));
        waitUntil("the added toast", () -> "追加成功".equals(lastToast()));
    }

    @Test
    public void spectatorClaimsTheFreeCourseAndIsAskedToJoinTheClub() throws Exception {
        signIn();
        // Participant type 10 is the case in which the screen offers the free claim.
        serve("org/activity/lingke/query", event(1000, 3000, 10));
        serve("org/activity/lingke/join", "{\"code\":0}");
        serve("organization/queryInfo", "{\"code\":0,\"data\":{\"id\":8,\"name\":\"夜读社\",\"entryMode\":1000}}");
        GetCourseOtherActivity event = open(GetCourseOtherActivity.class, lingke(GetCourseOtherActivity.class));

        TextView operate = event.findViewById(R.id.tv_operate);
        assertEquals("免费领取此课程", operate.getText().toString());
        tap(operate);

        assertEquals("{\"id\":31}", sent("org/activity/lingke/join"));
        // After joining, the club's info is fetched for the event's organizationId of 8, and its
        // name fills the question.
        assertEquals(8, JSON.parseObject(sent("organization/queryInfo")).getIntValue("id"));
        // The question dialog appears only after the club reply, so it is awaited rather than read
        // at once.
        waitUntil("the join-club question", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("领课成功，是否加入课程提供方读书会：夜读社"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positive));
        Intent club = nextStarted();
        assertEquals(OrgDetailActivity.class.getName(), club.getComponent().getClassName());
        // Accepting opens the club's detail screen with the club id.
        assertEquals(8, club.getIntExtra("id", 0));
    }

    @Test
    public void winnerOfAFinishedPrizeEventClaimsTheRewardOrComplains() throws Exception {
        signIn();
        // Mode 2000 with status 9900, and a rank reply with num 1 for this user, which the screen
        // turns into a claim button once the rank arrives.
        serve("org/activity/lingke/query", event(2000, 9900, 4));
        serve("org/activity/lingke/queryInviterRank", "{\"code\":0,\"data\":{\"inviterId\":10086,\"rank\":1,"
                + "\"total\":9,\"num\":1,\"lingkeMode\":2000}}");
        GetCourseOtherActivity event = open(GetCourseOtherActivity.class, lingke(GetCourseOtherActivity.class));

        TextView operate = event.findViewById(R.id.tv_operate);
        waitUntil("the claim button", () -> "领取奖励".equals(operate.getText().toString()));
        tap(operate);
        assertEquals(LuckDrawListActivity.class.getName(), nextStarted().getComponent().getClassName());
        ViewGroup bar = event.findViewById(R.id.ntb_title);
        // The third child of the title bar leads to the complaint screen for this event.
        tap(bar.getChildAt(2));
        Intent complain = nextStarted();
        assertEquals(ComplainActivity.class.getName(), complain.getComponent().getClassName());
        assertEquals(31, complain.getIntExtra("extraLingkeId", 0));
    }

    @Test
    public void participantViewsThePrizeOfAnEvent() throws Exception {
        signIn();
        serve("org/activity/lingke/query", event(2000, 3000, 4));
        GetCourseOtherActivity event = open(GetCourseOtherActivity.class, lingke(GetCourseOtherActivity.class));
        // The gift area shows the event's productName.
        ViewGroup gift = event.findViewById(R.id.fl_lingke_gift);
        assertTrue(texts(gift).toString(), texts(gift).contains("奖品:精装笔记本"));
        tap(gift.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(RewardDetailActivity.class.getName(), next.getComponent().getClassName());

        // Served only after the prize screen's intent is taken, since that screen queries the
        // product when it opens.
        serve("resource/uproduct/query", "{\"code\":0,\"data\":{\"id\":66,\"name\":\"精装笔记本\",\"price\":1250,"
                + "\"detail\":\"牛皮封面，两百页\",\"status\":200,\"imgList\":[{\"productImg\":\"https://img.example/n.png\"}]}}");
        RewardDetailActivity prize = open(RewardDetailActivity.class, next);
        assertEquals(66, JSON.parseObject(sent("resource/uproduct/query")).getIntValue("id"));
        // The price of 1250 is shown as 12.50.
        waitUntil("the prize is shown", () -> shown(prize).contains("价值12.50元"));
        String screen = shown(prize);
        assertTrue(screen, screen.contains("精装笔记本") && screen.contains("牛皮封面，两百页"));
        // With this product reply, the control layout stays hidden.
        assertEquals(View.GONE, prize.findViewById(R.id.reward_detail_control_layout).getVisibility());
    }

    /** Event 31 of club 8 in this mode and status, seen by a user of this participant type. */
    private static String event(int mode, int status, int participantType) {
        // Start and end are set around the current time so the event is running when read.
        long now = System.currentTimeMillis();
        return "{\"code\":0,\"data\":{\"id\":31,\"mode\":" + mode + ",\"status\":" + status
                + ",\"lingkeParticipantType\":" + participantType + ",\"lingkeChapterTitle\":\"第一课\","
                + "\"startTime\":" + (now - 3 * DAY) + ",\"endTime\":" + (now + 5 * DAY) + ",\"unit\":3,"
                + "\"award\":500,\"num\":20,\"numRest\":12,\"jackpot\":10000,\"jackpotRest\":6000,"
                + "\"unfulfilledCount\":2,\"bookId\":12,\"bookName\":\"唐诗十讲\",\"bookMediaType\":1000,"
                + "\"productId\":66,\"productName\":\"精装笔记本\",\"organizationId\":8,"
                + "\"organizationName\":\"夜读社\"}}";
    }

    /** The intent the app's start(context, lingKeId) builds for this screen. */
    private static Intent lingke(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("lingKeId", 31);
        return intent;
    }

    /**
     * A person's tap. ButterKnife's click listeners ignore taps until the main looper has run the
     * task a tap posts; in a test the looper runs only when told to, so it is run after each tap.
     */
    private static void tap(View view) {
        // A hidden view would not take a person's tap, so tapping one fails the test.
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
