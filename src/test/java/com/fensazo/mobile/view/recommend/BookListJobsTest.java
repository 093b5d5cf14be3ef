/*
 * Two tests run the book-list screens against canned responses. The first composes a list through
 * the add-book and search-result screens and hands each result back by hand with receiveResult,
 * inner screen first. It then picks an audience tag, fills the title and text, publishes, and
 * checks the request body, the closing and the toast. The second opens one list's detail by id and
 * checks its text and comments, the like and follow requests, the screens it starts, and a comment
 * reload after a returned result. The helpers tap, row and started settle before reading.
 */
package com.fensazo.mobile.view.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.view.event.challenge.activity.ChallengeSelfCommentActivity;
import com.fensazo.mobile.view.person.activity.UserHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Compose and publish a book list; view one, like it, follow its author. */
public class BookListJobsTest extends AppTest {

    @Test
    public void composeAndPublishABookList() throws Exception {
        // All responses are served before sign-in and opening, so each screen finds its answer on
        // its first request.
        serve("bookMenu/queryListCrowd", "{\"code\":0,\"data\":[{\"name\":\"学生\"},{\"name\":\"职场\"}]}");
        serve("catalog/queryBookList", "{\"code\":0,\"data\":[{\"id\":501,\"name\":\"长夜\",\"author\":\"林一\","
                + "\"cover\":\"http://img.example/501.png\",\"mediaType\":1000}]}");
        serve("bookMenu/addMenu", "{\"code\":0}");
        signIn();
        RecommendActivity compose = open(RecommendActivity.class);

        // Books: 添加图书 -> search -> pick -> done, handed back through both screens.
        tap(compose.findViewById(R.id.layout_selected_book));
        // Kept because the same intent is later passed to receiveResult as the request that
        // add-book answers.
        Intent addIntent = started(AddBookActivity.class);
        AddBookActivity add = open(AddBookActivity.class, addIntent);
        ViewGroup search = add.findViewById(R.id.search_widget);
        ((EditText) search.getChildAt(0)).setText("长");
        // The search widget is reached by child index: child 0 takes the typed text and child 1 is
        // tapped to search.
        tap(search.getChildAt(1));
        Intent pickIntent = started(BookSearchResultActivity.class);
        BookSearchResultActivity pick = open(BookSearchResultActivity.class, pickIntent);
        // The query sends the typed text, page 1, page size 10 and media type 1000, all as
        // strings. Parsed objects are compared, so key order does not matter.
        assertEquals(JSON.parseObject("{\"name\":\"长\",\"page_no\":\"1\",\"page_size\":\"10\",\"media_type\":\"1000\"}"),
                JSON.parseObject(sent("catalog/queryBookList")));
        tap(row(pick.findViewById(R.id.search_result), 0).findViewById(R.id.layout_selected));
        tap(pick.findViewById(R.id.rl_complete));
        // Results travel inward out: the picked book goes from search result to add-book, then
        // add-book's result goes to the compose screen, with a settle after each.
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        settle();
        shadowOf(compose).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();
        assertTrue(texts(compose.findViewById(R.id.recycler_add_book)).contains("长夜"));

        // Audience, title and text.
        assertFalse(compose.findViewById(R.id.tag_view).isShown());
        // The tag view is hidden until the audience row is tapped. Its first child matches the
        // first served crowd, which then appears in crowd_list.
        tap(compose.findViewById(R.id.layout_selected_tag));
        assertTrue(compose.findViewById(R.id.tag_view).isShown());
        tap(((ViewGroup) compose.findViewById(R.id.tag_view)).getChildAt(0));
        ((EditText) compose.findViewById(R.id.edit_title)).setText("夏日书单");
        ((EditText) ((ViewGroup) ((ViewGroup) compose.findViewById(R.id.rich_text_editor)).getChildAt(0)).getChildAt(0))
                .setText("消暑好书");
        tap(compose.findViewById(R.id.rl_complete));

        // The book ids and crowd names are sent as JSON text inside string values, and the cover
        // is the picked book's cover.
        assertEquals(JSON.parseObject("{\"name\":\"夏日书单\",\"comment\":\"消暑好书\",\"cover\":\"http://img.example/501.png\","
                + "\"book_list\":\"[501]\",\"crowd_list\":\"[\\\"学生\\\"]\"}"), JSON.parseObject(sent("bookMenu/addMenu")));
        // Waited for rather than read at once, so the publish response can be handled before
        // isFinishing is checked.
        waitUntil("the screen closed", compose::isFinishing);
        assertEquals("提交成功，等待审核", lastToast());
    }

    @Test
    public void viewABookListLikeItFollowItsAuthorAndComment() throws Exception {
        serve("bookMenu/queryMenu", "{\"code\":0,\"data\":{\"id\":71,\"name\":\"夏日书单\",\"comment\":\"消暑好书\",\"userId\":9,"
                + "\"userName\":\"书友甲\",\"followStatus\":0,\"praiseNum\":1,\"commentNum\":1,\"crowdList\":[{\"name\":\"学生\"}],"
                + "\"bookList\":[{\"book\":{\"id\":501,\"name\":\"长夜\",\"author\":\"林一\"}}]}}");
        serve("comment/queryPageList", "{\"code\":0,\"data\":[{\"id\":5,\"comment\":\"收藏了\",\"fromUserId\":\"20\",\"fromUserName\":\"读者乙\",\"imagesList\":[]}]}");
        serve("praise/queryPageList", "{\"code\":0,\"data\":[{\"fromUserId\":\"20\",\"fromUserName\":\"读者乙\"}]}");
        serve("praise/addOrDelNotePraise", "{\"code\":0}");
        serve("follow/addOrDelFollow", "{\"code\":0}");
        signIn();
        // The list id goes in as an int extra, and the detail query sends just {"id":71}.
        RecommendDetailActivity detail = open(RecommendDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RecommendDetailActivity.class).putExtra(RecommendDetailActivity.EXTRA_REC_ID, 71));

        assertEquals("{\"id\":71}", sent("bookMenu/queryMenu"));
        sent("praise/queryPageList");
        settle();
        // Each text comes from the served list: its name, author name, crowd, book and comment,
        // the follow label for followStatus 0, and the like count.
        for (String text : new String[]{"夏日书单", "书友甲", "适读人群：学生", "长夜", "消暑好书", "关注", "1 人赞"}) {
            assertTrue(text + " in " + shown(detail), shown(detail).contains(text));
        }
        // The comments follow the header further down.
        RecyclerView comments = detail.findViewById(R.id.rec_comment_list);
        // The comment rows come after the header at position 0, so the list scrolls to position 1
        // to bind them.
        comments.scrollToPosition(1);
        settle();
        assertTrue(texts(comments).toString(), texts(comments).toString().contains("收藏了"));

        tap(detail.findViewById(R.id.ll_like));
        // A like on a book list is sent as resource_type 5 with the list id 71.
        assertEquals(JSON.parseObject("{\"resource_type\":5,\"resource_id\":71}"), JSON.parseObject(sent("praise/addOrDelNotePraise")));
        tap(detail.findViewById(R.id.rec_follow));
        // The follow request targets the list's userId 9.
        assertEquals("{\"to_user_id\":9}", sent("follow/addOrDelFollow"));
        // The followed label shows only once the follow response is handled, so it is polled.
        waitUntil("followed", () -> shown(detail).contains("已关注"));

        tap(detail.findViewById(R.id.ll_comment));
        Intent comment = started(ChallengeSelfCommentActivity.class);
        // Both the comment screen and the likers screen get the list id as the string "71".
        assertEquals("71", comment.getStringExtra("resourceId"));
        tap(detail.findViewById(R.id.likers_layout));
        assertEquals("71", started(RecommendLikersActivity.class).getStringExtra("rec_menu_id"));

        // Back from the author's home, a new comment still reloads the comments.
        tap(detail.findViewById(R.id.rec_avatar));
        // The author's home returns RESULT_CANCELED with no data, before the comment screen's
        // result arrives.
        shadowOf(detail).receiveResult(started(UserHomeActivity.class), Activity.RESULT_CANCELED, null);
        settle();
        // The comment page is served again with a different comment, so only a fresh load can show
        // it.
        serve("comment/queryPageList", "{\"code\":0,\"data\":[{\"id\":6,\"comment\":\"我也想读\",\"fromUserId\":\"10086\","
                + "\"fromUserName\":\"小读者\",\"imagesList\":[]}]}");
        shadowOf(detail).receiveResult(comment, 1, null);
        settle();
        comments.scrollToPosition(1);
        waitUntil("the new comment", () -> texts(comments).toString().contains("我也想读"));
    }

    private void tap(View view) {
        view.performClick();
        settle();
    }

    private View row(RecyclerView list, int position) {
        settle();
        // A row that is not laid out has no holder here, and .itemView would then throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started(Class<? extends Activity> type) {
        settle();
        // A one-slot array lets the lambda hand the match back, because captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            // Drains started intents until none is left. Intents for other screens are passed
            // over.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                // Intents with no component are skipped before their class name is compared.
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
