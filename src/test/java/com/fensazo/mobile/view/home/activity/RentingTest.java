package com.fensazo.mobile.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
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
        RentIntroActivity intro = open(RentIntroActivity.class);

        assertEquals("{\"page_no\":1,\"page_size\":20}", sent("book/rent/queryProfitList"));
        String screen = shown(intro);
        for (String text : new String[]{"阿青", "12.50元", "老周", "8.00元"}) {
            assertTrue(screen, screen.contains(text));
        }

        intro.findViewById(R.id.tv_rent_in).performClick();
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra(HomeActivity.EXTRA_TAB_INDEX, -1));
        assertEquals(1, home.getIntExtra(HomeActivity.EXTRA_SUB_TAB_INDEX, -1));
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_IS_RENT, false));

        settle();
        intro.findViewById(R.id.tv_rent_out).performClick();
        assertEquals(IncomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void noRentIncomeYetShowsTheEmptyView() throws Exception {
        signIn();
        serve("book/rent/queryRentProfitLogList", "{\"code\":0,\"data\":[]}");
        RentIncomeRecordActivity records = open(RentIncomeRecordActivity.class);
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty).getVisibility());
    }
}
