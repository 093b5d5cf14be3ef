/*
 * Tests PageLoader and PageView as a real ReadBookActivity uses them, under Robolectric.
 * openReader serves a book, its catalog and one fixed chapter text, starts the reader through
 * ReadBookActivity.start and returns its loader once a page exists. Taps at a fraction of the
 * width turn pages, and computeScroll stands in for the frame that ends each turn.
 * ReadBookControl's singleton is cleared before and after every test so that stored settings are
 * read anew. The MeasuredBreaks shadow makes Paint.breakText wrap by Robolectric's own char
 * widths, so lines and pages split as they would on a device.
 */
package com.fensazo.mobile.newreader.widget.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.fensazo.mobile.AppTest;
import com.fensazo.mobile.R;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.stub.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

import java.lang.reflect.Field;

/**
 * The new reader's page engine as ReadBookActivity joins it: pages of a chapter, text size,
 * turning across chapters, the lock page of an unbought chapter, and the saved settings.
 */
@Config(shadows = PageEngineTest.MeasuredBreaks.class)
public class PageEngineTest extends AppTest {

    /**
     * Built once: sixty short paragraphs, plus one long paragraph after the tenth that spans
     * several lines.
     */
    private static final String TEXT = chapterText();

    private ReadBookActivity activity;
    /**
     * Set by openReader and stamped into every catalog entry by catalog.
     */
    private int bookId;

    @Before
    @After
    public void forgetSettings() throws Exception {
        // ReadBookControl is a per-process singleton: each test starts as a new process would.
        Field instance = ReadBookControl.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void chapterPagesHoldItsTextInOrderAndTurnIntoTheNeighbours() throws Exception {
        // Two chapters the user owns, opened with no chapter index.
        PageLoader loader = openReader(7, -1, "{\"id\":71,\"chapterNo\":0,\"title\":\"第一章\",\"userId\":1},"
                + "{\"id\":72,\"chapterNo\":1,\"title\":\"第二章\",\"userId\":1}");
        PageView view = pageView();
        // A back tap on the first page of the first chapter turns nothing and shows a toast.
        tap(view, 0.1f);
        assertEquals("没有上一页了", lastToast());

        int pages = loader.getCurPageSize();
        assertTrue("pages: " + pages, pages > 2);
        StringBuilder read = new StringBuilder();
        // Reads every page in turn, tapping forward after each page but the last, and checks
        // chapter and page position on the way.
        for (int page = 0; page < pages; page++) {
            assertEquals(0, loader.getCurChapterPos());
            assertEquals(page, loader.getCurPagePos());
            read.append(pageText(loader, view));
            if (page < pages - 1) {
                tap(view, 0.9f);
            }
        }
        // Each paragraph gains two ideographic spaces of indent and loses its newline; the joined
        // pages must equal this, so no text is lost or repeated at page breaks.
        StringBuilder indented = new StringBuilder();
        for (String paragraph : TEXT.split("\n")) {
            indented.append("\u3000\u3000").append(paragraph);
        }
        assertEquals(indented.toString(), read.toString());

        // Past the last page the next chapter opens at page 0, its first line being the title; a
        // back tap then returns to the previous chapter's last page.
        tap(view, 0.9f);
        assertEquals(1, loader.getCurChapterPos());
        assertEquals(0, loader.getCurPagePos());
        assertEquals("第二章", loader.getCurPage().lines.get(0).text);
        assertTrue(pageText(loader, view).startsWith("\u3000\u3000第1段"));

        tap(view, 0.1f);
        assertEquals(0, loader.getCurChapterPos());
        assertEquals(pages - 1, loader.getCurPagePos());
    }

    @Test
    public void largerTextSizeGivesMorePagesAndSettingsOutliveTheControl() throws Exception {
        PageLoader loader = openReader(8, -1, "{\"id\":81,\"chapterNo\":0,\"title\":\"第一章\",\"userId\":1}");
        ReadBookControl before = ReadBookControl.getInstance();
        int defaultBg = before.getBgColor();
        int pages = loader.getCurPageSize();

        // Two clicks on the larger-font button, then slide page mode and the green background,
        // each from its own menu popup.
        View font = showPop(R.id.ll_setting);
        font.findViewById(R.id.reader_font_bigger).performClick();
        font.findViewById(R.id.reader_font_bigger).performClick();
        showPop(R.id.ll_light).findViewById(R.id.reader_page_mode_slide).performClick();
        showPop(R.id.ll_font).findViewById(R.id.reader_bg_green).performClick();
        settle();

        assertTrue(loader.getCurPageSize() + " pages after " + pages, loader.getCurPageSize() > pages);

        // The settings are stored: a control made anew (as after a restart) reads them back.
        forgetSettings();
        ReadBookControl after = ReadBookControl.getInstance();
        // A different object, and yet it returns the size of 22, slide mode and the new colour, so
        // all three were stored.
        assertNotEquals(before, after);
        assertEquals(22, after.getTextSize());
        assertEquals(ReadBookControl.PAGE_MODE_SLIDE, after.getPageMode());
        assertEquals(before.getBgColor(), after.getBgColor());
        assertNotEquals(defaultBg, after.getBgColor());
    }

    @Test
    public void unboughtChapterShowsTheLockPageWhoseButtonsRentAndBuy() throws Exception {
        signIn();
        // finalPrice and cashPaymentAmount are filled in: 120 shows as 1.20 and 30 as 0.30 on the
        // lock panel.
        String order = "{\"code\":0,\"data\":{\"finalPrice\":%d,\"cashPaymentAmount\":%d,\"cashBeforeBalance\":500}}";
        serve("book/purchase/chapter/prepare", String.format(order, 120, 120));
        serve("book/rent/tenantPrepare", String.format(order, 30, 30));
        String free = "{\"id\":91,\"chapterNo\":0,\"title\":\"第一章\",\"userId\":1},{\"id\":92,\"chapterNo\":1,\"title\":\"第二章\",\"userId\":1},";
        // Chapter 93 has no userId and opens directly at index 2, so it is locked.
        PageLoader loader = openReader(9, 2, free + "{\"id\":93,\"chapterNo\":2,\"title\":\"第三章\",\"rentable\":true}");
        PageView view = pageView();
        waitUntil("the lock page", () -> loader.getCurLockView() != null);

        assertEquals(2, loader.getCurChapterPos());
        // A locked page has no body text, and no request named chapter 93, so its content is never
        // fetched while it is locked.
        assertEquals("", pageText(loader, view));
        for (BackendStandIn.RecordedRequest request : backend.getRequests()) {
            assertFalse(request.toString(), request.getBody().contains("\"id\":93"));
        }
        View lock = loader.getCurLockView();
        assertTrue(texts(lock).toString(), texts(lock).contains("租阅本章 0.30元") && texts(lock).contains("购买本章 1.20元"));

        // book/rent/tenant is not served: the rent fails and says so.
        tapOn(view, loader, R.id.reader_btn_rent);
        String rent = sent("book/rent/tenant");
        // Here the book id goes out as a string, while the purchase request sends it as a number.
        assertTrue(rent, rent.contains("\"book_id\":\"9\"") && rent.contains("\"chapter_no\":2"));
        waitUntil("the failed rent is told", () -> "购买失败，请稍后重试".equals(lastToast()));

        serve("book/purchase/chapter", "{\"code\":0}");
        // After the purchase the catalog is served again with the user's id on chapter 93, and the
        // page unlocks in place, still at chapter 2.
        serve("book/queryBookChapterWithoutContentList", catalog(free + "{\"id\":93,\"chapterNo\":2,\"title\":\"第三章\",\"userId\":1}"));
        tapOn(view, loader, R.id.reader_btn_buy);
        String buy = sent("book/purchase/chapter");
        assertTrue(buy, buy.contains("\"book_id\":9") && buy.contains("\"chapter_no_begin\":2"));
        waitUntil("the bought chapter's text", () -> !loader.isCurPageLocked() && pageText(loader, view).length() > 0);
        assertEquals(2, loader.getCurChapterPos());
    }

    /** Serves the book, its catalog and the chapter text, then opens the reader as its callers do. */
    private PageLoader openReader(int bookId, int chapterIndex, String chapters) throws Exception {
        this.bookId = bookId;
        serve("book/queryBookWithExtraInfo", "{\"code\":0,\"data\":{\"id\":" + bookId + ",\"bookId\":" + bookId
                + ",\"name\":\"山海\",\"feeType\":\"2002\",\"mediaType\":1000,\"chapterNum\":" + (chapters.split("\"title\"", -1).length - 1) + "}}");
        serve("book/queryBookChapterWithoutContentList", catalog(chapters));
        // Every chapter fetch returns TEXT, with its newlines escaped for the JSON.
        serve("book/queryBookChapter", "{\"code\":0,\"data\":{\"chapterNo\":2,\"title\":\"第三章\",\"content\":\""
                + TEXT.replace("\n", "\\n") + "\"}}");
        // A plain caller activity, so the intent that start sends can be taken from nextStarted
        // and opened.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (chapterIndex < 0) {
            ReadBookActivity.start(caller, bookId);
        } else {
            ReadBookActivity.start(caller, bookId, chapterIndex);
        }
        activity = open(ReadBookActivity.class, nextStarted());
        PageLoader loader = pageView().getPageLoader(activity);
        waitUntil("the first page", () -> loader.getCurPage() != null);
        return loader;
    }

    private String catalog(String chapters) {
        // Puts the book id before each id key, e.g. {"id":71 becomes {"bookId":7,"id":71.
        return "{\"code\":0,\"data\":[" + chapters.replace("\"id\"", "\"bookId\":" + bookId + ",\"id\"") + "]}";
    }

    private PageView pageView() {
        return activity.findViewById(R.id.pageView);
    }

    /** The body text of the current page; every line fits between the page's side margins. */
    private static String pageText(PageLoader loader, PageView view) {
        TextPaint paint = new TextPaint();
        // Measured with the loader's own text size in pixels, so the width check matches the
        // laid-out lines.
        paint.setTextSize(loader.getTextSizePx());
        StringBuilder text = new StringBuilder();
        for (PageLoader.TxtLine line : loader.getCurPage().lines) {
            // Title lines are skipped and only body text is collected.
            if (!line.isTitle) {
                // The left margin is read from the line's first char, and the same margin is
                // required on the right.
                int margin = line.chars.get(0).getLeft();
                assertTrue(line.text, margin + paint.measureText(line.text) <= view.getWidth() - margin);
                text.append(line.text);
            }
        }
        return text.toString();
    }

    /** A tap at this fraction of the width, half way down, then the page-turn animation's end. */
    private void tap(PageView view, float across) {
        tapAt(view, view.getWidth() * across, view.getHeight() / 2f);
    }

    private void tapOn(PageView view, PageLoader loader, int button) {
        View lock = loader.getCurLockView();
        View child = lock.findViewById(button);
        // Uses the button's offsets within the lock view only, so it fits a button placed directly
        // in the panel; the panel's top comes from getLockViewTop.
        tapAt(view, child.getLeft() + child.getWidth() / 2f,
                loader.getLockViewTop(lock) + child.getTop() + child.getHeight() / 2f);
    }

    private void tapAt(PageView view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // Robolectric draws no frames: this is the frame that ends the page-turn animation.
        view.computeScroll();
    }

    /** Taps a menu item of the reader and returns the content of the pop it shows. */
    private View showPop(int item) {
        activity.findViewById(item).performClick();
        // The popup the click just opened, as the latest one the application recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView();
    }

    private static String chapterText() {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("段，山高水长，云深不知处。\n");
            if (i == 10) {
                for (int j = 0; j < 40; j++) {
                    text.append("长段落的第").append(j).append("句，");
                }
                text.append("\n");
            }
        }
        return text.toString();
    }

    /**
     * Robolectric's legacy Paint measures each char as 1 px but breaks text at no width at all:
     * here it breaks by that same measure, as a device's Paint breaks by its own.
     */
    @Implements(Paint.class)
    public static class MeasuredBreaks extends ShadowPaint {

        @Implementation
        protected int breakText(String text, boolean measureForwards, float maxWidth, float[] measuredWidth) {
            // Fits one char per pixel of width: 500 chars with a maxWidth of 300.7 give 300,
            // reported also as the measured width when an array is passed.
            int count = Math.min(text.length(), (int) maxWidth);
            if (measuredWidth != null) {
                measuredWidth[0] = count;
            }
            return count;
        }
    }
}
