/*
 * Splits chapter text into lines and pages sized to the view, and draws them with a header, a
 * footer and underlined marks. A subclass fetches text in loadChapter and reports back through
 * onChapterLoaded, onChapterLocked or onChapterError; these paginate the chapter and, for the
 * current one, settle the pending target page, notify the listener and then start loading the
 * neighbours. A window of previous, current and next chapters is rotated by turnToNext and
 * turnToPrev, which PageView calls after its turn animation, while drawCurPage, drawNextPage and
 * drawPrePage render from the same window. Nothing paginates until prepareDisplay has given a
 * size, so pages stay null and drawing shows the loading text. Every page change saves the chapter
 * and page text range into the book's read info before the listener hears of it.
 */
package com.fensazo.mobile.newreader.widget.page;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ReadInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.utils.BookMarkUtils;
import com.fensazo.mobile.newreader.utils.ReaderUtils;
import com.fensazo.mobile.newreader.widget.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 分页与绘制：把章节正文按页面宽度、字号和行距断成行，再按高度分成页；
 * 保存上一章、本章、下一章三章的分页，翻页可以跨过章节两端。
 * 正文从哪里来由子类决定（loadChapter）。
 */
public abstract class PageLoader {

    /** 章节状态 */
    protected static final int STATUS_LOADING = 1;
    protected static final int STATUS_FINISH = 2;
    protected static final int STATUS_ERROR = 3;
    /**
     * Set when the text has no non-blank line; its single page still carries the title lines.
     */
    protected static final int STATUS_EMPTY = 4;
    /** 没有阅读权限，显示购买/租阅页 */
    protected static final int STATUS_LOCK = 5;

    /** 段首缩进 */
    private static final String INDENT = "\u3000\u3000";

    protected final PageView mPageView;
    protected final ReadBookActivity mActivity;
    /**
     * Shared reading settings: text size, line multiplier, colours and whether the status bar is
     * hidden are read from here on each layout or draw.
     */
    protected final ReadBookControl mControl = ReadBookControl.getInstance();
    protected OnPageChangeListener mPageChangeListener;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mMarginWidth;
    private int mMarginTop;
    private int mMarginBottom;
    /**
     * Visible width and height are the display minus the margins; both stay zero until
     * prepareDisplay runs, and paginate does nothing while they are zero.
     */
    private int mVisibleWidth;
    private int mVisibleHeight;
    /**
     * All derived in initTextSize. An interval is the gap after a line inside a paragraph or
     * title; a para value replaces that gap after the last line of a paragraph or title.
     */
    private float mTextSize;
    private float mTitleSize;
    private float mTextInterval;
    private float mTextPara;
    private float mTitleInterval;
    private float mTitlePara;

    /**
     * The three-chapter window. The previous and next slots may be null until preloadNeighbours
     * fills them; mCurChapterPos indexes getChapters().
     */
    protected TxtChapter mPreChapter;
    protected TxtChapter mCurChapter;
    protected TxtChapter mNextChapter;
    protected int mCurChapterPos;
    protected int mCurPagePos;
    /** 本章分好页后要显示的页，-1 表示最后一页 */
    private int mPendingPagePos;
    private boolean isPagePending;

    /**
     * Battery percentage used as the fill fraction of the footer icon; 0 until the first
     * updateBattery call.
     */
    private int mBatteryLevel;
    /**
     * Once set, load callbacks that arrive late are ignored.
     */
    protected boolean isClose;

    public PageLoader(PageView pageView, ReadBookActivity activity) {
        mPageView = pageView;
        mActivity = activity;
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTipPaint.setTextSize(ScreenUtils.dpToPx(12));
        mLinePaint.setStrokeWidth(ScreenUtils.dpToPx(1));
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(ScreenUtils.dpToPx(1));
        // Paints get their sizes here, but display sizes stay zero until prepareDisplay.
        initTextSize();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setPageMode(PageView.PageMode pageMode) {
        mPageView.setPageMode(pageMode);
    }

    /**
     * 字号或行距改了以后重新分页，尽量停在原来读到的文字上
     */
    public void setTextSize() {
        // Read before re-measuring, because getCurTxtPos looks at the old pages; findPageByTxtPos
        // then keeps the reader on the new page holding that character.
        long txtPos = getCurTxtPos();
        initTextSize();
        if (mDisplayWidth > 0) {
            paginate(mPreChapter);
            paginate(mCurChapter);
            paginate(mNextChapter);
            // While a page is pending, resolvePendingPage chooses the page instead of the old text
            // position.
            if (mCurChapter != null && mCurChapter.pages != null && !isPagePending) {
                mCurPagePos = findPageByTxtPos(mCurChapter, txtPos);
                notifyPageCount();
                notifyPageChange();
            }
        }
        mPageView.invalidate();
    }

    private void initTextSize() {
        mTextSize = ScreenUtils.spToPx(mControl.getTextSize());
        mTitleSize = mTextSize * 1.3f;
        // Example with a 40px text size and multiplier 1.0: interval 20, para 40, title 52, title
        // interval 26, title para 52. Each body line then advances 60px and a paragraph end adds
        // 20 more.
        mTextInterval = mTextSize * mControl.getLineMultiplier() / 2;
        mTextPara = mTextInterval + mTextSize / 2;
        mTitleInterval = mTitleSize / 2;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    /**
     * PageView 的大小定了（或变了）以后调用
     */
    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        mMarginWidth = ScreenUtils.dpToPxInt(16);
        mMarginTop = ScreenUtils.dpToPxInt(36);
        // Example at density 3 with a 72px status bar: top margin is 108 + 72 = 180px, bottom
        // 96px, side 48px, so a 1080 x 2340 view gets a 984 x 2064 text area.
        if (!mControl.getHideStatusBar()) {
            // 页面画在透明状态栏下面
            mMarginTop += ImmersionBar.getStatusBarHeight(mActivity);
        }
        mMarginBottom = ScreenUtils.dpToPxInt(32);
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginTop - mMarginBottom;
        // Taken before repagination, as in setTextSize, so the same text stays on screen after a
        // resize.
        long txtPos = getCurTxtPos();
        paginate(mPreChapter);
        paginate(mCurChapter);
        paginate(mNextChapter);
        if (mCurChapter != null && mCurChapter.pages != null) {
            // A chapter that loaded before the view had a size could not paginate in
            // onChapterReady, so its pending page is settled here.
            if (isPagePending) {
                resolvePendingPage();
            } else {
                mCurPagePos = findPageByTxtPos(mCurChapter, txtPos);
            }
            // The lock view is re-measured against the new width.
            if (mCurChapter.lockView != null) {
                layoutLockView(mCurChapter.lockView);
            }
            notifyPageCount();
            notifyPageChange();
        }
        mPageView.invalidate();
    }

    // ------------------------------------------------------------ 打开章节

    /**
     * 跳到指定章节的指定页，页码超出范围时取最后一页
     */
    public void skipToChapter(int chapterPos, int pagePos) {
        List<ChapterInfo> chapters = getChapters();
        if (chapters == null || chapters.isEmpty()) {
            return;
        }
        // Only the chapter is clamped; pagePos passes on as is, where resolvePendingPage clamps it
        // and -1 means the last page.
        if (chapterPos < 0) {
            chapterPos = 0;
        } else if (chapterPos >= chapters.size()) {
            chapterPos = chapters.size() - 1;
        }
        mPageView.clearSelect();
        // The neighbours may not sit next to the new chapter, so they are dropped and
        // preloadNeighbours refetches them once the current chapter is ready.
        mPreChapter = null;
        mNextChapter = null;
        openChapter(chapterPos, pagePos, null, -1);
    }

    /**
     * 跳到书签或划线所在的位置。index 是笔记的 section_index：
     * 书签为 "章节,页码,总页数,百分比"，划线和点评为 "章节,起始段落,结束段落,正文长度"
     */
    public void skipToChapter(String sectionIndex) {
        int chapterPos = BookMarkUtils.getChapterPosFromIndex(sectionIndex);
        if (chapterPos < 0 || chapterPos >= getChapterCount()) {
            return;
        }
        int[] index = StringUtils.parseIndex(sectionIndex);
        mPageView.clearSelect();
        mPreChapter = null;
        mNextChapter = null;
        // A bookmark keeps page and total so its page is recomputed for the current layout; a line
        // or comment mark jumps to the page holding its start paragraph, index[1].
        if (isBookMarkIndex(index)) {
            openChapter(chapterPos, 0, index, -1);
        } else {
            openChapter(chapterPos, 0, null, index[1]);
        }
    }

    /**
     * 书签的第四项是页码占总页数的百分比，按这个规则能认出书签
     */
    private boolean isBookMarkIndex(int[] index) {
        // Example: "3,5,20,25" gives 5 / 20 * 100 = 25, so it is a bookmark; "3,5,7,120" gives 71,
        // not 120, so it is a line mark. The index[2] > 0 check keeps a zero total out of the
        // division. The array needs at least four numbers.
        return index[2] > 0 && index[3] == (int) ((float) index[1] / (float) index[2] * 100f);
    }

    private void openChapter(int chapterPos, int pagePos, int[] targetMark, int targetParagraph) {
        // Worked out before mCurChapterPos is overwritten, so onChapterChange fires only on a real
        // change or when no chapter was open.
        boolean chapterChanged = mCurChapterPos != chapterPos || mCurChapter == null;
        mCurChapterPos = chapterPos;
        mCurPagePos = 0;
        mPendingPagePos = pagePos;
        isPagePending = true;
        // Always a fresh LOADING chapter, even for the same position, so jumping reloads the text
        // and the page draws the loading text until the callback.
        mCurChapter = new TxtChapter(chapterPos);
        mCurChapter.targetMark = targetMark;
        mCurChapter.targetParagraph = targetParagraph;
        if (chapterChanged && mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(chapterPos);
        }
        mPageView.invalidate();
        loadChapter(mCurChapter);
    }

    /**
     * 子类取正文，取到后调用 onChapterLoaded / onChapterLocked / onChapterError
     */
    protected abstract void loadChapter(TxtChapter chapter);

    /**
     * 本章成为当前章且没有阅读权限时，子类准备购买页
     */
    protected abstract void prepareLockPage(TxtChapter chapter);

    /**
     * The raw content is kept for getCurTxtSize; positions and pagination use only the trimmed
     * paragraphs.
     */
    protected void onChapterLoaded(TxtChapter chapter, String content) {
        if (isClose) {
            return;
        }
        chapter.content = content;
        chapter.paragraphs = splitParagraphs(content);
        chapter.status = chapter.paragraphs.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        onChapterReady(chapter);
    }

    protected void onChapterLocked(TxtChapter chapter) {
        if (isClose) {
            return;
        }
        chapter.status = STATUS_LOCK;
        // No paragraphs, so paginate yields one page of title lines under which the lock message
        // and view are drawn.
        chapter.paragraphs = new ArrayList<>();
        onChapterReady(chapter);
        // Only the current chapter gets its lock page here; a locked neighbour gets it in
        // onChapterTurned when it becomes current.
        if (chapter == mCurChapter) {
            prepareLockPage(chapter);
        }
    }

    protected void onChapterError(TxtChapter chapter) {
        if (isClose) {
            return;
        }
        chapter.status = STATUS_ERROR;
        chapter.paragraphs = new ArrayList<>();
        onChapterReady(chapter);
    }

    /**
     * Called for any of the three chapters. A neighbour is only paginated and redrawn so it can
     * show during a turn; the current chapter also settles its page, notifies, and only then
     * triggers the neighbour loads.
     */
    private void onChapterReady(TxtChapter chapter) {
        paginate(chapter);
        if (chapter == mCurChapter) {
            if (chapter.pages != null && isPagePending) {
                resolvePendingPage();
                notifyPageCount();
                notifyPageChange();
            }
            preloadNeighbours();
        }
        mPageView.invalidate();
    }

    private void resolvePendingPage() {
        List<TxtPage> pages = mCurChapter.pages;
        // Priority: bookmark target, then paragraph target, then -1 for the last page, then the
        // requested page. Targets are cleared so later repagination does not jump back to them.
        if (mCurChapter.targetMark != null) {
            mCurPagePos = ReaderUtils.getPagePos(mCurChapter.targetMark, pages.size());
            mCurChapter.targetMark = null;
        } else if (mCurChapter.targetParagraph >= 0) {
            mCurPagePos = findPageByParagraph(pages, mCurChapter.targetParagraph);
            mCurChapter.targetParagraph = -1;
        } else if (mPendingPagePos < 0) {
            mCurPagePos = pages.size() - 1;
        } else {
            mCurPagePos = mPendingPagePos;
        }
        mPendingPagePos = 0;
        isPagePending = false;
        // Example: 12 pages and a requested page 15 give page 11. An empty list would give -1
        // here, then 0 below.
        if (mCurPagePos >= pages.size()) {
            mCurPagePos = pages.size() - 1;
        }
        if (mCurPagePos < 0) {
            mCurPagePos = 0;
        }
    }

    private void preloadNeighbours() {
        int count = getChapterCount();
        // Only missing slots are created, within book bounds; after a turn one slot is kept from
        // the rotation, so usually only the far side is fetched.
        if (mNextChapter == null && mCurChapterPos + 1 < count) {
            mNextChapter = new TxtChapter(mCurChapterPos + 1);
            loadChapter(mNextChapter);
        }
        if (mPreChapter == null && mCurChapterPos > 0) {
            mPreChapter = new TxtChapter(mCurChapterPos - 1);
            loadChapter(mPreChapter);
        }
    }

    // ------------------------------------------------------------ 翻页

    boolean hasNextPage() {
        // True when a later chapter exists even if it has not loaded yet; the turn then lands on
        // the loading page.
        return (mCurChapter != null && mCurChapter.pages != null && mCurPagePos < mCurChapter.pages.size() - 1)
                || mCurChapterPos + 1 < getChapterCount();
    }

    boolean hasPrePage() {
        return mCurPagePos > 0 || mCurChapterPos > 0;
    }

    /**
     * 翻到下一页（带翻页动画），音量键和空格键用
     */
    public void skipToNextPage() {
        mPageView.autoNextPage();
    }

    public void skipToPrePage() {
        mPageView.autoPrePage();
    }

    /**
     * 翻页动画结束后由 PageView 调用
     */
    void turnToNext() {
        // Inside the chapter only the page index moves; past the last page the window rotates, the
        // old previous chapter is dropped and the next slot is emptied for preloading.
        if (mCurChapter != null && mCurChapter.pages != null && mCurPagePos < mCurChapter.pages.size() - 1) {
            mCurPagePos++;
            onPageTurned();
        } else if (mCurChapterPos + 1 < getChapterCount()) {
            mPreChapter = mCurChapter;
            mCurChapter = mNextChapter;
            mNextChapter = null;
            mCurChapterPos++;
            mCurPagePos = 0;
            // Page 0 of the new chapter.
            onChapterTurned(0);
        }
    }

    void turnToPrev() {
        if (mCurPagePos > 0) {
            mCurPagePos--;
            onPageTurned();
        } else if (mCurChapterPos > 0) {
            mNextChapter = mCurChapter;
            mCurChapter = mPreChapter;
            mPreChapter = null;
            mCurChapterPos--;
            // -1 asks for the last page, resolved now if the chapter is paginated or later in
            // onChapterReady.
            onChapterTurned(-1);
        }
    }

    private void onPageTurned() {
        mActivity.releaseTxtPop();
        notifyPageChange();
        mActivity.setStatisticsTurnPage();
    }

    private void onChapterTurned(int pagePos) {
        mActivity.releaseTxtPop();
        // The slot was empty because its neighbour was never created, so the chapter is opened
        // from scratch, which also fires onChapterChange.
        if (mCurChapter == null) {
            openChapter(mCurChapterPos, pagePos, null, -1);
            return;
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        // The page stays pending if the chapter is still loading, so onChapterReady resolves it on
        // arrival.
        mPendingPagePos = pagePos;
        isPagePending = true;
        if (mCurChapter.pages != null) {
            resolvePendingPage();
            notifyPageCount();
            notifyPageChange();
            mActivity.setStatisticsTurnPage();
        }
        // Locked chapters get their lock page only while current, and onChapterLocked skips
        // neighbours.
        if (mCurChapter.status == STATUS_LOCK) {
            prepareLockPage(mCurChapter);
        }
        preloadNeighbours();
    }

    private void notifyPageCount() {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(getCurPageSize());
        }
    }

    private void notifyPageChange() {
        // The read index is written before the listener runs, so the listener sees the new
        // position in the book info.
        saveReadIndex();
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(mCurChapterPos, mCurPagePos, getCurPageSize(), getCurTxtPos());
        }
    }

    // ------------------------------------------------------------ 当前位置

    /**
     * 当前位置（章节、本页首字、下页首字）记到书的阅读信息里，统计服务翻页时从那里读取
     */
    private void saveReadIndex() {
        BookInfo bookInfo = mActivity.getBookInfo();
        if (bookInfo.getBookReadInfo() == null) {
            bookInfo.setBookReadInfo(new ReadInfo());
        }
        // End is the next page's start, or the total paragraph length on the last page. Example
        // with pages starting at 0, 480 and 950 and 1300 characters: page 1 saves chapter, 480,
        // 950 and page 2 saves chapter, 950, 1300. Needs mCurChapter with pages.
        int end = mCurPagePos + 1 < getCurPageSize() ? (int) mCurChapter.pages.get(mCurPagePos + 1).txtPos : getCurParagraphsLength();
        bookInfo.getBookReadInfo().setIndex(StringUtils.parseIntArrayToString(new int[]{mCurChapterPos, (int) getCurTxtPos(), end}));
    }

    /**
     * 本章各段落（去掉首尾空白后）连起来的长度，与页首位置同一计法
     */
    private int getCurParagraphsLength() {
        // Indentation is not counted, matching how paginate advances txtPos by the bare paragraph
        // length.
        int length = 0;
        if (mCurChapter != null) {
            for (String paragraph : mCurChapter.paragraphs) {
                length += paragraph.length();
            }
        }
        return length;
    }

    public int getCurChapterPos() {
        return mCurChapterPos;
    }

    public int getCurPagePos() {
        return mCurPagePos;
    }

    /**
     * 本章页数；还没分好页或是购买页时为 1
     */
    public int getCurPageSize() {
        // Returning 1 keeps the footer showing 1/1 and gives the listener a count before
        // pagination.
        if (mCurChapter == null || mCurChapter.pages == null || mCurChapter.pages.isEmpty()) {
            return 1;
        }
        return mCurChapter.pages.size();
    }

    public String getCurTitle() {
        ChapterInfo chapterInfo = getChapterInfo(mCurChapterPos);
        return chapterInfo != null ? chapterInfo.getTitle() : "";
    }

    /**
     * 当前页第一行正文（书签内容用），没有正文时为章节名
     */
    public String getCurHeadLine() {
        TxtPage page = getCurPage();
        if (page != null) {
            // Title lines are skipped and the indent is removed, so a page holding only title
            // lines, such as a lock or empty page, falls back to the chapter title.
            for (TxtLine line : page.lines) {
                if (!line.isTitle) {
                    return line.text.trim().replace(INDENT, "");
                }
            }
        }
        return getCurTitle();
    }

    /**
     * 本章正文长度（字数），划线记录里作为第四项保存
     */
    public int getCurTxtSize() {
        if (mCurChapter == null || mCurChapter.content == null) {
            return 0;
        }
        // Counts the raw text with line breaks and whitespace, so it can exceed
        // getCurParagraphsLength.
        return mCurChapter.content.length();
    }

    /**
     * 当前页第一个字在本章正文（按段落连起来）里的位置
     */
    private long getCurTxtPos() {
        TxtPage page = getCurPage();
        return page != null ? page.txtPos : 0;
    }

    /**
     * 电量不变时返回 true；变了就记下来并返回 false，调用方重画
     */
    public boolean updateBattery(int level) {
        // Example: a stored 80 and a new 80 return true with no redraw; 79 is stored and returns
        // false.
        if (mBatteryLevel == level) {
            return true;
        }
        mBatteryLevel = level;
        return false;
    }

    public void closeBook() {
        // Late callbacks are dropped by this flag, and with the window cleared every draw falls
        // back to the loading text.
        isClose = true;
        mPreChapter = null;
        mCurChapter = null;
        mNextChapter = null;
    }

    // ------------------------------------------------------------ 章节数据

    protected List<ChapterInfo> getChapters() {
        return mActivity.getChapterInfoList();
    }

    protected int getChapterCount() {
        List<ChapterInfo> chapters = getChapters();
        return chapters == null ? 0 : chapters.size();
    }

    protected ChapterInfo getChapterInfo(int chapterPos) {
        List<ChapterInfo> chapters = getChapters();
        // Out-of-range positions, such as -1 or the count itself at the book's ends, give null
        // instead of throwing.
        if (chapters == null || chapterPos < 0 || chapterPos >= chapters.size()) {
            return null;
        }
        return chapters.get(chapterPos);
    }

    /**
     * 按换行分段，去掉每段首尾的空白（含全角空格），丢掉空段
     */
    private List<String> splitParagraphs(String content) {
        List<String> paragraphs = new ArrayList<>();
        if (content == null) {
            return paragraphs;
        }
        // CRLF and lone CR become LF first, so every line ending style splits the same way.
        String[] parts = content.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        for (String part : parts) {
            // Trims ASCII whitespace and U+3000 at both ends only; spacing inside a paragraph
            // stays. Example: two full-width spaces, text, two spaces, then a blank line give one
            // paragraph with just the text.
            String paragraph = part.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (!paragraph.isEmpty()) {
                paragraphs.add(paragraph);
            }
        }
        return paragraphs;
    }

    // ------------------------------------------------------------ 分页

    private void paginate(TxtChapter chapter) {
        // Skipped while loading or before a size is known; pages then stays null and callers treat
        // the chapter as not ready.
        if (chapter == null || chapter.status == STATUS_LOADING || mDisplayWidth <= 0 || mVisibleHeight <= 0) {
            return;
        }
        List<TxtPage> pages = new ArrayList<>();
        List<TxtLine> lines = new ArrayList<>();
        float top = mMarginTop;
        float bottom = mMarginTop + mVisibleHeight;
        // txtPos counts paragraph characters before the current paragraph, without indents;
        // pageTxtPos is the start of the page being filled.
        long txtPos = 0;
        long pageTxtPos = 0;

        // 章节名只在第一页
        String title = getChapterTitle(chapter.position);
        while (title.length() > 0) {
            // breakText gives how many characters fit the width; the floor of 1 keeps the loop
            // moving if one glyph is wider than the area.
            int count = Math.max(1, mTitlePaint.breakText(title, true, mVisibleWidth, null));
            // Title lines get paragraph -1 and no character boxes, so they cannot be selected or
            // underlined.
            TxtLine line = new TxtLine(title.substring(0, count), true, -1, 0);
            line.top = top;
            // Ascent is negative, so the baseline sits one ascent below the line top and glyph
            // tops align with top.
            line.baseline = top - mTitlePaint.ascent();
            lines.add(line);
            top += mTitleSize + mTitleInterval;
            title = title.substring(count);
        }
        // After the title the gap grows from the title interval to the title para.
        top += mTitlePara - mTitleInterval;

        for (int p = 0; p < chapter.paragraphs.size(); p++) {
            String paragraph = chapter.paragraphs.get(p);
            String rest = INDENT + paragraph;
            // The indent is laid out with the text, but offset starts at -2 so indent characters
            // get negative indexes and the first real character is 0.
            int offset = -INDENT.length();
            while (rest.length() > 0) {
                // Breaks when the next line would pass the bottom. The non-empty check keeps at
                // least one line per page even if the area is shorter than a line; title lines
                // count, so body text may start on page 2.
                if (top + mTextSize > bottom && !lines.isEmpty()) {
                    pages.add(new TxtPage(pages.size(), lines, pageTxtPos));
                    lines = new ArrayList<>();
                    top = mMarginTop;
                    // Example: a paragraph starting at 300 breaks after one 20-character line, so
                    // offset is 18 and the page starts at 318; max drops the negative offset while
                    // the indent is unused.
                    pageTxtPos = txtPos + Math.max(offset, 0);
                }
                int count = Math.max(1, mTextPaint.breakText(rest, true, mVisibleWidth, null));
                TxtLine line = new TxtLine(rest.substring(0, count), false, p, offset);
                line.top = top;
                line.baseline = top - mTextPaint.ascent();
                buildChars(line);
                lines.add(line);
                top += mTextSize + mTextInterval;
                rest = rest.substring(count);
                offset += count;
            }
            top += mTextPara - mTextInterval;
            txtPos += paragraph.length();
        }
        // Adds the last partial page, or one empty page when there is nothing at all, so a
        // paginated chapter always has at least one page.
        if (!lines.isEmpty() || pages.isEmpty()) {
            pages.add(new TxtPage(pages.size(), lines, pageTxtPos));
        }
        chapter.pages = pages;
    }

    private void buildChars(TxtLine line) {
        float[] widths = new float[line.text.length()];
        mTextPaint.getTextWidths(line.text, widths);
        float x = mMarginWidth;
        int top = (int) line.top;
        // Boxes reach past the text height by half the descent, and coordinates are truncated to
        // ints.
        int bottom = (int) (line.top + mTextSize + mTextPaint.descent() / 2);
        for (int i = 0; i < widths.length; i++) {
            // Char index is startIndex + i, so the two indent characters of a first line get -2
            // and -1.
            line.chars.add(new TxtChar(line.text.charAt(i), line.paragraphIndex, line.startIndex + i,
                    (int) x, top, (int) (x + widths[i]), bottom));
            x += widths[i];
        }
    }

    private String getChapterTitle(int chapterPos) {
        ChapterInfo chapterInfo = getChapterInfo(chapterPos);
        return chapterInfo == null || chapterInfo.getTitle() == null ? "" : chapterInfo.getTitle();
    }

    private int findPageByTxtPos(TxtChapter chapter, long txtPos) {
        int result = 0;
        // Assumes page starts ascend and returns the last page starting at or before txtPos.
        // Example: starts 0, 480, 950 and position 700 give page 1.
        for (TxtPage page : chapter.pages) {
            if (page.txtPos <= txtPos) {
                result = page.position;
            }
        }
        return result;
    }

    private int findPageByParagraph(List<TxtPage> pages, int paragraph) {
        // First page with any line of that paragraph; title lines carry -1 and never match, and 0
        // is the fallback.
        for (TxtPage page : pages) {
            for (TxtLine line : page.lines) {
                if (line.paragraphIndex == paragraph) {
                    return page.position;
                }
            }
        }
        return 0;
    }

    // ------------------------------------------------------------ 给 PageView 用的页面

    TxtPage getCurPage() {
        // Null while the chapter is loading or not yet paginated.
        if (mCurChapter == null || mCurChapter.pages == null || mCurPagePos >= mCurChapter.pages.size()) {
            return null;
        }
        return mCurChapter.pages.get(mCurPagePos);
    }

    boolean isCurPageLocked() {
        return mCurChapter != null && mCurChapter.status == STATUS_LOCK;
    }

    /**
     * 当前购买页上的视图和它在页面上的顶端位置；没有时为 null
     */
    View getCurLockView() {
        return isCurPageLocked() ? mCurChapter.lockView : null;
    }

    int getLockViewTop(View lockView) {
        // Bottom-aligns the view on the bottom margin, so it must have been measured first.
        return mDisplayHeight - mMarginBottom - lockView.getMeasuredHeight();
    }

    /**
     * 量好并摆好购买页视图，宽度和页面一样
     */
    protected void layoutLockView(View lockView) {
        // Without a size there is nothing to measure against; prepareDisplay measures it again
        // once the size arrives.
        if (mDisplayWidth <= 0) {
            return;
        }
        lockView.measure(View.MeasureSpec.makeMeasureSpec(mDisplayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mVisibleHeight, View.MeasureSpec.AT_MOST));
        // Laid out at the origin; drawChapterPage moves it down with a canvas translate.
        lockView.layout(0, 0, lockView.getMeasuredWidth(), lockView.getMeasuredHeight());
    }

    void drawCurPage(Canvas canvas) {
        drawChapterPage(canvas, mCurChapter, mCurChapterPos, mCurPagePos);
    }

    void drawNextPage(Canvas canvas) {
        if (mCurChapter != null && mCurChapter.pages != null && mCurPagePos < mCurChapter.pages.size() - 1) {
            drawChapterPage(canvas, mCurChapter, mCurChapterPos, mCurPagePos + 1);
        } else {
            // Past the last page the preview is page 0 of the next chapter; a null or loading
            // neighbour draws the loading text.
            drawChapterPage(canvas, mNextChapter, mCurChapterPos + 1, 0);
        }
    }

    void drawPrePage(Canvas canvas) {
        if (mCurPagePos > 0) {
            drawChapterPage(canvas, mCurChapter, mCurChapterPos, mCurPagePos - 1);
        } else {
            // Last page of the previous chapter, or 0 when it is not paginated, where the loading
            // text shows.
            int last = mPreChapter != null && mPreChapter.pages != null ? mPreChapter.pages.size() - 1 : 0;
            drawChapterPage(canvas, mPreChapter, mCurChapterPos - 1, last);
        }
    }

    private void drawChapterPage(Canvas canvas, TxtChapter chapter, int chapterPos, int pagePos) {
        // Colours are reapplied on each draw, so a settings change shows on the next invalidate;
        // tip text gets alpha 150 of 255.
        int textColor = mControl.getTextColor();
        canvas.drawColor(mControl.getBgColor());
        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        mTipPaint.setAlpha(150);

        // Null when the chapter is missing, unpaginated or pagePos is past its pages.
        TxtPage page = chapter != null && chapter.pages != null && pagePos < chapter.pages.size() ? chapter.pages.get(pagePos) : null;
        int pageSize = chapter != null && chapter.pages != null ? chapter.pages.size() : 1;
        drawTips(canvas, getChapterTitle(chapterPos), pagePos, pageSize);

        if (chapter == null || chapter.status == STATUS_LOADING || page == null) {
            drawCenterText(canvas, "正在拼命加载中…");
            return;
        }
        if (chapter.status == STATUS_ERROR) {
            drawCenterText(canvas, "加载失败，请稍后再试");
            return;
        }
        // Tracks the last drawn baseline so the lock message can sit below the last line.
        float bottom = mMarginTop;
        for (TxtLine line : page.lines) {
            canvas.drawText(line.text, mMarginWidth, line.baseline, line.isTitle ? mTitlePaint : mTextPaint);
            bottom = line.baseline;
        }
        if (chapter.status == STATUS_EMPTY) {
            drawCenterText(canvas, "暂无章节内容");
        } else if (chapter.status == STATUS_LOCK) {
            // The message baseline is title para plus one text size below the last line. save and
            // restore undo the translate for later draws.
            canvas.drawText("本章为付费章节，购买或租阅后即可阅读", mMarginWidth, bottom + mTitlePara + mTextSize, mTipPaint);
            if (chapter.lockView != null) {
                canvas.save();
                canvas.translate(0, getLockViewTop(chapter.lockView));
                chapter.lockView.draw(canvas);
                canvas.restore();
            }
        } else {
            // Underlines are drawn only for chapters with real text.
            drawMarkLines(canvas, chapter, chapterPos, page);
        }
    }

    private void drawTips(Canvas canvas, String title, int pagePos, int pageSize) {
        // Header baseline sits 12dp above the top margin minus the tip descent; the chapter title
        // is ellipsized to the text width.
        float tipTop = mMarginTop - ScreenUtils.dpToPx(12) - mTipPaint.descent();
        String tipTitle = TextUtils.ellipsize(title, mTipPaint, mVisibleWidth, TextUtils.TruncateAt.END).toString();
        canvas.drawText(tipTitle, mMarginWidth, tipTop, mTipPaint);

        float tipBottom = mDisplayHeight - ScreenUtils.dpToPx(12) - mTipPaint.descent();
        // 电池
        float batteryHeight = ScreenUtils.dpToPx(8);
        float batteryWidth = ScreenUtils.dpToPx(16);
        RectF border = new RectF(mMarginWidth, tipBottom - batteryHeight, mMarginWidth + batteryWidth, tipBottom);
        mBatteryPaint.setColor(mTipPaint.getColor());
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(border, mBatteryPaint);
        float inset = ScreenUtils.dpToPx(1.5f);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        // Fill width is the inner width times the level. Example: 16dp body, 1.5dp inset and level
        // 60 give (16 - 3) * 0.6 = 7.8dp.
        canvas.drawRect(border.left + inset, border.top + inset,
                border.left + inset + (batteryWidth - inset * 2) * mBatteryLevel / 100f, border.bottom - inset, mBatteryPaint);
        // Nub on the right edge, half the body height and centred.
        canvas.drawRect(border.right, border.top + batteryHeight / 4, border.right + inset, border.bottom - batteryHeight / 4, mBatteryPaint);
        // 时间
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        canvas.drawText(time, border.right + ScreenUtils.dpToPx(8), tipBottom, mTipPaint);
        // 页码
        String pageText = (pagePos + 1) + "/" + pageSize;
        // Right-aligned so the page text ends at the right margin.
        canvas.drawText(pageText, mDisplayWidth - mMarginWidth - mTipPaint.measureText(pageText), tipBottom, mTipPaint);
    }

    private void drawCenterText(Canvas canvas, String text) {
        float width = mTextPaint.measureText(text);
        // Centred when it fits the width, otherwise starts at the side margin; y is the baseline
        // at half height.
        float x = width < mDisplayWidth ? (mDisplayWidth - width) / 2 : mMarginWidth;
        canvas.drawText(text, x, mDisplayHeight / 2f, mTextPaint);
    }

    // ------------------------------------------------------------ 划线

    /**
     * 给本页上属于划线的字画下划线
     */
    private void drawMarkLines(Canvas canvas, TxtChapter chapter, int chapterPos, TxtPage page) {
        List<BookCommentBean> lines = mActivity.getLines();
        if (lines == null || lines.isEmpty()) {
            return;
        }
        mLinePaint.setColor(mControl.getTextColor());
        float gap = ScreenUtils.dpToPx(2);
        // Candidates come from marks in this chapter touching the page's paragraph range; each
        // character in a mark's range is underlined 2dp below its box.
        for (BookCommentBean mark : BookMarkUtils.findLineByPos(chapterPos, page.getFirstParagraph(), page.getLastParagraph(), lines)) {
            int[] range = getMarkRange(chapter, mark);
            for (TxtLine line : page.lines) {
                for (TxtChar txtChar : line.chars) {
                    if (inRange(txtChar, range)) {
                        canvas.drawLine(txtChar.getLeft(), txtChar.getBottom() + gap, txtChar.getRight(), txtChar.getBottom() + gap, mLinePaint);
                    }
                }
            }
        }
    }

    /**
     * 找到点中的字所在的划线，没有时为 null
     */
    BookCommentBean findMark(TxtChar txtChar) {
        List<BookCommentBean> lines = mActivity.getLines();
        // Only chapters with real text have marks; locked, empty or failed ones return null.
        if (txtChar == null || lines == null || mCurChapter == null || mCurChapter.status != STATUS_FINISH) {
            return null;
        }
        int paragraph = txtChar.getParagraphIndex();
        // Only marks touching the tapped character's paragraph are tested; the first that covers
        // it wins.
        for (BookCommentBean mark : BookMarkUtils.findLineByPos(mCurChapterPos, paragraph, paragraph, lines)) {
            if (inRange(txtChar, getMarkRange(mCurChapter, mark))) {
                return mark;
            }
        }
        return null;
    }

    private boolean inRange(TxtChar txtChar, int[] range) {
        int p = txtChar.getParagraphIndex();
        int c = txtChar.getCharIndex();
        // Indent characters have negative indexes and are never inside a mark.
        if (c < 0) {
            return false;
        }
        boolean afterStart = p > range[0] || (p == range[0] && c >= range[1]);
        // Range is {start paragraph, start char, end paragraph, end char exclusive}, compared
        // paragraph first. Example {2,5,3,4}: (2,5) and (3,3) are in, (3,4) is out.
        boolean beforeEnd = p < range[2] || (p == range[2] && c < range[3]);
        return afterStart && beforeEnd;
    }

    /**
     * 划线范围 {起始段, 段内起点, 结束段, 段内终点(不含)}：在记录的段落里找划线文字，找不到时取整段
     */
    private int[] getMarkRange(TxtChapter chapter, BookCommentBean mark) {
        int[] index = StringUtils.parseIndex(mark.getSectionIndex());
        int first = Math.max(0, index[1]);
        // Start and end paragraphs come from the mark's index and are clamped to the chapter; with
        // no paragraphs last is -1 and the fallback below covers nothing.
        int last = Math.min(chapter.paragraphs.size() - 1, Math.max(first, index[2]));
        StringBuilder joined = new StringBuilder();
        for (int p = first; p <= last; p++) {
            joined.append(chapter.paragraphs.get(p));
        }
        // Paragraphs are joined with no separator, so line breaks are removed from the stored text
        // before searching; the first occurrence is used.
        String content = mark.getSectionContent() == null ? "" : mark.getSectionContent().replace("\n", "");
        int start = content.isEmpty() ? -1 : joined.indexOf(content);
        if (start < 0 || last < first) {
            // Without a match the whole paragraph span is underlined.
            int lastLength = last >= first ? chapter.paragraphs.get(last).length() : 0;
            return new int[]{first, 0, last, lastLength};
        }
        int end = start + content.length();
        int[] range = new int[4];
        int passed = 0;
        // Example: paragraphs 4 "abcde" and 5 "fghij" with text "defg": joined start 3 and end 7
        // give {4, 3, 5, 2}.
        for (int p = first; p <= last; p++) {
            int length = chapter.paragraphs.get(p).length();
            if (start >= passed && start < passed + length) {
                range[0] = p;
                range[1] = start - passed;
            }
            if (end > passed && end <= passed + length) {
                range[2] = p;
                range[3] = end - passed;
            }
            passed += length;
        }
        return range;
    }

    // ------------------------------------------------------------ 选字

    /**
     * 离点 (x, y) 最近的正文字
     */
    TxtChar findChar(float x, float y) {
        TxtPage page = getCurPage();
        // mCurChapter is non-null once page is, and only chapters with real text allow selection.
        if (page == null || mCurChapter.status != STATUS_FINISH) {
            return null;
        }
        TxtLine target = null;
        for (TxtLine line : page.lines) {
            if (line.isTitle || line.chars.isEmpty()) {
                continue;
            }
            // Keeps the last body line whose top is at or above y; a tap above every line takes
            // the first body line.
            if (target == null || y >= line.top) {
                target = line;
            }
        }
        if (target == null) {
            return null;
        }
        TxtChar result = target.chars.get(0);
        for (TxtChar txtChar : target.chars) {
            // Last character whose left edge is at or left of x, else the first, so an indent
            // character can be returned.
            if (x >= txtChar.getLeft()) {
                result = txtChar;
            }
        }
        return result;
    }

    /**
     * 本页上在 start 和 end 之间（含两端）的字
     */
    List<TxtChar> getCharsBetween(TxtChar start, TxtChar end) {
        List<TxtChar> result = new ArrayList<>();
        TxtPage page = getCurPage();
        if (page == null || start == null || end == null) {
            return result;
        }
        for (TxtLine line : page.lines) {
            for (TxtChar txtChar : line.chars) {
                // Both ends inclusive by TxtChar ordering, limited to the current page.
                if (txtChar.compareTo(start) >= 0 && txtChar.compareTo(end) <= 0) {
                    result.add(txtChar);
                }
            }
        }
        return result;
    }

    /**
     * 选中的文字，跨段处换行，段首缩进不算
     */
    String getSelectedText(TxtChar start, TxtChar end) {
        StringBuilder builder = new StringBuilder();
        int paragraph = -1;
        for (TxtChar txtChar : getCharsBetween(start, end)) {
            // Indent characters are dropped, and a line break marks each change of paragraph.
            if (txtChar.getCharIndex() < 0) {
                continue;
            }
            if (paragraph != -1 && paragraph != txtChar.getParagraphIndex()) {
                builder.append('\n');
            }
            paragraph = txtChar.getParagraphIndex();
            builder.append(txtChar.getCharData());
        }
        return builder.toString();
    }

    float getTextSizePx() {
        return mTextSize;
    }

    // ------------------------------------------------------------ 数据结构

    /**
     * 一章：状态、正文、段落和分好的页
     */
    protected static class TxtChapter {
        /**
         * Index into getChapters().
         */
        final int position;
        int status = STATUS_LOADING;
        String content;
        List<String> paragraphs = new ArrayList<>();
        /**
         * Null until paginated; a paginated chapter has at least one page.
         */
        List<TxtPage> pages;
        /** 购买页上的视图 */
        View lockView;
        /** 加载完成后要跳到的书签 / 段落 */
        int[] targetMark;
        /**
         * -1 means no paragraph target.
         */
        int targetParagraph = -1;

        TxtChapter(int position) {
            this.position = position;
        }
    }

    static class TxtPage {
        final int position;
        final List<TxtLine> lines;
        /**
         * Offset of the page's first character in the joined paragraphs, without indents.
         */
        final long txtPos;

        TxtPage(int position, List<TxtLine> lines, long txtPos) {
            this.position = position;
            this.lines = lines;
            this.txtPos = txtPos;
        }

        int getFirstParagraph() {
            for (TxtLine line : lines) {
                if (!line.isTitle) {
                    return line.paragraphIndex;
                }
            }
            // A page of only title lines reports paragraph 0.
            return 0;
        }

        int getLastParagraph() {
            // Clamps a title line's -1 to 0.
            return lines.isEmpty() ? 0 : Math.max(0, lines.get(lines.size() - 1).paragraphIndex);
        }
    }

    static class TxtLine {
        final String text;
        final boolean isTitle;
        final int paragraphIndex;
        /** 行首字在段落中的位置，段首行带缩进时为负数 */
        final int startIndex;
        /**
         * Filled by buildChars for body lines only.
         */
        final List<TxtChar> chars = new ArrayList<>();
        float top;
        /**
         * Both in view pixels, set during pagination.
         */
        float baseline;

        TxtLine(String text, boolean isTitle, int paragraphIndex, int startIndex) {
            this.text = text;
            this.isTitle = isTitle;
            this.paragraphIndex = paragraphIndex;
            this.startIndex = startIndex;
        }
    }

    /**
     * For a chapter turn, onChapterChange comes first, then onPageCountChange and onPageChange
     * once pages exist.
     */
    public interface OnPageChangeListener {

        /**
         * 当前章节变了
         */
        void onChapterChange(int pos);

        /**
         * 当前页变了
         *
         * @param txtPos 本页第一个字在本章正文中的位置
         */
        void onPageChange(int chapterIndex, int pageIndex, int pageSize, long txtPos);

        /**
         * 目录加载完成
         */
        void onCategoryFinish(List<ChapterInfo> chapters);

        /**
         * 本章分页完成
         */
        void onPageCountChange(int count);
    }
}
