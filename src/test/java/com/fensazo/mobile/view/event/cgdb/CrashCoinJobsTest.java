/*
 * Drives the coin level game screen through two user paths against canned backend replies:
 * starting a round by picking books in the picker it opens, and claiming the reward of a passed
 * round. Each test signs in and registers the replies before the screen opens, since the screen
 * queries its detail as it starts. The tests then act through taps and check the request bodies
 * sent and the screens started.
 */
package com.fensazo.mobile.view.event.cgdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.stub.AppDriver;
import com.fensazo.mobile.view.event.snatch.SnatchSelectBookActivity;
import com.fensazo.mobile.view.person.activity.LuckDrawListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The coin level game, from CrashCoinActivity as notice 2301 opens it. */
@Config(qualifiers = "h1600dp")
public class CrashCoinJobsTest extends AppTest {

    /**
     * Shared level data, spliced into each queryDetail reply without outer braces. info.days and
     * each level's name and chapterNum are what the screen text in the first test is checked
     * against.
     */
    private static final String LEVELS = "\"info\":{\"days\":30,\"organizationId\":5},\"levelList\":["
            + "{\"level\":1,\"name\":\"青铜\",\"image\":\"\",\"chapterNum\":10},{\"level\":2,\"name\":\"白银\",\"image\":\"\",\"chapterNum\":30}]";

    @Test
    public void startARoundByPickingBooks() throws Exception {
        signIn();
        serve("cgdb/queryDetail", "{\"code\":0,\"data\":{" + LEVELS + ",\"bookList\":[]}}");
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[{\"code\":\"C1\",\"name\":\"小说\"}]}");
        serve("catalog/queryBookList", "{\"code\":0,\"data\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\",\"author\":\"余华\"},"
                + "{\"id\":7,\"bookId\":7,\"name\":\"围城\",\"author\":\"钱锺书\"}]}");
        serve("cgdb/new", "{\"code\":0}");
        // From the start, as a person goes: the picker's books come back after it has been laid out.
        AppDriver driver = new AppDriver();
        // Started from the application context, as a launch from outside any activity, which is
        // why Android requires FLAG_ACTIVITY_NEW_TASK here.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), CrashCoinActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Activity game = driver.settle();
        String screen = shown(game);
        // Each level is rendered as its name followed by its chapterNum, in levelList order; for
        // example 青铜 with 10, then 白银 with 30.
        assertTrue(screen, screen.contains("青铜  总阅读量10章 白银  总阅读量30章"));
        assertTrue(screen, screen.contains("30天内闯过所有关卡 才可获得闯关奖励"));

        Activity picker = driver.tap("tv_start");
        assertEquals(SnatchSelectBookActivity.class, picker.getClass());
        // The picker is told which game it serves through the type extra, and 1 is what this
        // screen passes.
        assertEquals(1, picker.getIntent().getIntExtra("type", -1));
        row(picker, "活着").performClick();
        row(picker, "围城").performClick();
        assertSame(game, driver.tap("tv_complete"));

        // Book 42 was tapped before book 7, yet the body lists 7 first, so this string pins the
        // order in which the ids are sent.
        assertSent("cgdb/new", "{\"book_id\":\"7,42\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    @Test
    public void claimTheRewardOfAPassedRound() throws Exception {
        signIn();
        // A round at level 2 with 31 chapters read and awarded 0. The reward button must be shown
        // in this state, because the local click asserts isShown.
        serve("cgdb/queryDetail", "{\"code\":0,\"data\":{" + LEVELS + ",\"currentLevel\":{\"level\":2},"
                + "\"bookList\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\"}],\"data\":{\"status\":9901,\"chapterNum\":31,\"awarded\":0,"
                + "\"beginTime\":1700000000000,\"endTime\":1702592000000}}}");
        serve("cgdb/award", "{\"code\":0}");
        Activity game = open(CrashCoinActivity.class);
        assertTrue(shown(game), shown(game).contains("当前阅读量:31"));

        click(game, R.id.ll_get_reward);

        assertTrue(wasSent("cgdb/award"));
        // The draw list is started for a result, so it is read from the next activity started for
        // result and not from the plain next one.
        assertEquals(LuckDrawListActivity.class.getName(),
                shadowOf(game).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        // Fails on a view that exists but is hidden, so a tap only counts if a person could make
        // it.
        assertTrue("not shown: " + id, view.isShown());
        view.performClick();
        settle();
    }
}
