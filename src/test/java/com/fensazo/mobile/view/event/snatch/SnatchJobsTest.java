/*
 * Runs a sign-up for the daily red-packet game the way a person would. The game screen is started
 * from the application context and is driven by view-id names through AppDriver. A book is picked
 * in the picker and sign-up is completed. The test then checks the request sent, the result
 * returned and the game screen's refreshed state. The detail reply is swapped after the book is
 * picked, so the refresh after completion shows the signed-up game.
 */
package com.fensazo.mobile.view.event.snatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.stub.AppDriver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The daily red-packet game, from SnatchActivity as notice 2201 and the TTDJ tasks open it. */
@Config(qualifiers = "h1600dp")
public class SnatchJobsTest extends AppTest {

    @Test
    public void signUpForTheDailyGameByPickingABook() throws Exception {
        signIn();
        // Before sign-up: no books and one image.
        serve("ttdj/queryDetail", "{\"code\":0,\"data\":{\"bookList\":[],\"imgList\":[{\"url\":\"\"}]}}");
        serve("ttdj/queryDataList", "{\"code\":0,\"data\":[]}");
        serve("ttdj/queryAwardLogList", "{\"code\":0,\"data\":[{\"name\":\"小王\",\"prizeName\":\"10元红包\"}]}");
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[{\"code\":\"C1\",\"name\":\"小说\"}]}");
        serve("catalog/queryBookList", "{\"code\":0,\"data\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\",\"author\":\"余华\"}]}");
        serve("ttdj/updateBook", "{\"code\":0}");
        // From the start, as a person goes: the picker's books come back after it has been laid out.
        AppDriver driver = new AppDriver();
        // NEW_TASK is needed to start an activity from the application context.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), SnatchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Runs until the started screen is laid out and returns it.
        Activity game = driver.settle();
        assertTrue(shown(game), shown(game).contains("立即报名"));

        Activity picker = driver.tap("snatch_sign_in");
        assertEquals(SnatchSelectBookActivity.class, picker.getClass());
        // The picker is opened with type 0 for this sign-up.
        assertEquals(0, picker.getIntent().getIntExtra("type", -1));
        // Both catalog queries request the first page of 20 for the first catalog code, C1.
        assertSent("catalog/queryChildList", "{\"page_no\":1,\"page_size\":20,\"parent\":\"C1\"}");
        assertSent("catalog/queryBookList", "{\"page_no\":1,\"page_size\":20,\"code\":\"C1\"}");
        row(picker, "活着").performClick();
        serve("ttdj/queryDetail", "{\"code\":0,\"data\":{\"log\":{},\"luckNumRest\":2,\"imgList\":[],"
                + "\"bookList\":[{\"id\":42,\"bookId\":42,\"name\":\"活着\",\"author\":\"余华\"}]}}");
        // Completing the pick finishes the picker and returns to the same game instance.
        assertSame(game, driver.tap("tv_complete"));
        // The book id is sent as a string.
        assertSent("ttdj/updateBook", "{\"book_id\":\"42\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(View.GONE, game.findViewById(R.id.snatch_sign_in).getVisibility());
        assertTrue(shown(game), shown(game).contains("有2次抽奖机会"));
        row(game, "活着");
    }
}
