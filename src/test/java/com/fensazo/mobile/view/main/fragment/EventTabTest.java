/*
 * Drives Home's second pager page and inspects the recorded banner/queryList requests, telling the
 * activity-list calls apart by the purpose 1000 in their body. The first test expects a current
 * query (status 1) and a past query (status 2, first page). It also expects a participant count
 * rendered from the served attributes and a tap that starts the screen the banner's para names.
 * The second test starts with no banner answer served and expects the failure text. It then serves
 * one, taps the view found by retry, and uses count to see that a new query went out.
 */
package com.fensazo.mobile.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.home.activity.RentIntroActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;

import org.junit.Test;

/** Home's 活动 tab: current and past activities, each opening the screen its banner names. */
public class EventTabTest extends AppTest {

    @Test
    public void activitiesAreListedAndOpenTheirScreen() throws Exception {
        signIn();
        serve("banner/queryList", "{\"code\":0,\"data\":[{\"id\":41,\"logo\":\"\",\"method\":0,"
                + "\"para\":\"{\\\"businessType\\\":7402}\",\"attributes\":{\"participantorNum\":40,\"participantorMultiple\":3}}]}");
        HomeActivity home = open(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
        settle();

        boolean current = false;
        boolean past = false;
        for (com.fensazo.mobile.stub.BackendStandIn.RecordedRequest request : backend.getRequests()) {
            String body = request.getBody();
            // Requests to this path without purpose 1000 are ignored; each flag needs only one
            // matching body, in any order.
            if (request.getPath().equals("/banner/queryList") && body.contains("\"purpose\":1000")) {
                current |= body.contains("\"status\":1");
                past |= body.contains("\"status\":2") && body.contains("\"page_no\":1");
            }
        }
        assertTrue(current && past);
        RecyclerView list = home.findViewById(R.id.activity_list);
        // The expected 120 is the served participantorNum of 40 times participantorMultiple 3.
        assertEquals("[参与人数:120]", texts(list).toString());

        while (nextStarted() != null) {
            // what Home started on opening (permission requests)
        }
        list.getChildAt(0).performClick();
        assertEquals(RentIntroActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unreachableActivitiesOfferARetry() throws Exception {
        signIn();
        HomeActivity home = open(HomeActivity.class);
        ((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(1);
        settle();
        // Number of queries sent for the failed first load; the retry must push the total above
        // this.
        int asked = count();

        serve("banner/queryList", "{\"code\":0,\"data\":[{\"id\":41,\"logo\":\"\",\"method\":0,"
                + "\"para\":\"{\\\"businessType\\\":7402}\",\"attributes\":{}}]}");
        View tab = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentEvent) {
                tab = fragment.getView();
            }
        }
        assertTrue(texts(tab).contains("加载失败，请检查网络后重试"));
        retry(tab).performClick();
        settle();
        assertTrue(count() > asked);
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.activity_list)).getAdapter().getItemCount());
    }

    /**
     * Depth-first search for the first TextView reading 重新加载; contentEquals compares against any
     * CharSequence, so styled text still matches; returns null when none is found.
     */
    private static View retry(View view) {
        if (view instanceof TextView && "重新加载".contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = retry(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts recorded banner/queryList requests whose body has purpose 1000, the same filter the
     * first test uses.
     */
    private int count() {
        int n = 0;
        for (com.fensazo.mobile.stub.BackendStandIn.RecordedRequest request : backend.getRequests()) {
            if (request.getPath().equals("/banner/queryList") && request.getBody().contains("\"purpose\":1000")) {
                n++;
            }
        }
        return n;
    }
}
