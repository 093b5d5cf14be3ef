/*
 * Drives the badge event screen opened with badge id 9. It joins, watches the screen move to the
 * next step and exchanges a step's rewards. After the event has ended it exchanges passed steps
 * and grabs the final packet. Each action first swaps the badge/query reply, so the refresh after
 * the action shows the new user data. The badge and step helpers build a two-step badge whose
 * rewards are a bookmark and a packet.
 */
package com.fensazo.mobile.view.event.pend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The badge event job, opened as notice 2401 opens it: PendHomeActivity with the badge id. */
@Config(qualifiers = "h1600dp")
public class PendJobsTest extends AppTest {

    /**
     * One day in milliseconds, used to place the badge's end and expiry around now.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Test
    public void joinABadgeEventAndExchangeAPassedStepsReward() throws Exception {
        signIn();
        // Ends in one day and expires in three, with no user data, so the sign-up button shows.
        serve("badge/query", "{\"code\":0,\"data\":" + badge(DAY, 3 * DAY, "") + "}");
        serve("badge/begin", "{\"code\":0}");
        serve("badge/award", "{\"code\":0,\"data\":1}");
        Activity event = open(PendHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PendHomeActivity.class).putExtra("event_id", 9));
        assertSent("badge/query", "{\"badge_id\":9}");
        String screen = shown(event);
        for (String text : new String[]{"读书马拉松", "一起读完三本书", "立即报名", "第1站", "第2站"}) {
            assertTrue(screen, screen.contains(text));
        }

        // Replaced before the tap so the reload after joining shows step 2 with one task left,
        // whose tip is 去读第二本.
        serve("badge/query", "{\"code\":0,\"data\":" + badge(DAY, 3 * DAY, ",\"data\":{\"step\":2,\"todo\":1,\"awarded\":0}") + "}");
        click(event, R.id.pend_btn);
        assertSent("badge/begin", "{\"badge_id\":9}");
        assertTrue(shown(event), shown(event).contains("去读第二本"));
        View reward = row(event, "1.初读者可兑换书签+红包");
        click(reward, R.id.reward_exchange);

        assertSent("badge/award", "{\"badge_id\":9,\"step\":1}");
        // The same row is looked up again after the exchange to read its new text.
        assertTrue(texts(row(event, "1.初读者可兑换书签+红包")).contains("已兑换"));
    }

    @Test
    public void grabTheFinalPacketOnceEveryStepIsDone() throws Exception {
        signIn();
        String done = ",\"data\":{\"step\":2,\"todo\":0,\"awarded\":0}";
        // Ended a day ago but not expired, with no tasks left, which shows the completion text.
        serve("badge/query", "{\"code\":0,\"data\":" + badge(-DAY, DAY, done) + "}");
        serve("badge/bonus", "{\"code\":0,\"data\":1}");
        Activity event = open(PendHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PendHomeActivity.class).putExtra("event_id", 9));
        assertTrue(shown(event), shown(event).contains("恭喜你完成全部任务！"));

        // Once the event ends, every passed step can be exchanged: a row recycled from an
        // exchanged step to another one offers the exchange again.
        serve("badge/award", "{\"code\":0,\"data\":1}");
        View first = row(event, "1.初读者可兑换书签+红包");
        click(first, R.id.reward_exchange);
        // The second step's adapter position, used to rebind the first row's view to that step.
        int second = ((RecyclerView) first.getParent()).getChildAdapterPosition(row(event, "2.书友可兑换书签+红包"));
        // A view recycled from an exchanged step must not keep the exchanged label.
        assertEquals("兑换", ((TextView) rebind(first, second).findViewById(R.id.reward_exchange)).getText().toString());

        // The reload after grabbing reports a bonus of 200, shown as 2.00.
        serve("badge/query", "{\"code\":0,\"data\":" + badge(-DAY, DAY, ",\"data\":{\"step\":2,\"todo\":0,\"awarded\":1,\"bonus\":200}") + "}");
        click(event, R.id.pend_grab_img);

        assertSent("badge/bonus", "{\"badge_id\":9}");
        assertTrue(shown(event), shown(event).contains("恭喜你抢到2.00元红包"));
    }

    /** Badge 9 with two steps, ending and expiring at these offsets from now; more adds the user's data. */
    private static String badge(long end, long expire, String more) {
        long now = System.currentTimeMillis();
        // End and expiry are sent as strings of milliseconds.
        return "{\"badgeInfo\":{\"name\":\"读书马拉松\",\"poster\":\"\",\"endTime\":\"" + (now + end) + "\",\"expireTime\":\""
                + (now + expire) + "\",\"budgetRest\":1000},\"badgeDescList\":[{\"description\":\"一起读完三本书\"}],"
                + "\"badgeStepList\":[" + step(1, "初读者", "去读第一本") + "," + step(2, "书友", "去读第二本") + "]" + more + "}";
    }

    private static String step(int step, String name, String tips) {
        // Each step has no tasks and two awards tagged with its step number.
        return "{\"step\":{\"step\":" + step + ",\"badgeName\":\"" + name + "\",\"badgeIcon\":\"\",\"businessType\":7001,"
                + "\"tips\":\"" + tips + "\"},\"taskList\":[],\"awardList\":[{\"step\":" + step + ",\"name\":\"书签\"},"
                + "{\"step\":" + step + ",\"name\":\"红包\"}]}";
    }

    private void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        // A tap on a hidden view is refused here, as a person could not make it.
        assertTrue("not shown: " + id, view.isShown());
        view.performClick();
        settle();
    }
}
