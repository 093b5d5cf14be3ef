/*
 * Exercises the book screens under Robolectric: the hot, new and favoured lists, and keyword
 * search. It also covers the book detail with its reviews and reader buttons, and the chapter
 * catalog. It writes, likes, replies to and deletes a review, and puts a book on the shelf and
 * takes it off. The fixtures are served by request path, and serveBook with openDetail gives a
 * loaded detail of book 77. Here tap does not check visibility and no debounce reset runs; it
 * clicks and then calls settle. started drains started intents until one for the wanted screen
 * appears, and requests counts how often a path was asked, so a reload can be seen.
 */
package com.fensazo.mobile.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.view.main.activity.FavourActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Book lists, search, a book's detail, catalog and reviews, the shelf button. */
public class BookJobsTest extends AppTest {

    /**
     * The first book's summary is HTML and is expected on screen without its tags. The list shows
     * 300人在读 although neither readNum is 300, so that count is derived, not copied.
     */
    private static final String BOOKS = "{\"code\":0,\"data\":["
            + "{\"id\":501,\"name\":\"长夜\",\"author\":\"林一\",\"summary\":\"<p>夜行人</p>\",\"mediaType\":1000,\"readNum\":91,\"virtualRate\":3},"
            + "{\"id\":502,\"name\":\"远山\",\"author\":\"周二\",\"summary\":\"山行记\",\"mediaType\":1000,\"readNum\":1,\"virtualRate\":1}]}";
    /**
     * providerBookStatus Y and chapterNum 12 are what the detail is expected to show as 已完结 and
     * 共12章.
     */
    private static final String BOOK = "{\"code\":0,\"data\":{\"id\":77,\"bookId\":77,\"name\":\"海边的灯塔\",\"author\":\"陈五\","
            + "\"summary\":\"守塔人的故事\",\"providerBookStatus\":\"Y\",\"chapterNum\":12,\"mark\":8,\"feeType\":\"1000\",\"mediaType\":1000}}";
    /**
     * Only the first chapter carries a userId, and the catalog test expects the lock only on the
     * second.
     */
    private static final String CHAPTERS = "{\"code\":0,\"data\":["
            + "{\"id\":1,\"bookId\":77,\"chapterNo\":1,\"title\":\"第一章 起风\",\"userId\":10086},"
            + "{\"id\":2,\"bookId\":77,\"chapterNo\":2,\"title\":\"第二章 入夜\"}]}";
    private static final String REVIEWS = "{\"code\":0,\"data\":[{\"id\":\"c1\",\"bookId\":\"77\",\"note\":\"写得真好\",\"userId\":\"20\","
            + "\"userName\":\"读者乙\",\"praiseNum\":3,\"commentNum\":0,\"commentList\":[],\"praiseList\":[]}]}";

    @Test
    public void hotNewAndFavouredListsShowBooks() throws Exception {
        serve("catalog/queryBookList", BOOKS);
        serve("book/queryUserFavorBookList", BOOKS);
        Intent hotIntent = new Intent(RuntimeEnvironment.getApplication(), BookHotActivity.class).putExtra("code", "");
        BookHotActivity hot = open(BookHotActivity.class, hotIntent);
        // JSONObject equality ignores key order but tells a number from a string. So the hot list
        // must send page_no and page_size as numbers, and category as the empty code extra.
        assertEquals(JSON.parseObject("{\"page_no\":1,\"page_size\":20,\"is_recommend\":1,\"category\":\"\"}"),
                JSON.parseObject(sent("catalog/queryBookList")));
        waitUntil("the hot books", () -> texts(hot.findViewById(R.id.clv_content)).containsAll(
                Arrays.asList("长夜", "夜行人", "300人在读", "远山")));
        // The click goes to rl_root inside row 0, and book 501 must reach the detail.
        row(hot.findViewById(R.id.clv_content), 0).findViewById(R.id.rl_root).performClick();
        assertEquals(501, started(BookDetailActivity.class).getIntExtra(BookDetailActivity.EXTRA_BOOK_ID, 0));

        BookNewActivity newBooks = open(BookNewActivity.class);
        waitUntil("the new books", () -> texts(newBooks.findViewById(R.id.clv_content)).contains("远山"));
        newBooks.findViewById(R.id.rb_fee_free).performClick();
        // The free filter sends fee_type 1000. Waiting for it avoids reading the earlier
        // unfiltered request.
        waitUntil("the free filter", () -> sent("catalog/queryBookList").contains("1000"));
        // The new-books screen sends its paging values as strings, unlike the hot list.
        assertEquals(JSON.parseObject("{\"page_no\":\"1\",\"page_size\":\"20\",\"is_new\":1,\"fee_type\":\"1000\"}"),
                JSON.parseObject(sent("catalog/queryBookList")));

        FavourActivity favour = open(FavourActivity.class);
        waitUntil("the favoured books", () -> texts(favour.findViewById(R.id.favour_list)).contains("长夜"));
    }

    @Test
    public void searchByKeywordRemembersItAndOpensAResult() throws Exception {
        serve("book/queryHotkeyList", "{\"code\":0,\"data\":[{\"name\":\"灯塔\"}]}");
        serve("catalog/queryBookList", BOOKS);
        BookSearchActivity search = open(BookSearchActivity.class);
        waitUntil("the hot keywords", () -> texts(search.findViewById(R.id.clv_hot_search)).contains("灯塔"));

        ((EditText) search.findViewById(R.id.et_keywords)).setText("长");
        // Typing alone shows the suggestion panel; the search runs only when the search icon is
        // tapped.
        waitUntil("the suggestions", () -> search.findViewById(R.id.rl_on_search).getVisibility() == View.VISIBLE);
        tap(search.findViewById(R.id.iv_search));
        waitUntil("the results", () -> search.findViewById(R.id.rl_search_result).getVisibility() == View.VISIBLE);
        // Search sends the keyword as name with a page size of 10, all as strings.
        assertEquals(JSON.parseObject("{\"name\":\"长\",\"page_no\":\"1\",\"page_size\":\"10\"}"), JSON.parseObject(sent("catalog/queryBookList")));
        // The keyword is remembered as the only search record.
        assertEquals(Arrays.asList("长"), UserPrefer.getSearchRecord());
        assertTrue(texts(search.findViewById(R.id.clv_search_result)).containsAll(Arrays.asList("长夜", "远山")));

        row(search.findViewById(R.id.clv_search_result), 1).findViewById(R.id.rl_root).performClick();
        assertEquals(502, started(BookDetailActivity.class).getIntExtra(BookDetailActivity.EXTRA_BOOK_ID, 0));
    }

    @Test
    public void aBooksDetailShowsItAndItsReviewsAndOpensTheReader() throws Exception {
        serveBook();
        // The reader knows the book by its own id, which may differ from the detail's.
        serve("book/queryBookWithExtraInfo", BOOK.replace("\"bookId\":77", "\"bookId\":78"));
        BookDetailActivity detail = openDetail();

        // The detail asks by its own id 77, while the served book has bookId 78, which the reader
        // buttons use.
        assertEquals("{\"id\":77}", sent("book/queryBookWithExtraInfo"));
        // Reviews are first asked newest first, by create_time descending, with note_type 2.
        assertEquals(JSON.parseObject("{\"order\":\"`create_time`.desc\",\"book_id\":\"77\",\"note_type\":\"2\",\"page_no\":\"1\","
                + "\"page_size\":\"20\"}"), JSON.parseObject(sent("note/queryPageList")));
        String screen = shown(detail);
        for (String text : new String[]{"海边的灯塔", "墨页文库|陈五", "已完结", "共12章", "守塔人的故事", "阅读", "写得真好"}) {
            assertTrue(text + " in " + screen, screen.contains(text));
        }
        tap(detail.findViewById(R.id.tv_order_hot));
        // The hot tab asks again, ordered by score descending.
        assertTrue(sent("note/queryPageList").contains("`score`.desc"));

        tap(detail.findViewById(R.id.tv_read_book));
        assertEquals(78, started(ReadBookActivity.class).getIntExtra("bookId", 0));
        tap(detail.findViewById(R.id.iv_book_pic));
        // The cover opens the reader with the same id 78 as the read button.
        assertEquals(78, started(ReadBookActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void theCatalogListsChaptersLocksUnboughtOnesAndOpensOne() throws Exception {
        serveBook();
        BookDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.ll_book_catalog));
        // The catalog is opened with the intent the detail started, so it gets book 77 as the
        // detail passes it.
        BookCatalogActivity catalog = open(BookCatalogActivity.class, started(BookCatalogActivity.class));

        RecyclerView chapters = catalog.findViewById(R.id.clv_content);
        waitUntil("the chapters", () -> texts(chapters).containsAll(Arrays.asList("第一章 起风", "第二章 入夜")));
        assertFalse(row(chapters, 0).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE);
        assertTrue(row(chapters, 1).findViewById(R.id.iv_lock).getVisibility() == View.VISIBLE);

        // rl_complete asks again with the order flipped to chapter_no descending.
        tap(catalog.findViewById(R.id.rl_complete));
        assertEquals(JSON.parseObject("{\"book_id\":\"77\",\"order\":\"`chapter_no`.desc\",\"page_no\":\"1\",\"page_size\":\"20\"}"),
                JSON.parseObject(sent("book/queryBookChapterWithoutContentList")));
        // The served chapter list is unchanged, so row 1 is still chapterNo 2, which the reader
        // gets as chapterIndex 2.
        row(chapters, 1).performClick();
        Intent reader = started(ReadBookActivity.class);
        assertEquals(77, reader.getIntExtra("bookId", 0));
        assertEquals(2, reader.getIntExtra("chapterIndex", 0));
    }

    @Test
    public void writeAReviewAndTheDetailReloadsItsReviews() throws Exception {
        serveBook();
        serve("note/addNote", "{\"code\":0,\"message\":\"发表成功\"}");
        signIn();
        BookDetailActivity detail = openDetail();
        tap(detail.findViewById(R.id.iv_write_comment));
        Intent writeIntent = started(BookWriteCmtActivity.class);
        BookWriteCmtActivity write = open(BookWriteCmtActivity.class, writeIntent);
        assertTrue(shown(write).contains("海边的灯塔"));

        ((EditText) write.findViewById(R.id.et_comment)).setText("灯塔下的夜很长");
        // The counter counts characters: the seven-character note gives 7 of the 500 limit.
        assertEquals("7/500", ((TextView) write.findViewById(R.id.tv_text_count)).getText().toString());
        tap(write.findViewById(R.id.tv_send));
        // Every field is a string, and the section fields are empty for a review written from the
        // detail.
        assertEquals(JSON.parseObject("{\"book_id\":\"77\",\"note_type\":\"2\",\"status\":\"1\",\"section_chapter_id\":\"\","
                + "\"section_paragraph_no\":\"\",\"note\":\"灯塔下的夜很长\",\"section_title\":\"\",\"section_content\":\"\","
                + "\"section_index\":\"\"}"), JSON.parseObject(sent("note/addNote")));
        waitUntil("the screen closed", write::isFinishing);
        // A sent review closes the writer with result code 1.
        assertEquals(1, shadowOf(write).getResultCode());

        // The count is taken before the result is fed back, so exactly one more reviews query
        // proves the reload.
        int asked = requests("note/queryPageList");
        // Hands result code 1 with no data to the detail, as the closed writer would.
        shadowOf(detail).receiveResult(writeIntent, 1, null);
        waitUntil("the reviews asked again", () -> requests("note/queryPageList") == asked + 1);
    }

    @Test
    public void aReviewCanBeLikedRepliedToAndDeleted() throws Exception {
        serve("note/queryNote", "{\"code\":0,\"data\":{\"id\":\"c1\",\"bookId\":\"77\",\"note\":\"写得真好\",\"userId\":\"10086\","
                + "\"userName\":\"小读者\",\"praiseNum\":3,\"commentNum\":1,\"praised\":false,"
                + "\"praiseList\":[{\"fromUserId\":\"20\",\"fromUserName\":\"读者乙\"}],\"commentList\":[]}}");
        serve("comment/queryPageList", "{\"code\":0,\"data\":[{\"id\":5,\"resourceId\":\"c1\",\"comment\":\"同感\","
                + "\"fromUserId\":\"20\",\"fromUserName\":\"读者乙\"}]}");
        serve("book/queryBookWithExtraInfo", BOOK);
        serve("praise/addOrDelNotePraise", "{\"code\":0,\"message\":\"操作成功\"}");
        serve("comment/addNoteComment", "{\"code\":0,\"message\":\"回复成功\"}");
        serve("note/deleteNote", "{\"code\":0,\"message\":\"已删除\"}");
        signIn();
        BookCmtDetailActivity review = open(BookCmtDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookCmtDetailActivity.class).putExtra("commentId", "c1"));
        waitUntil("the review", () -> shown(review).contains("同感") && shown(review).contains("海边的灯塔"));
        // The like summary shows praiseNum 3, although praiseList holds a single name.
        assertTrue(shown(review).contains("等3位用户点赞"));

        tap(review.findViewById(R.id.ll_like));
        // Liking a review sends resource_type 1 with the review id c1.
        assertEquals(JSON.parseObject("{\"resource_type\":\"1\",\"resource_id\":\"c1\"}"), JSON.parseObject(sent("praise/addOrDelNotePraise")));
        // The count in the summary rises from 3 to 4.
        waitUntil("the like counted", () -> shown(review).contains("等4位用户点赞"));
        tap(review.findViewById(R.id.ll_likers));
        // The likers screen is opened for the same review id.
        assertEquals("c1", started(BookCmtLikersActivity.class).getStringExtra("resourceId"));

        tap(review.findViewById(R.id.ll_comment));
        ((EditText) review.findViewById(R.id.et_comment)).setText("我也觉得");
        tap(review.findViewById(R.id.tv_send));
        // A reply to the review itself carries an empty to_user_id.
        assertEquals(JSON.parseObject("{\"to_user_id\":\"\",\"resource_type\":\"1\",\"comment\":\"我也觉得\",\"resource_id\":\"c1\"}"),
                JSON.parseObject(sent("comment/addNoteComment")));

        tap(review.findViewById(R.id.tv_delete));
        // The confirm button is found by its text in the dialog's view tree.
        tapText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("{\"id\":\"c1\"}", sent("note/deleteNote"));
        waitUntil("the screen closed", review::isFinishing);
        // Deletion closes the screen with result code 2, the code the next test feeds back to the
        // book detail.
        assertEquals(2, shadowOf(review).getResultCode());
    }

    @Test
    public void likingTwiceTakesTheLikeBack() throws Exception {
        serve("note/queryNote", "{\"code\":0,\"data\":{\"id\":\"c1\",\"bookId\":\"77\",\"note\":\"写得真好\",\"userId\":\"20\","
                + "\"praiseNum\":1,\"praised\":false,\"praiseList\":[{\"fromUserId\":\"20\",\"fromUserName\":\"读者乙\"}],\"commentList\":[]}}");
        serve("praise/addOrDelNotePraise", "{\"code\":0,\"message\":\"操作成功\"}");
        signIn();
        BookCmtDetailActivity review = open(BookCmtDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookCmtDetailActivity.class).putExtra("commentId", "c1"));
        RecyclerView likers = review.findViewById(R.id.clv_like_users);
        waitUntil("the likers", () -> likers.getAdapter().getItemCount() == 1);

        tap(review.findViewById(R.id.ll_like));
        // A like adds the viewer to the likers list, taking it from 1 to 2. Liking again removes
        // the entry and the summary returns to 1.
        waitUntil("liked", () -> likers.getAdapter().getItemCount() == 2);
        tap(review.findViewById(R.id.ll_like));
        waitUntil("the like taken back", () -> shown(review).contains("等1位用户点赞"));
        assertEquals(1, likers.getAdapter().getItemCount());
    }

    @Test
    public void aReviewDeletedInItsDetailLeavesTheBookDetail() throws Exception {
        serveBook();
        serve("note/queryNote", "{\"code\":0,\"data\":{\"id\":\"c1\",\"bookId\":\"77\",\"note\":\"写得真好\",\"userId\":\"10086\","
                + "\"praiseNum\":3,\"praiseList\":[],\"commentList\":[]}}");
        serve("note/deleteNote", "{\"code\":0,\"message\":\"已删除\"}");
        signIn();
        BookDetailActivity detail = openDetail();
        RecyclerView reviews = detail.findViewById(R.id.clv_content);
        // Position 1 of the detail's list is the review row opened here.
        row(reviews, 1).performClick();
        Intent reviewIntent = started(BookCmtDetailActivity.class);
        BookCmtDetailActivity review = open(BookCmtDetailActivity.class, reviewIntent);
        tap(review.findViewById(R.id.tv_delete));
        tapText(ShadowDialog.getLatestDialog(), "确定");
        waitUntil("the screen closed", review::isFinishing);

        // The system hands the result back as a copy, as it does between screens.
        Parcel parcel = Parcel.obtain();
        // Writing the result intent to a parcel and reading it back gives the detail its own copy.
        shadowOf(review).getResultIntent().writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at the written data.
        parcel.setDataPosition(0);
        shadowOf(detail).receiveResult(reviewIntent, 2, Intent.CREATOR.createFromParcel(parcel));
        // The parcel is recycled once the copy has been read out.
        parcel.recycle();
        settle();
        // After the result is handled, the deleted review's text is gone from the detail's list.
        assertFalse(texts(reviews).contains("写得真好"));
    }

    @Test
    public void addAndRemoveTheBookFromTheShelf() throws Exception {
        serveBook();
        serve("book/addBookself", "{\"code\":0}");
        serve("book/removeBookself", "{\"code\":0}");
        signIn();
        BookDetailActivity detail = openDetail();
        TextView shelfButton = detail.findViewById(R.id.tv_add_shelf);
        assertEquals("加入书架", shelfButton.getText().toString());

        tap(shelfButton);
        // Adding sends the signed-in user id 10086 with the book id, both as strings.
        assertEquals(JSON.parseObject("{\"user_id\":\"10086\",\"book_id\":\"77\"}"), JSON.parseObject(sent("book/addBookself")));
        assertEquals("移出书架", shelfButton.getText().toString());
        // The shelf kept in the user preferences now starts with book 77.
        assertEquals(77, UserPrefer.getShelfBooks().get(0).getId());

        tap(shelfButton);
        // Removal sends only the book id.
        assertEquals("{\"book_id\":\"77\"}", sent("book/removeBookself"));
        assertEquals("加入书架", shelfButton.getText().toString());
        // After removal the shelf in the preferences is empty again.
        assertTrue(UserPrefer.getShelfBooks().isEmpty());
    }

    private void serveBook() throws Exception {
        serve("book/queryBookWithExtraInfo", BOOK);
        serve("book/queryBookChapterWithoutContentList", CHAPTERS);
        serve("note/queryPageList", REVIEWS);
        // The related-club query gets a bare success with no data.
        serve("organization/related/queryOrganization", "{\"code\":0}");
    }

    /** The detail as a book card opens it. */
    private BookDetailActivity openDetail() {
        // The book id travels as an int under EXTRA_BOOK_ID.
        BookDetailActivity detail = open(BookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BookDetailActivity.class).putExtra(BookDetailActivity.EXTRA_BOOK_ID, 77));
        // Tests act only once the served review text is on screen.
        waitUntil("the book and its reviews", () -> shown(detail).contains("写得真好"));
        return detail;
    }

    private void tap(View view) {
        // Unlike the find tests' tap there is no visibility check; settle then runs the work the
        // click left pending.
        view.performClick();
        settle();
    }

    private void tapText(Dialog dialog, String text) {
        // The text is searched in the dialog's whole decor view, so buttons the dialog builds
        // itself are found too.
        find(dialog.getWindow().getDecorView(), text).performClick();
        settle();
    }

    private static View find(View view, String text) {
        // A TextView matches only when its whole text equals the given one.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched depth first, in order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no view in this subtree shows the text.
        return null;
    }

    /** The shown row at this adapter position, laying the list out first. */
    private View row(RecyclerView list, int position) {
        // settle comes first so pending binding and layout have run before the holder is looked
        // up.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int requests(String path) {
        // Tests name paths without a leading slash, so one is added to match the recorded path;
        // each matching request counts once.
        return (int) backend.getRequests().stream().filter(request -> request.getPath().equals("/" + path)).count();
    }

    private Intent started(Class<? extends Activity> type) {
        settle();
        // A one-element array lets the lambda hand out the found intent.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            // Every started intent is drained. Ones for other screens are dropped, so a later call
            // will not see them.
            for (Intent next = nextStarted(); next != null; next = nextStarted()) {
                // Intents without a component are skipped.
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
