/*
 * Checks the bookshelf against served and locally stored books. The first test puts a guest book
 * in UserPrefer before signing in. It expects that book to be sent to book/addBookself, listed
 * with the served books by update time, and the tapped book to start the reader and become the
 * most recently updated entry in UserPrefer. The second test serves today's reading time, switches
 * to the shelf through the bottom bar, and follows the sign button both signed in and after the
 * user is cleared. started skips started intents until one for the wanted screen appears.
 */
package com.fensazo.mobile.view.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.main.activity.HomeActivity;
import com.fensazo.mobile.view.person.activity.WelfareActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The bookshelf tab, and its read-time header with the daily sign-in. */
public class ShelfJobsTest extends AppTest {

    @Test
    public void theShelfMergesGuestBooksAndOpensABookInTheReader() throws Exception {
        // A book shelved before signing in stays on the device under the guest shelf.
        BookInfo guestBook = JSON.parseObject("{\"id\":503,\"bookId\":503,\"name\":\"旧书\",\"mediaType\":1000,\"updateTime\":100}",
                BookInfo.class);
        // Stored before signIn so that entering Home has a local book to push.
        UserPrefer.setShelfBooks(Collections.singletonList(guestBook));
        serve("book/queryBookself", "{\"code\":0,\"data\":["
                + "{\"bookId\":501,\"name\":\"长夜\",\"mediaType\":1000,\"updateTime\":2000},"
                + "{\"bookId\":502,\"name\":\"远山\",\"mediaType\":1000,\"updateTime\":3000}]}");
        serve("book/addBookself", "{\"code\":0}");
        signIn();
        HomeActivity home = open(HomeActivity.class);

        // Compared as parsed objects so that the key order in the sent body does not matter.
        assertEquals(JSON.parseObject("{\"user_id\":\"10086\",\"book_id\":\"503\"}"), JSON.parseObject(sent("book/addBookself")));
        RecyclerView shelf = home.findViewById(R.id.person_book_shelf);
        waitUntil("the shelf", () -> names(shelf).size() == 4);
        // Most recent first, then the tile that leads to the store.
        assertEquals("[远山, 长夜, 旧书, ]", names(shelf).toString());

        // Child 1 is 长夜 (bookId 501) by the order above.
        shelf.getChildAt(1).findViewById(R.id.rl_root).performClick();
        assertEquals(501, started(ReadBookActivity.class).getIntExtra("bookId", 0));
        // Opening the book is expected to give it the newest updateTime among the stored shelf
        // books.
        assertEquals(501, UserPrefer.getShelfBooks().stream()
                .max((a, b) -> Long.compare(a.getUpdateTime(), b.getUpdateTime())).get().getId());
    }

    @Test
    public void theShelfHeaderShowsTodaysReadingAndLeadsToSignIn() throws Exception {
        serve("book/queryUserReadInfoBrielf", "{\"code\":0,\"data\":{\"day\":2700000,\"week\":0,\"total\":0}}");
        signIn();
        HomeActivity home = open(HomeActivity.class);
        // The bottom bar's first child holds the tab buttons; index 2 is the shelf.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_bottom)).getChildAt(0);
        tabs.getChildAt(2).performClick();

        TextView readTime = home.findViewById(R.id.person_read_time);
        // day is in milliseconds: 2700000 divided by 60000 gives the 45 minutes expected.
        waitUntil("today's minutes", () -> "45".equals(readTime.getText().toString()));
        home.findViewById(R.id.person_sign).performClick();
        started(WelfareActivity.class);

        // Signed out, the same button asks to sign in first.
        AppCache.setUserEntity(null);
        home.findViewById(R.id.person_sign).performClick();
        started(SignInActivity.class);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_book_name)).getText().toString());
        }
        return names;
    }

    /**
     * Pulls started intents until one names this class; unrelated ones are consumed and lost, and
     * waitUntil repeats the scan while none matches. The one-element array carries the match out
     * of the lambda.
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
