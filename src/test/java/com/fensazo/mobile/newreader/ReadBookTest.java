/*
 * Drives ReadBookActivity under Robolectric against canned backend replies, then checks the
 * requests sent and what the screen, popups, dialogs, toasts and started activities show.
 * serveBook sets up the book, its catalog and the chapter text. openBook launches the reader and
 * waits until a page is laid out. tap, longPress and tapLock send synthetic touches to the page
 * view, and drawFrames advances the main looper while drawing the window. PageLoader's private
 * methods are reached by reflection through call. Each test clears the chapter cache first, and
 * controller holds the last opened reader so that it can be destroyed before the book is opened
 * again.
 */
package com.fensazo.mobile.newreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.widget.page.PageLoader;
import com.fensazo.mobile.newreader.widget.page.TxtChar;
import com.fensazo.mobile.reader.statistics.StatisticsService;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.IncomeActivity;
import com.fensazo.mobile.view.person.activity.UserChargeActivity;
import com.fensazo.mobile.view.person.activity.VIPCardActivity;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;
import com.fensazo.mobile.view.person.activity.buy.CompletelyBuyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;

/** The reader as its user meets it: open a book, its drawer, marks, selections, locked chapters. */
public class ReadBookTest extends AppTest {

    /**
     * FIRST carries the signed-in user's id, so chapter 0 reads freely. LOCKED and OWNED share id
     * 502 for chapter 1 and differ only in userId (0 against the user's id) and the rentable flag.
     * The tests that open chapter 1 from LOCKED expect the lock panel, and the ones using OWNED
     * expect text.
     */
    private static final String FIRST = "{\"id\":501,\"bookId\":12,\"chapterNo\":0,\"title\":\"第一章 出海\",\"userId\":10086}";
    private static final String LOCKED = "{\"id\":502,\"bookId\":12,\"chapterNo\":1,\"title\":\"第二章 风暴\",\"userId\":0,\"rentable\":true}";
    private static final String OWNED = "{\"id\":502,\"bookId\":12,\"chapterNo\":1,\"title\":\"第二章 风暴\",\"userId\":10086}";
    /**
     * A single noteType 3 note in chapter 501; the drawer test expects its sectionContent in the
     * marks tab, and a click on it leads back to chapter position 0.
     */
    private static final String NOTES = "{\"code\":0,\"data\":[{\"id\":\"77\",\"bookId\":\"12\",\"noteType\":3,"
            + "\"sectionChapterId\":501,\"sectionTitle\":\"第一章 出海\",\"sectionContent\":\"港口起雾\",\"sectionIndex\":\"0,0,1,0\"}]}";

    /**
     * Reassigned by every openBook call; tests pause, stop and destroy it before reopening, so
     * only one reader is live at a time.
     */
    private ActivityController<ReadBookActivity> controller;

    /** Chapter texts are cached on the phone; each test starts from a fresh install. */
    @Before
    public void emptyChapterCache() throws Exception {
        // AppConst.PATH_TXT is the cache root; if it is absent there is nothing to delete.
        File cache = new File(AppConst.PATH_TXT);
        if (cache.exists()) {
            // Files.walk yields a directory before its contents, so reverse order deletes files
            // first and each directory is empty when File.delete reaches it.
            Files.walk(cache.toPath()).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /**
     * feeType is spliced into the JSON as a string. chapterNum is fixed at 2 to match the two
     * catalog entries the tests pass. Every chapter fetch gets the same content whatever chapter
     * id it asks for.
     */
    private void serveBook(String feeType, String catalog, String content) throws Exception {
        serve("book/queryBookWithExtraInfo", "{\"code\":0,\"data\":{\"id\":12,\"bookId\":12,\"name\":\"山海\","
                + "\"author\":\"远舟\",\"feeType\":\"" + feeType + "\",\"chapterNum\":2}}");
        serve("book/queryBookChapterWithoutContentList", "{\"code\":0,\"data\":[" + catalog + "]}");
        serve("book/queryBookChapter", "{\"code\":0,\"data\":{\"chapterNo\":0,\"content\":\"" + content + "\"}}");
    }

    /** Opens the reader as the shelf and the book detail do, and waits for the page to show. */
    private ReadBookActivity openBook(Integer chapterIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class);
        intent.putExtra("bookId", 12);
        if (chapterIndex != null) {
            intent.putExtra("chapterIndex", chapterIndex);
        }
        controller = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        ReadBookActivity reader = controller.get();
        // A locked chapter lays out a page with no text lines, so either text or a lock panel
        // counts as shown; the && order keeps the null checks ahead of the size calls.
        waitUntil("the page", () -> reader.mPageLoader != null && reader.getChapterInfoList() != null
                && reader.mPageLoader.getCurPageSize() > 0 && (reader.mPageLoader.getCurTxtSize() > 0 || lockView(reader) != null));
        settle();
        return reader;
    }

    /**
     * DOWN and UP at one point 60 ms apart read as a tap; longPress instead holds for 800 ms.
     * Coordinates are relative to the view.
     */
    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the right edge to turn the page. */
    private void turnPage(ReadBookActivity reader) {
        // Five pixels in from the right edge, at mid height.
        tap(reader.pageView, reader.pageView.getWidth() - 5, reader.pageView.getHeight() / 2f);
        drawFrames(reader);
    }

    /** Lets the screen draw for a while, as a phone does: page turns and the drawer move while drawn. */
    private void drawFrames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The bitmap is only a drawing target sized to the window; its pixels are never checked.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Twelve rounds of 50 ms give 600 ms of looper time, with a full draw after each step so
        // that animations driven from drawing move forward.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            screen.draw(canvas);
        }
        settle();
    }

    private static Object call(Object target, String name, Object... args) {
        try {
            // Looks only at PageLoader's own declared methods and matches by name and argument
            // count, not by types, so target must be a PageLoader and the first matching method is
            // invoked.
            for (Method method : PageLoader.class.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(target, args);
                }
            }
        } catch (Exception e) {
            // Reflection failures, including an exception thrown by the invoked method, become
            // test failures; a name with no match fails with that name.
            throw new AssertionError(e);
        }
        throw new AssertionError(name);
    }

    /** The buy/rent panel drawn on a locked page, or null. */
    private static View lockView(ReadBookActivity reader) {
        return (View) call(reader.mPageLoader, "getCurLockView");
    }

    /** Taps a button of the panel drawn on the locked page. */
    private void tapLock(ReadBookActivity reader, int id) {
        View lock = lockView(reader);
        View button = lock.findViewById(id);
        // Starts from the button's centre inside itself; the panel's top on the page comes from
        // getLockViewTop.
        int x = button.getWidth() / 2;
        int y = (int) call(reader.mPageLoader, "getLockViewTop", lock) + button.getHeight() / 2;
        // Adds each ancestor's offset up to the panel. Example: a 100 px wide button at left 20
        // inside a row at left 30 gives x = 50 + 20 + 30 = 100. The panel's own left is not added.
        for (View v = button; v != lock; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        tap(reader.pageView, x, y);
        settle();
    }

    /** Where the last character of the page's first text line is shown. */
    private static TxtChar firstLineEnd(ReadBookActivity reader) {
        // The rightmost pixel column at y 0.
        return (TxtChar) call(reader.mPageLoader, "findChar", (float) reader.pageView.getWidth() - 1, 0f);
    }

    private void longPress(ReadBookActivity reader, TxtChar txtChar) {
        long t = SystemClock.uptimeMillis();
        // x is the right edge whatever the char's left; only y is taken from the char, at its
        // vertical centre.
        float x = reader.pageView.getWidth() - 1;
        float y = (txtChar.getTop() + txtChar.getBottom()) / 2f;
        reader.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding DOWN while the looper runs 800 ms lets the long-press timeout fire before UP
        // arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        reader.pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static View popup(int id) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails unless the latest popup is still showing; an id missing from its content gives
        // null.
        assertTrue(pop.isShowing());
        return pop.getContentView().findViewById(id);
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, such as a
        // list row; the text must be on screen, or find returns null.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first search; the first view whose whole text equals the string wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    @Test
    public void opensTheBookAndComesBackToThePageLeft() throws Exception {
        signIn();
        StringBuilder text = new StringBuilder();
        // Sixty paragraphs, enough for more than one page. The doubled backslash leaves a JSON \n
        // escape in the served body, which the reply parses as a newline.
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("段海风。\\n");
        }
        serveBook("2002", FIRST + "," + LOCKED, text.toString());
        ReadBookActivity reader = openBook(null);

        // With no chapterIndex the book is queried by id and chapter 501, the first, is fetched.
        assertEquals("{\"id\":12}", sent("book/queryBookWithExtraInfo"));
        assertTrue(sent("book/queryBookChapterWithoutContentList").contains("\"book_id\":\"12\""));
        assertTrue(sent("book/queryBookChapter").startsWith("{\"id\":501,"));
        assertEquals("第一章 出海", reader.mPageLoader.getCurTitle());
        assertEquals("第1段海风。", reader.mPageLoader.getCurHeadLine());
        assertTrue(reader.mPageLoader.getCurPageSize() > 1);

        // One page forward, then Back must finish the reader; after it is destroyed and reopened
        // without an index, the same page position and head line return.
        turnPage(reader);
        String second = reader.mPageLoader.getCurHeadLine();
        assertEquals(1, reader.mPageLoader.getCurPagePos());
        assertFalse(second.equals("第1段海风。"));
        assertTrue(reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(reader.isFinishing());
        controller.pause().stop().destroy();

        ReadBookActivity again = openBook(null);
        assertEquals(1, again.mPageLoader.getCurPagePos());
        assertEquals(second, again.mPageLoader.getCurHeadLine());
    }

    @Test
    public void drawerListsContentsAndMarksAndJumpsToThem() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + OWNED, "清晨的港口雾气很重。");
        serve("note/queryPageList", NOTES);
        ReadBookActivity reader = openBook(null);
        assertTrue(sent("note/queryPageList").contains("\"book_id\":12"));

        // A tap in the middle of the page opens the menu instead of turning.
        tap(reader.pageView, reader.pageView.getWidth() / 2f, reader.pageView.getHeight() / 2f);
        assertEquals(View.VISIBLE, reader.flMenu.getVisibility());
        reader.llCatalog.performClick();
        drawFrames(reader);
        assertTrue(reader.drawerLayout.isDrawerOpen(reader.drawerView));
        // Joined with "|" so that one contains check searches every text in the drawer: book name,
        // author, the chapter count from chapterNum 2, catalog titles, the mark content from NOTES
        // and the tab names.
        String drawer = String.join("|", texts(reader.drawerView));
        for (String shown : new String[]{"山海", "远舟", "共2章", "第一章 出海", "第二章 风暴", "港口起雾", "目录", "书签", "笔记"}) {
            assertTrue(drawer, drawer.contains(shown));
        }

        // Chapter two comes from OWNED, so it loads as text, and choosing it closes the drawer.
        click(reader.drawerView, "第二章 风暴");
        waitUntil("chapter two", () -> reader.mPageLoader.getCurChapterPos() == 1 && reader.mPageLoader.getCurTxtSize() > 0);
        drawFrames(reader);
        assertFalse(reader.drawerLayout.isDrawerOpen(reader.drawerView));

        reader.llCatalog.performClick();
        ((ViewPager) reader.drawerView.findViewById(R.id.drawer_viewpager)).setCurrentItem(1);
        drawFrames(reader);
        assertTrue(((TabLayout) reader.drawerView.findViewById(R.id.drawer_tab_layout)).getTabAt(1).isSelected());
        click(reader.drawerView, "港口起雾");
        waitUntil("back at the mark", () -> reader.mPageLoader.getCurChapterPos() == 0);
        assertEquals("第一章 出海", reader.mPageLoader.getCurTitle());
    }

    @Test
    public void eachSettingWordOpensItsPanelAndIsCheckedWhileItIsOpen() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + OWNED, "清晨的港口雾气很重。");
        ReadBookActivity reader = openBook(null);
        tap(reader.pageView, reader.pageView.getWidth() / 2f, reader.pageView.getHeight() / 2f);
        drawFrames(reader);
        // Bottom menu labels in their on-screen order.
        assertEquals(Arrays.asList("目录", "背景", "翻页", "字体"), texts(reader.findViewById(R.id.ll_menu_bottom)));

        RadioButton[] words = {reader.ivInterface, reader.ivSetting, reader.ivAdjust};
        // Paired by index with words: each button's popup must hold that view id.
        int[] panels = {R.id.reader_bg_green, R.id.reader_font_bigger, R.id.reader_page_mode_slide};
        for (int i = 0; i < words.length; i++) {
            int[] at = new int[2];
            words[i].getLocationInWindow(at);
            // Taps through the window at the button's window location, so the touch passes through
            // normal dispatch rather than performClick.
            tap(reader.getWindow().getDecorView(), at[0] + words[i].getWidth() / 2f, at[1] + words[i].getHeight() / 2f);
            settle();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            assertNotNull(pop.getContentView().findViewById(panels[i]));
            // Checked only while its popup is open: dismissing it clears the check.
            assertTrue(words[i].isChecked());
            pop.dismiss();
            assertFalse(words[i].isChecked());
        }
    }

    @Test
    public void bookmarkIsAddedAndRemovedOnThePage() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + LOCKED, "清晨的港口雾气很重。");
        serve("note/addNote", "{\"code\":0,\"data\":{\"id\":9001}}");
        serve("note/deleteNote", "{\"code\":0}");
        ReadBookActivity reader = openBook(null);

        // The first click adds a mark for the current page. The body carries the chapter id 501,
        // its title, the page text and a section_index with a trailing comma.
        reader.bookMarkImageView.performClick();
        settle();
        String body = sent("note/addNote");
        for (String field : new String[]{"\"note_type\":3", "\"book_id\":\"12\"", "\"section_chapter_id\":501",
                "\"section_index\":\"0,0,1,0,\"", "\"section_content\":\"清晨的港口雾气很重。\"", "\"section_title\":\"第一章 出海\""}) {
            assertTrue(body, body.contains(field));
        }
        // The new mark shows in the drawer at once.
        assertEquals(1, reader.drawerView.getMarks().size());
        assertEquals("清晨的港口雾气很重。", reader.drawerView.getMarks().get(0).getSectionContent());

        // The second click removes the mark by the id 9001 from the add reply, sent back as a
        // string.
        reader.bookMarkImageView.performClick();
        settle();
        assertEquals("{\"id\":\"9001\"}", sent("note/deleteNote"));
        assertTrue(reader.drawerView.getMarks().isEmpty());
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void selectedTextIsCopiedAndShared() throws Exception {
        signIn();
        // The first paragraph is a single character, so the end of the first line is that
        // character and the selection holds just it.
        serveBook("2002", FIRST + "," + LOCKED, "雾\\n船长站在甲板上。");
        serve("share/onReady", "{\"code\":0,\"data\":{\"id\":3,\"title\":\"山海\",\"content\":\"雾\",\"url\":\"https://s.example/3\"}}");
        ReadBookActivity reader = openBook(null);

        longPress(reader, firstLineEnd(reader));
        popup(R.id.pop_txt_menu_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("雾", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已经复制到剪贴板", lastToast());

        // Each menu action starts from a fresh long press.
        longPress(reader, firstLineEnd(reader));
        popup(R.id.pop_txt_menu_share).performClick();
        // The share request carries the selection and the book name, and its reply leads to a
        // ShareDialog.
        String body = sent("share/onReady");
        assertTrue(body, body.contains("\"bookDigestContent\":\"雾\"") && body.contains("\"bookName\":\"山海\""));
        settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void selectedTextIsLinedUnlinedAndCommented() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + LOCKED, "雾\\n船长站在甲板上。");
        serve("note/addNote", "{\"code\":0,\"data\":{\"id\":9002}}");
        serve("note/deleteNote", "{\"code\":0}");
        ReadBookActivity reader = openBook(null);
        // Looked up once and reused for the lining, the later taps and the comment.
        TxtChar fog = firstLineEnd(reader);

        longPress(reader, fog);
        popup(R.id.pop_txt_menu_line).performClick();
        // note_type 1 marks a lined selection; its section_index differs from the one a bookmark
        // sends.
        String line = sent("note/addNote");
        assertTrue(line, line.contains("\"note_type\":1") && line.contains("\"section_content\":\"雾\"")
                && line.contains("\"section_index\":\"0,0,0,10,\""));
        settle();
        assertEquals(1, reader.getLines().size());

        // The first tap ends the selection, the second one on the lined word opens its menu.
        tap(reader.pageView, fog.getLeft(), (fog.getTop() + fog.getBottom()) / 2f);
        tap(reader.pageView, fog.getLeft(), (fog.getTop() + fog.getBottom()) / 2f);
        settle();
        // The lined word's menu removes the line by its id 9002, returned by the add.
        popup(R.id.pop_txt_menu_line).performClick();
        settle();
        assertEquals("{\"id\":\"9002\"}", sent("note/deleteNote"));
        assertTrue(reader.getLines().isEmpty());

        longPress(reader, fog);
        popup(R.id.pop_txt_menu_comment).performClick();
        // The comment writer is started by intent; the test builds it from that intent and checks
        // that it shows the selected text.
        Intent comment = nextStarted();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        CommentActivity writer = Robolectric.buildActivity(CommentActivity.class, comment).setup().get();
        assertTrue(texts(writer.getWindow().getDecorView()).contains("雾"));
        ((EditText) writer.findViewById(R.id.comment_edit)).setText("起笔就是雾");
        writer.findViewById(R.id.comment_send).performClick();
        assertTrue(writer.isFinishing());
        // Hands the writer's result back to the reader, as finishing would on a device; the save
        // is looked for among all requests, with note_type 2 and the typed note.
        shadowOf(reader).receiveResult(comment, Activity.RESULT_OK, shadowOf(writer).getResultIntent());
        waitUntil("the comment saved", () -> backend.getRequests().stream().anyMatch(r -> r.getPath().equals("/note/addNote")
                && r.getBody().contains("\"note_type\":2") && r.getBody().contains("\"note\":\"起笔就是雾\"")));
    }

    @Test
    public void aChapterNobodyRentsOutIsAskedFor() throws Exception {
        signIn();
        // The only "true" in LOCKED is rentable's value, so this chapter cannot be rented.
        serveBook("2002", FIRST + "," + LOCKED.replace("true", "false"), "清晨的港口雾气很重。");
        serve("book/purchase/chapter/prepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":50,\"finalPrice\":50,\"cashBeforeBalance\":300}}");
        serve("book/rent/tenantPrepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":20,\"finalPrice\":20,\"cashBeforeBalance\":300}}");
        serve("book/rent/intend", "{\"code\":0}");
        // Index 1 opens the locked chapter directly.
        ReadBookActivity reader = openBook(1);

        assertTrue(texts(lockView(reader)).contains("求出租"));
        // The ask-to-rent button sends book/rent/intend with book and chapter number, and no rent
        // request goes out.
        tapLock(reader, R.id.reader_btn_rent);
        String ask = sent("book/rent/intend");
        assertTrue(ask, ask.contains("\"book_id\":12") && ask.contains("\"chapter_no\":1"));
        assertEquals("已求租", lastToast());
        assertFalse(wasSent("book/rent/tenant"));

        // A tap on the panel that hits none of its buttons opens the menu, as on any page.
        tap(reader.pageView, reader.pageView.getWidth() / 2f, reader.pageView.getHeight() / 2f);
        assertEquals(View.VISIBLE, reader.flMenu.getVisibility());
    }

    @Test
    public void priceAndRentHelpExplainTheLockedChapter() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + LOCKED, "清晨的港口雾气很重。");
        // Amounts are in hundredths of the shown unit: finalPrice 50 shows as 0.50,
        // cashPaymentAmount 40 as 0.40 and balance 300 as 3.00. The ratios 0.85 and 0.5 appear as
        // 85% and 50% in the rent help text.
        serve("book/purchase/chapter/prepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":40,\"bonusDeductionAmount\":10,"
                + "\"bonusPaymentAmount\":10,\"finalPrice\":50,\"cashBeforeBalance\":300,"
                + "\"levelPrivilege\":{\"tenantPriceRatio\":0.85,\"rentProfitRatio\":0.5,\"tenantDaysLimit\":5}}}");
        serve("book/rent/tenantPrepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":20,\"finalPrice\":20,\"cashBeforeBalance\":300}}");
        ReadBookActivity reader = openBook(1);

        tapLock(reader, R.id.reader_price_help);
        View price = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shownPrice = texts(price).toString();
        for (String text : new String[]{"租阅价格：0.20元", "购买价格：0.50元", "购买实付：0.40元", "现金余额：3.00元"}) {
            assertTrue(shownPrice, shownPrice.contains(text));
        }
        // The red-package tip leads to the VIP card page.
        price.findViewById(R.id.price_help_red_package_tip).performClick();
        Intent vip = nextStarted();
        assertEquals(VIPCardActivity.class.getName(), vip.getComponent().getClassName());
        // Back from the VIP page, the chapter is fetched again with what VIP changed.
        shadowOf(reader).receiveResult(vip, Activity.RESULT_CANCELED, null);
        // Waits for a fetch of chapter 502 and a second tenantPrepare request, the first having
        // come with the initial open.
        waitUntil("chapter two fetched and its prices asked again", () -> backend.getRequests().stream().anyMatch(
                r -> r.getBody().startsWith("{\"id\":502,")) && backend.getRequests().stream().filter(
                r -> r.getPath().equals("/book/rent/tenantPrepare")).count() == 2);
        settle();

        tapLock(reader, R.id.reader_buy_help);
        View rent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(rent).toString(), texts(rent).contains("租阅价格为购买价格的85%，租阅后可把本章出租给书友，获得租金的50%作为收益"));
        // The rent help's button starts the income page.
        rent.findViewById(R.id.rent_help_to_rent).performClick();
        assertEquals(IncomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void readingTimeIsUploadedWhenTheReaderCloses() throws Exception {
        signIn();
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("段。\\n");
        }
        serveBook("2002", FIRST + "," + LOCKED, text.toString());
        serve("book/bathcReadin", "{\"code\":0}");
        ReadBookActivity reader = openBook(null);

        // A while on the first page, then two pages on and another while: the record follows the reader.
        ServiceController<StatisticsService> service = deliver(null);
        assertNotNull(service);
        // 21 seconds of looper time on page 0, then two pages on and another 21 seconds; pausing
        // the reader makes it send the commands that lead to the upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        turnPage(reader);
        turnPage(reader);
        deliver(service);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        controller.pause();
        deliver(service);
        String body = sent("book/bathcReadin");
        // The tripled escapes match quotes inside a JSON string, so the record travels as JSON
        // text nested in the request body.
        assertTrue(body, body.contains("\\\"book_id\\\":12,"));
        assertFalse(body, body.contains("0,0,0,"));
        assertTrue(body, body.contains("\\\"index\\\":\\\"0,"));
    }

    /** The phone hands each command the reader sent to the statistics service. */
    private static ServiceController<StatisticsService> deliver(ServiceController<StatisticsService> service) {
        // Drains every pending started-service intent. The first creates the service, and later
        // ones are passed to the same controller through withIntent. Returns the argument
        // unchanged when nothing is pending.
        for (Intent command; (command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service = service == null ? Robolectric.buildService(StatisticsService.class, command).create() : service.withIntent(command);
            // Flags 0, start id 1 for every command.
            service.startCommand(0, 1);
        }
        return service;
    }

    @Test
    public void buyIconFollowsTheBooksFeeType() throws Exception {
        signIn();
        serveBook("2002", FIRST + "," + LOCKED, "清晨的港口雾气很重。");
        ReadBookActivity reader = openBook(null);
        // Fee type 2002 gives a visible buy icon that opens chapter buying, with the book and the
        // current chapter passed as serializable extras.
        assertEquals(View.VISIBLE, reader.buyTopImageView.getVisibility());
        reader.buyTopImageView.performClick();
        Intent chapters = nextStarted();
        assertEquals(ChapterBuyActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(12, ((BookInfo) chapters.getSerializableExtra("bookInfo")).getBookId());
        assertEquals("第一章 出海", ((ChapterInfo) chapters.getSerializableExtra("chapterInfo")).getTitle());
        controller.pause().stop().destroy();

        // Fee type 2001 sends the same icon to whole-book buying.
        serveBook("2001", FIRST + "," + LOCKED, "清晨的港口雾气很重。");
        openBook(null).buyTopImageView.performClick();
        assertEquals(CompletelyBuyActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop().destroy();

        // The whole book bought: nothing left to buy.
        serve("book/queryBookWithExtraInfo", "{\"code\":0,\"data\":{\"id\":12,\"bookId\":12,\"name\":\"山海\","
                + "\"feeType\":\"2001\",\"chapterNum\":2,\"purchasedInfo\":{\"id\":8}}}");
        assertEquals(View.INVISIBLE, openBook(null).buyTopImageView.getVisibility());
    }

    @Test
    public void lockedPageSendsGuestsToSignInAndShortBalanceToRecharge() throws Exception {
        // Zeroing FIRST's userId locks chapter 0 as well, so the guest, never signed in, lands on
        // a lock panel.
        serveBook("2002", FIRST.replace("10086", "0") + "," + LOCKED, "清晨的港口雾气很重。");
        serve("book/purchase/chapter/prepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":500,\"finalPrice\":500,\"cashBeforeBalance\":300,"
                + "\"levelPrivilege\":{\"tenantDaysLimit\":7}}}");
        serve("book/rent/tenantPrepare", "{\"code\":0,\"data\":{\"cashPaymentAmount\":20,\"finalPrice\":20,\"cashBeforeBalance\":300}}");
        ReadBookActivity guest = openBook(null);
        // The exact panel texts in order; tenantDaysLimit 7 feeds the validity label.
        assertEquals("[登录后租阅, 租阅有效期7天, 登录后购买, 到期自动续借, 自动购买下一章, 租阅说明, 价格说明]", texts(lockView(guest)).toString());
        // For a guest, both buying and bookmarking lead to sign-in.
        tapLock(guest, R.id.reader_btn_buy);
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        guest.bookMarkImageView.performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        controller.pause().stop().destroy();

        signIn();
        App.isCanRecharge = "on"; // as Home sets it from the "recharge_switcher" system parameter
        ReadBookActivity reader = openBook(1);
        // cashPaymentAmount 500 exceeds cashBeforeBalance 300, so the buy button offers recharging
        // instead.
        assertTrue(texts(lockView(reader)).contains("余额不足，充值并购买"));
        tapLock(reader, R.id.reader_btn_buy);
        assertEquals(UserChargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The buy tap opens recharge and no purchase request is sent.
        assertFalse(wasSent("book/purchase/chapter"));
    }
}
