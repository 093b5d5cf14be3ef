/*
 * Drives the real list screens against served JSON pages and checks the paging that the activity
 * and fragment bases share. Each test serves an answer for a path, opens a screen, and scrolls the
 * RecyclerView to its last row to ask for the next page. requests() counts what went out per path,
 * and the shown texts tell which of the loading, empty and failed states is visible. A later
 * serve() for the same path sets what the next request gets, so each answer is served just before
 * the action that asks for it. find() locates a button by its exact text.
 */
package com.fensazo.mobile.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.person.activity.BookCartActivity;
import com.fensazo.mobile.view.person.activity.RedPkgCenterActivity;
import com.fensazo.mobile.view.person.fragment.BookGiftFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The list screens' paging (ListBaseActivity, ListBaseFragment) with their loading cover and
 * empty view: pages of 20, a short or empty page ends paging, only an empty first page shows the
 * empty state, an error offers a retry.
 */
public class ListPagingTest extends AppTest {

    /**
     * Both texts must match what the screens show word for word, since the checks look for them as
     * substrings of the shown text.
     */
    private static final String EMPTY = "暂无数据";
    private static final String FAILED = "加载失败，请检查网络后重试";

    @Test
    public void listActivityLoadsPageByPageAndShowsEmptyOnlyForAnEmptyFirstPage() throws Exception {
        // Twenty items with ids 0 to 19 make a full page, so paging stays open after it.
        serve("bonus/queryList", page("{\"id\":%d,\"title\":\"红包%d\",\"summary\":\"签到\",\"amount\":100,\"status\":1}", 0, 20));
        RedPkgCenterActivity activity = open(RedPkgCenterActivity.class);
        String screen = shown(activity);
        assertTrue(screen, screen.contains("红包0") && !screen.contains("加载中...") && !screen.contains(EMPTY));
        // sent() gives the body of the request made for the path, and the first load must ask for
        // page 1 with the page size of 20.
        assertTrue(sent("bonus/queryList"), sent("bonus/queryList").contains("\"page_no\":1"));
        assertTrue(sent("bonus/queryList"), sent("bonus/queryList").contains("\"page_size\":20"));

        // A full page: the end of the list asks for the next one.
        serve("bonus/queryList", "{\"code\":0,\"data\":[]}");
        RecyclerView list = activity.findViewById(R.id.clv_content);
        // Showing the last row is what asks for the next page; the count waits for 2 because the
        // first load was request 1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> requests("bonus/queryList") == 2);
        settle();
        assertTrue(sent("bonus/queryList"), sent("bonus/queryList").contains("\"page_no\":2"));
        // An empty later page ends paging and keeps the rows, without the empty state.
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(shown(activity).contains(EMPTY));

        // Reloaded from the first page (after a red packet is opened), nothing left: the empty state.
        activity.onRefreshRedPkg();
        settle();
        assertTrue(sent("bonus/queryList"), sent("bonus/queryList").contains("\"page_no\":1"));
        assertTrue(shown(activity), shown(activity).contains(EMPTY));
    }

    @Test
    public void listFragmentRetriesAfterAnErrorAndStopsAfterAShortPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookCartActivity.class).putExtra("index", 1);
        // The loop below takes the view of whichever BookGiftFragment is attached, so the checks
        // read only that tab's views.
        BookCartActivity activity = open(BookCartActivity.class, intent);
        View gifts = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BookGiftFragment) {
                gifts = fragment.getView();
            }
        }
        // Nothing is served for this path yet, so the first load fails and the error view shows.
        assertTrue(texts(gifts).toString(), texts(gifts).contains(FAILED));

        serve("book/given/list", page("{\"bookId\":%d,\"name\":\"书%d\",\"author\":\"作者\",\"mediaType\":1000,\"feeType\":\"2001\"}", 0, 20));
        // The retry is request 2, which is why the wait for page 2 below expects a count of 3.
        find(gifts, "重新加载").performClick();
        settle();
        assertTrue(texts(gifts).toString(), texts(gifts).contains("书0") && !texts(gifts).contains(FAILED));
        assertTrue(sent("book/given/list"), sent("book/given/list").contains("\"page_no\":1"));

        // Ids 20 to 24: five items, fewer than the page size of 20.
        serve("book/given/list", page("{\"bookId\":%d,\"name\":\"书%d\",\"author\":\"作者\",\"mediaType\":1000,\"feeType\":\"2001\"}", 20, 5));
        RecyclerView list = gifts.findViewById(R.id.gift_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Three requests: the failed first load, the retried first page and page 2.
        waitUntil("page 2", () -> requests("book/given/list") == 3);
        settle();
        assertTrue(sent("book/given/list"), sent("book/given/list").contains("\"page_no\":2"));
        // Five books: that was the last page.
        assertEquals(25, list.getAdapter().getItemCount());
        // Showing the last row again sends nothing, because the short page ended paging and the
        // count stays at 3.
        list.scrollToPosition(24);
        settle();
        assertEquals(3, requests("book/given/list"));
        assertFalse(texts(gifts).contains(EMPTY));
    }

    @Test
    public void aLaterPageThatFailsKeepsTheRowsAndTheFooterAsksForItAgain() throws Exception {
        String item = "{\"id\":%d,\"title\":\"红包%d\",\"summary\":\"签到\",\"amount\":100,\"status\":1}";
        serve("bonus/queryList", page(item, 0, 20));
        RedPkgCenterActivity activity = open(RedPkgCenterActivity.class);
        // A code other than 0 makes page 2 fail while page 1's rows stay on screen.
        serve("bonus/queryList", "{\"code\":1,\"message\":\"稍后再试\"}");
        RecyclerView list = activity.findViewById(R.id.clv_content);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil("page 2", () -> requests("bonus/queryList") == 2);
        settle();
        assertTrue(shown(activity), shown(activity).contains("红包19") && !shown(activity).contains(FAILED));

        serve("bonus/queryList", page(item, 20, 5));
        // Position 20 is the row right after the 20 items, the footer; clicking it asks for page 2
        // again as request 3.
        list.findViewHolderForAdapterPosition(20).itemView.performClick();
        waitUntil("page 2 again", () -> requests("bonus/queryList") == 3);
        settle();
        assertTrue(sent("bonus/queryList"), sent("bonus/queryList").contains("\"page_no\":2"));
        assertEquals(25, list.getAdapter().getItemCount());
    }

    /**
     * Builds a code-0 answer whose data holds count items, each formatted with its index twice,
     * for example id and title; page(item, 20, 5) gives indexes 20 to 24. A comma goes only before
     * items after the first, and a count of 0 gives an empty array.
     */
    private static String page(String item, int from, int count) {
        StringBuilder data = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            data.append(i > from ? "," : "").append(String.format(item, i, i));
        }
        return "{\"code\":0,\"data\":[" + data + "]}";
    }

    /**
     * Matches the whole recorded path with a leading slash, so other endpoints are not counted.
     */
    private int requests(String path) {
        int count = 0;
        for (com.fensazo.mobile.stub.BackendStandIn.RecordedRequest request : backend.getRequests()) {
            if (request.getPath().equals("/" + path)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly;
     * contentEquals also accepts styled text. Returns null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
