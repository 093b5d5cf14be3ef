/*
 * Serves an answer from book/rent/queryProfitList with two BONUS entries in its extra list while
 * RentIntroActivity opens, then follows the started intents in turn. The first red packet screen
 * is built from its intent, closed and torn down, and only then is the second looked for. The
 * second is opened so that it sends bonus/open and leads to the detail screen. nextStarted is read
 * in order, so each check takes the next screen the app started.
 */
package com.fensazo.mobile.view.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.http.entity.challenge.BonusInfo;
import com.fensazo.mobile.view.event.challenge.activity.RedPackageDetailActivity;
import com.fensazo.mobile.view.home.activity.RentIntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Red packets the server hands out with any answer pop up one after another and are opened. */
public class RewardPopUpTest extends AppTest {

    @Test
    public void redPacketsFromAnAnswerPopUpInTurnAndOpen() throws Exception {
        signIn();
        // The first entry has a summary and the second has none; the second's amount 100 and its
        // title come back as the detail screen's extras.
        serve("book/rent/queryProfitList", "{\"code\":0,\"data\":[],\"extra\":["
                + "{\"entityType\":\"BONUS\",\"entityValue\":{\"id\":66,\"amount\":500,\"title\":\"开学红包\",\"summary\":\"新学期快乐\"}},"
                + "{\"entityType\":\"BONUS\",\"entityValue\":{\"id\":67,\"amount\":100,\"title\":\"阅读红包\"}}]}");
        serve("bonus/open", "{\"code\":0}");
        open(RentIntroActivity.class);

        Intent first = nextStarted();
        assertEquals(GetLuckPackageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(66, (int) ((BonusInfo) first.getSerializableExtra("data")).getId());
        // Built through a controller rather than open so that the test can drive pause, stop and
        // destroy by hand afterwards.
        ActivityController<GetLuckPackageActivity> packet = Robolectric.buildActivity(GetLuckPackageActivity.class, first).setup();
        assertTrue(shown(packet.get()).contains("小读者"));
        packet.get().findViewById(R.id.iv_close).performClick();
        assertTrue(packet.get().isFinishing());
        // The second packet is looked for only after this teardown and a settle, which matches
        // packets popping up one at a time.
        packet.pause().stop().destroy();
        settle();

        Intent second = nextStarted();
        assertEquals(67, (int) ((BonusInfo) second.getSerializableExtra("data")).getId());
        GetLuckPackageActivity next = open(GetLuckPackageActivity.class, second);
        next.findViewById(R.id.iv_open).performClick();
        assertEquals("{\"bonus_id\":67}", sent("bonus/open"));
        // The close may come only after the bonus/open answer is handled, so the test waits for it
        // instead of asserting at once.
        waitUntil("the packet to close", next::isFinishing);
        Intent detail = nextStarted();
        assertEquals(RedPackageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(100, detail.getIntExtra("reward", 0));
        assertEquals("阅读红包", detail.getStringExtra("title"));
    }
}
