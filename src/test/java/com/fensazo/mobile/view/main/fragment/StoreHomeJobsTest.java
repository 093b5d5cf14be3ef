/*
 * Serves the catalog, favour, book-menu and banner answers the store pages load, and checks both
 * what they request and what they show. The recommend test verifies the book-menu query and the
 * section texts. It also checks that the first hot book and the hot section's more button start
 * their screens. The category test checks the first category book-list request and the request
 * after the fee filter changes. It also checks that two quick filter changes leave each book
 * listed once. bookListSent and started poll, because requests and started screens may arrive
 * after settle.
 */
package com.fensazo.mobile.view.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.stub.BackendStandIn;
import com.fensazo.mobile.view.home.activity.BookDetailActivity;
import com.fensazo.mobile.view.home.activity.BookHotActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.widget.RadioSelectorView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store's recommend page and a category page with its filters. */
public class StoreHomeJobsTest extends AppTest {

    /**
     * Book-list answer shared by both tests; 长夜 with id 501 is its first book.
     */
    private static final String BOOKS = "{\"code\":0,\"data\":["
            + "{\"id\":501,\"bookId\":501,\"name\":\"长夜\",\"author\":\"林一\",\"summary\":\"夜行人\",\"mediaType\":1000},"
            + "{\"id\":502,\"bookId\":502,\"name\":\"远山\",\"author\":\"周二\",\"summary\":\"山行记\",\"mediaType\":1000}]}";

    @Test
    public void theRecommendPageShowsItsSectionsAndOpensABook() throws Exception {
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[]}");
        serve("catalog/queryBookList", BOOKS);
        serve("book/queryUserFavorBookList", "{\"code\":0,\"data\":["
                + "{\"id\":601,\"name\":\"猜你所爱\",\"author\":\"吴三\",\"mediaType\":1000},"
                + "{\"id\":602,\"name\":\"也许喜欢\",\"author\":\"郑四\",\"mediaType\":1000}]}");
        serve("bookMenu/queryListMenu", "{\"code\":0,\"data\":[{\"id\":71,\"name\":\"夏日书单\",\"comment\":\"消暑好书\","
                + "\"userId\":9,\"userName\":\"书友甲\",\"crowdList\":[],\"bookList\":[]}]}");
        serve("banner/queryList", "{\"code\":0,\"data\":[{\"id\":5,\"logo\":\"\",\"name\":\"新书榜\",\"method\":100,"
                + "\"attributes\":{},\"para\":\"{}\"}]}");
        HomeActivity home = open(HomeActivity.class);

        // Parsed before comparing so that the key order of the sent body does not matter.
        assertEquals(JSON.parseObject("{\"status\":1,\"page_size\":20,\"page_no\":1}"), JSON.parseObject(sent("bookMenu/queryListMenu")));
        View page = home.findViewById(R.id.recommend_scroll_layout);
        waitUntil("the sections", () -> texts(page).containsAll(
                Arrays.asList("长夜", "远山", "猜你所爱", "也许喜欢", "夏日书单", "新书榜")));

        // rl_first_book of the hot section shows the first served book, so the started detail must
        // carry id 501.
        page.findViewById(R.id.recommend_hot).findViewById(R.id.rl_first_book).performClick();
        assertEquals(501, started(BookDetailActivity.class).getIntExtra(BookDetailActivity.EXTRA_BOOK_ID, 0));
        // "More" of the hot section opens the whole hot list.
        page.findViewById(R.id.recommend_hot_title).findViewById(R.id.new_list_right_layout).performClick();
        // An empty code is expected for the unfiltered hot list.
        assertEquals("", started(BookHotActivity.class).getStringExtra("code"));
    }

    @Test
    public void aCategoryPageListsItsBooksAndFiltersThem() throws Exception {
        serve("catalog/queryChildList", "{\"code\":0,\"data\":[{\"code\":\"C7\",\"name\":\"悬疑\"}]}");
        serve("catalog/queryBookList", BOOKS);
        HomeActivity home = open(HomeActivity.class);

        // The served child category 悬疑 with code C7 must appear as a tab and drive the first
        // book-list request.
        assertTrue(texts(home.findViewById(R.id.new_home2_tab)).contains("悬疑"));
        JSONObject first = bookListSent("\"code\":\"C7\"", 1);
        assertEquals(JSON.parseObject("{\"page_no\":1,\"page_size\":20,\"code\":\"C7\",\"order\":\"`score`.desc\"}"), first);
        View category = home.findViewById(R.id.classify_book_list);
        waitUntil("the books", () -> texts(category).containsAll(Arrays.asList("长夜", "远山")));

        // 租阅: only books that can be rented, from the first page again.
        ((RadioSelectorView) home.findViewById(R.id.rsv_fee_type)).getRadioBtns().get(1).performClick();
        // Switching to the second fee option adds fee_type 3000 and restarts at page 1 with the
        // same order.
        assertEquals(JSON.parseObject("{\"page_no\":1,\"page_size\":20,\"code\":\"C7\",\"fee_type\":\"3000\","
                + "\"order\":\"`score`.desc\"}"), bookListSent("\"fee_type\":\"3000\"", 1));

        // Two filter changes before either answer lands: the list shows each book once.
        ((RadioSelectorView) home.findViewById(R.id.rsv_fee_type)).getRadioBtns().get(0).performClick();
        ((RadioSelectorView) home.findViewById(R.id.rsv_fee_type)).getRadioBtns().get(1).performClick();
        // Waits for the second fee_type 3000 request, the one from the last click, before checking
        // the list.
        bookListSent("\"fee_type\":\"3000\"", 2);
        settle();
        // Both answers hold the same two books, so a second 长夜 would mean both answers were
        // appended.
        assertEquals(1, Collections.frequency(texts(category), "长夜"));
    }

    /** The count-th request for a category book list whose body holds this text. */
    private JSONObject bookListSent(String holds, int count) {
        // count is 1-based: matching requests are gathered in recorded order, and the one at count
        // - 1 is taken once enough exist. For example, count 2 waits for a second match and
        // returns it. The body is parsed into a JSONObject for comparison.
        BackendStandIn.RecordedRequest[] found = new BackendStandIn.RecordedRequest[1];
        waitUntil("a book list request with " + holds, () -> {
            List<BackendStandIn.RecordedRequest> matching = new ArrayList<>();
            for (BackendStandIn.RecordedRequest request : backend.getRequests()) {
                if (request.getPath().equals("/catalog/queryBookList") && request.getBody().contains(holds)) {
                    matching.add(request);
                }
            }
            found[0] = matching.size() >= count ? matching.get(count - 1) : null;
            return found[0] != null;
        });
        return JSON.parseObject(found[0].getBody());
    }

    /**
     * Works like ShelfJobsTest's started: intents that do not match are consumed while scanning.
     */
    private Intent started(Class<?> type) {
        settle();
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
