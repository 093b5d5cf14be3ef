/*
 * Drives the renting screens through stubbed server replies and checks what they request and show.
 * The intro test builds a real back stack, Home and then the intro over it. That lets a tap on
 * rent-in be checked to return to that same Home instance and switch its store to the rent filter.
 * The records test needs only an empty list.
 */
package com.fensazo.mobile.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.stub.AppDriver;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;

import org.junit.Test;

/** Renting economy: the introduction with its income ranking; my rent income records when there are none. */
public class RentingTest extends AppTest {

    @Test
    public void introShowsTheIncomeRankingAndLeadsToRentingInAndOut() throws Exception {
        signIn();
        serve("book/rent/queryProfitList", "{\"code\":0,\"data\":[{\"userName\":\"阿青\",\"amount\":1250},"
                + "{\"userName\":\"老周\",\"amount\":800}]}");
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[{\"code\":\"C7\",\"name\":\"悬疑\"}]}");
        // As on a phone: Home is open, the guide comes over it, and renting in goes back to that one Home.
        AppDriver driver = new AppDriver();
        HomeActivity.start(0, 0);
        Activity home = driver.settle();
        RentIntroActivity.start(home, RentIntroActivity.class);
        RentIntroActivity intro = (RentIntroActivity) driver.settle();

        assertEquals("{\"page_no\":1,\"page_size\":20}", sent("book/rent/queryProfitList"));
        String screen = shown(intro);
        // Amounts arrive as whole numbers and are expected on screen divided by a hundred with two
        // decimals: 1250 becomes 12.50元 and 800 becomes 8.00元.
        for (String text : new String[]{"阿青", "12.50元", "老周", "8.00元"}) {
            assertTrue(screen, screen.contains(text));
        }

        // assertSame rather than a class check, so a second Home instance fails here even though
        // it would be the right screen.
        assertSame(home, driver.tap("tv_rent_in"));
        // The rent filter shows up only in a later catalog/queryBookList body, so the test polls
        // for it instead of checking at once.
        waitUntil("the store's rent filter", () -> sent("catalog/queryBookList").contains("\"fee_type\":\"3000\""));

        intro = open(RentIntroActivity.class);
        // The intro is opened again on its own because the rent-in tap above left it; rent-out is
        // checked only by the intent it starts.
        intro.findViewById(R.id.tv_rent_out).performClick();
        assertEquals(IncomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noRentIncomeYetShowsTheEmptyView() throws Exception {
        signIn();
        // An empty data array is the case under test; the empty view must then be visible.
        serve("book/rent/queryRentProfitLogList", "{\"code\":0,\"data\":[]}");
        RentIncomeRecordActivity records = open(RentIncomeRecordActivity.class);
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty).getVisibility());
    }
}
