package com.fensazo.mobile.view.event.snatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The daily red-packet game (S1), from SnatchActivity as notice 2201 and the TTDJ tasks open it. */
@Config(qualifiers = "h1600dp")
public class SnatchJobsTest extends AppTest {

    @Test
    public void signUpForTheDailyGameByPickingABook() throws Exception {
        signIn();
        serve("ttdj/queryDetail", "{\"code\":0,\"data\":{\"bookList\":[],\"imgList\":[{\"url\":\"\"}]}}");
        serve("ttdj/queryDataList", "{\"code\":0,\"data\":[]}");
        serve("ttdj/queryAwardLogList", "{\"code\":0,\"data\":[{\"name\":\"小王\",\"prizeName\":\"10元红包\"}]}");
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[{\"code\":\"C1\",\"name\":\"小说\"}]}");
        serve("catalog/queryBookList", "{\"code\":0,\"data\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\",\"author\":\"余华\"}]}");
        serve("ttdj/updateBook", "{\"code\":0}");
        Activity game = open(SnatchActivity.class);
        assertTrue(shown(game), shown(game).contains("立即报名"));

        click(game, R.id.snatch_sign_in);
        Intent picking = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(SnatchSelectBookActivity.class.getName(), picking.getComponent().getClassName());
        assertEquals(0, picking.getIntExtra("type", -1));
        Activity picker = openBeforeTheServerAnswers(SnatchSelectBookActivity.class, picking);
        assertSent("catalog/queryChildList", "{\"page_no\":1,\"page_size\":20,\"parent\":\"C1\"}");
        assertSent("catalog/queryBookList", "{\"page_no\":1,\"page_size\":20,\"code\":\"C1\"}");
        row(picker, "活着").performClick();
        settle();
        click(picker, R.id.tv_complete);
        assertSent("ttdj/updateBook", "{\"book_id\":\"42\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        serve("ttdj/queryDetail", "{\"code\":0,\"data\":{\"log\":{},\"luckNumRest\":2,\"imgList\":[],"
                + "\"bookList\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\",\"author\":\"余华\"}]}}");
        shadowOf(game).receiveResult(picking, Activity.RESULT_OK, null);
        settle();
        assertEquals(View.GONE, game.findViewById(R.id.snatch_sign_in).getVisibility());
        assertTrue(shown(game), shown(game).contains("有2次抽奖机会"));
        row(game, "活着");
    }

    /**
     * Opens the screen with its first requests held until it has been laid out, as on a phone,
     * where the first frame comes long before the server's answer.
     */
    private <T extends Activity> T openBeforeTheServerAnswers(Class<T> type, Intent intent) {
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            T activity = open(type, intent);
            RxJavaPlugins.setIoSchedulerHandler(null);
            for (Runnable request : held) {
                new Thread(request).start();
            }
            settle();
            return activity;
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue("not shown: " + id, view.isShown());
        view.performClick();
        settle();
    }
}
