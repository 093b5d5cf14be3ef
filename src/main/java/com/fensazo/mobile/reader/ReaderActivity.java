/*
 * Runs the book reader screen: it reads a BookInfo from the launching intent, wires shared
 * singleton managers for book info, drawer, toolbars, chapters, fonts and positions to the views,
 * and builds a TextPageManager that draws chapters into flReadWidget. Opening a chapter goes
 * through assignChapter, which either shows a cached chapter file or fetches the chapter with
 * getChapterRead. Fetched chapters are cached and shown by showChapterRead, and its startRead flag
 * lets only the first result after a reset move the reader. ReadListener prefetches neighbouring
 * chapters by fee type and purchase state, and chapters without authority lead to sign-in or a
 * purchase screen. initView must run before initData, since initData uses the loading dialog and
 * helpers built there.
 */
package com.fensazo.mobile.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.file.CacheManager;
import com.fensazo.mobile.cache.prefer.OrgPerfer;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.sys.SystemInfo;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.org.OrganizationEntity;
import com.fensazo.mobile.reader.bookmark.BookMarkManager;
import com.fensazo.mobile.reader.bookmark.CacheBookMark;
import com.fensazo.mobile.reader.chapter.BookInfoManager;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.comment.CommentButtonManager;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.font.FontManager;
import com.fensazo.mobile.reader.ptr.PtrFrameHelper;
import com.fensazo.mobile.reader.ptr.ViewPtrFrameLayout;
import com.fensazo.mobile.reader.search.PositionManager;
import com.fensazo.mobile.reader.statistics.StatisticsService;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.reader.widget.dialog.JoinOrgDialog;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;
import com.fensazo.mobile.reader.widget.readview.OnReadStateChangeListener;
import com.fensazo.mobile.reader.widget.readview.TextPageManager;
import com.fensazo.mobile.reader.widget.toolbar.FontBar;
import com.fensazo.mobile.reader.widget.toolbar.ProcessBar;
import com.fensazo.mobile.reader.widget.toolbar.ReaderBottomBar;
import com.fensazo.mobile.reader.widget.toolbar.ReaderTopBar;
import com.fensazo.mobile.reader.widget.toolbar.ThemeBar;
import com.fensazo.mobile.reader.widget.toolbar.ToolBarManager;
import com.fensazo.mobile.view.find.convert.OrgInfoConvert;
import com.fensazo.mobile.view.find.entity.JoinOrgEntity;
import com.fensazo.mobile.view.find.entity.OrgDetailItem;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.buy.BookBuyManager;
import com.fensazo.mobile.view.person.activity.buy.CompletelyBuyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 阅读界面
 */

public class ReaderActivity extends BaseActivity{

    private static final int GET_CHAPTER_PRE = 0;
    private static final int GET_CHAPTER_SHOW = 1;
    private static final String TAG_BOOK_INFO = "bookInfo";
    private static final String TAG_OPEN_CHAPTER = "openChapter";
    private LoadingDialog mLoadingDialog;

    @BindView(R.id.store_house_ptr_frame)
    public ViewPtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.reader_process_bar)
    public ProcessBar mProcessBar;//直接获得进度条
    @BindView(R.id.reader_theme_bar)
    public ThemeBar mThemeBar;
    @BindView(R.id.reader_book_mark)
    public ImageView bookMarkImageView;//书签图标
    @BindView(R.id.flReadWidget)
    FrameLayout flReadWidget;
    @BindView(R.id.reader_bottom_toolbar)
    public ReaderBottomBar mReaderBottomBar;
    @BindView(R.id.reader_font_bar)
    public FontBar mFontBar;
    @BindView(R.id.reader_drawer)
    DrawerView mDrawerView;

    /**
     * Created once by signReceiver; a non-null value marks it as registered, and onDestroy
     * unregisters it.
     */
    private SignInReceiver signInReceiver;//接收登陆广播接收器初始化
    @BindView(R.id.reader_top_bar)
    public ReaderTopBar mReaderTopBar;//直接获得工具条

    /*初始化返回数据*/
    private BookInfo mBookInfo;
    /**
     * Chapter entries indexed by chapter index; the same list object is handed to TextPageManager
     * and BookBuyManager, and getChapterRead writes an updated user id back into it.
     */
    private List<ChapterInfo> mChapterList = new ArrayList<>();
    /**
     * Built in initReaderView, so it is null until initData has run; onPause and onDestroy check
     * for that and report 0 percent instead.
     */
    private TextPageManager mTextPageManager;

    private PtrFrameHelper ptrFrameHelper;

    /*bookId*/
    private String bookId;

    /**
     * Guard for showChapterRead: while false, the next chapter shown also sets the current chapter
     * and moves the page; once true, later results such as prefetches are only cached.
     * resetChapter and onLoadChapterFailure clear it.
     */
    private boolean startRead = false;//是否已开始阅读

    /**
     * Chapter index requested by the launching intent, or -1 when the reader should resume from
     * saved progress; set and clamped in initReaderView and read by showChapterRead.
     */
    private int assignChapter;

    public final static int REQ_CHAPTER_RENT = 0x02;

    public final static int REQ_CHAPTER_BUY = 0x03;

    /**
     * Organisation linked to this book, filled in asynchronously by findUnionOrg; it stays null
     * until that request succeeds, and while null, back simply exits.
     */
    private OrgDetailItem mOrgDetailItem;

    @OnClick(R.id.reader_book_mark)
    public void mark() {
        // The helper toggles the bookmark for the current page and reports whether one now exists,
        // which decides the icon's visibility.
        ptrFrameHelper.addOrDeleteBookMark(visible -> {
            if (visible) {
                bookMarkImageView.setVisibility(View.VISIBLE);
            } else {
                bookMarkImageView.setVisibility(View.GONE);
            }
        });
    }

   @OnClick({R.id.reader_theme_icon1,R.id.reader_theme_icon2,R.id.reader_theme_icon3,R.id.reader_theme_icon4})
    public void setTheme(View view) {
        // All four theme icons share this handler; ThemeUtils receives the clicked view to tell
        // them apart.
        ThemeUtils.setTheme(mTextPageManager, view);
    }

    @Override
    protected int getLayout(){
        return R.layout.activity_reader;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent mIntent = getIntent();

        // The book must be passed under TAG_BOOK_INFO by one of the start methods; BookInfoManager
        // is initialised from it first, and bookId is then read back from that manager.
        mBookInfo = (BookInfo) mIntent.getSerializableExtra(TAG_BOOK_INFO);
        BookInfoManager.getInstance().init(mBookInfo);
        bookId = BookInfoManager.getInstance().getBookId();

        DrawerManager.getInstance().init(mDrawerLayout);

        ptrFrameHelper = new PtrFrameHelper();
        // The helper gets the bookmark icon here and its TextPageManager later in initReaderView,
        // once that manager exists.
        ptrFrameHelper.init(this, mPtrFrameLayout, bookMarkImageView);

        mPtrFrameLayout.setView(flReadWidget);

        ToolBarManager.getInstance().init(mFontBar, mProcessBar, mThemeBar, mReaderBottomBar, mReaderTopBar);
        // Toolbars start hidden; onCenterClick on the page reveals them through the same manager.
        ToolBarManager.getInstance().hideAllBar();

        mLoadingDialog = new LoadingDialog(this);

        // Bookmarks for the whole book are cached up front, while comments and lines are cached
        // per chapter in onChapterChanged.
        CacheBookMark.cacheBookMark(bookId);

        // Runs asynchronously; its result is only read when the user presses back.
        findUnionOrg();
    }

    @Override
    protected void initData() {

        // Dismissed when showChapterRead runs or when a fetched chapter lacks authority in
        // getChapterRead.
        mLoadingDialog.show();

        // Picking a chapter in the drawer restarts reading at that chapter and closes the drawer.
        ChapterManager.getInstance().setOnChapterClickListener((chapterInfo, chapterIndex) -> {
            resetChapter(chapterInfo, chapterIndex);
            DrawerManager.getInstance().closeDrawer();
        });

        // Search positions arrive as chapter, start and end offsets and are passed on as a
        // three-element array in that order; the field mTextPageManager is read when the callback
        // fires, after initReaderView has built it.
        PositionManager.getInstance().setPositionChangeListener(positionInfo ->
                mTextPageManager.setPosition(new int[]{positionInfo.getChapter(), positionInfo.getStartPos(), positionInfo.getEndPos()}));

        // Font sizes arrive in dp and are converted to whole pixels before reaching the page
        // manager.
        FontManager.getInstance().setOnFontChangeListener(fontSize ->
                mTextPageManager.setTextSize(ScreenUtils.dpToPxInt(fontSize)));

        // Registration is skipped when a receiver already exists, so reruns of initData from
        // SignInReceiver do not register twice.
        signReceiver();

        // Leads through getChapterList to initReaderView, which builds the page manager and opens
        // the first chapter.
        getBookInfo(bookId);

    }

    private void resetChapter(ChapterInfo chapterInfo, int chapterIndex) {

        // Clearing the flag lets the next showChapterRead set the current chapter and jump to it
        // instead of only caching.
        startRead = false;

        assignChapter(chapterInfo, chapterIndex);
    }


    private void assignChapter(ChapterInfo chapterInfo, int chapterIndex){
        // -1 means no chapter was named, so chapter 0's cache file is tried; otherwise the named
        // chapter's file decides between showing from cache and fetching with mode 0, where only
        // chapters numbered 0 lead to a purchase prompt.
        if (chapterIndex == -1) {
            MyLog.i("从自动记录中恢复" + chapterIndex + "章");
            //初始化自动恢复内容
            if (CacheManager.getInstance().getChapterFile(bookId, 0) != null) {
                // Null means there is nothing new to cache, so showChapterRead only opens the
                // chapter.
                showChapterRead(null, 0);
            } else {
                getChapterRead(chapterInfo, 0, 0);
            }
        } else {
            //初始化普通打开
            if (CacheManager.getInstance().getChapterFile(bookId, chapterIndex) != null) {
                MyLog.i("有缓存文件，直接打开第" + chapterIndex + "章");
                showChapterRead(null, chapterIndex);
            } else {
                MyLog.i("没有缓存文件，去下载第" + chapterIndex + "章");
                getChapterRead(chapterInfo, chapterIndex, 0);
            }
        }
    }

    /**
     * Without TAG_OPEN_CHAPTER, initReaderView reads -1 and resumes from saved progress.
     */
    public static void start(Context context, BookInfo bookInfo) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(TAG_BOOK_INFO, bookInfo);
        context.startActivity(intent);
    }

    public static void start(Context context, BookInfo bookInfo, int index) {
        Intent intent = new Intent(context, ReaderActivity.class);
        intent.putExtra(TAG_BOOK_INFO, bookInfo);
        // initReaderView turns indexes below -1 into 1 and clamps indexes past the end to the last
        // chapter.
        intent.putExtra(TAG_OPEN_CHAPTER, index);
        context.startActivity(intent);
    }

    @Override
    public void recreate() {
        // Drawer fragments are removed from the fragment manager before recreating;
        // commitAllowingStateLoss permits this after state was saved, and any failure is only
        // logged so recreation still goes ahead.
        try {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : mDrawerView.getmDrawerAdapter().getFragments()) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MyLog.e("销毁 fragment 失败");
        }
        super.recreate();
    }

    /**
     * 初始化显示内容
     *
     */
    public synchronized void showChapterRead(ChapterInfo chapterInfo, int chapterIndex) {
        // A non-null chapter comes from a network fetch and is written to the cache under
        // chapterIndex before any display step.
        if (chapterInfo != null) {
            MyLog.i("正在缓存" + chapterIndex + "章");
            CacheManager.getInstance().saveChapterFile(bookId, chapterIndex, chapterInfo);
        }
        // Only the first call after startRead was cleared positions the reader; the method is
        // synchronized, so two fetches finishing together cannot both pass this check.
        if (!startRead) {

            startRead = true;

            ChapterManager.getInstance().justSetCurrentChapter(chapterIndex);

            MyLog.i("设置当前打开第" + chapterIndex + "章");

            // On first use the page manager is initialised into flReadWidget; afterwards it jumps
            // to the chapter just stored in ChapterManager.
            if (!mTextPageManager.getIsPrepared()) {
                MyLog.i("正在初始化第" + chapterIndex + "章内容，准备展示");

                // Passes -1 instead of chapterIndex when no chapter was requested at launch.
                if (assignChapter == -1) {
                    mTextPageManager.init(flReadWidget, -1);
                } else {
                    mTextPageManager.init(flReadWidget, chapterIndex);
                }
            } else {
                mTextPageManager.jumpToChapter(ChapterManager.getInstance().getCurrentChapter());
            }

            // Starts reading statistics with the current position, turned into a string, and the
            // progress percent.
            StatisticsService.start(this, StringUtils.parseIntArrayToString(mTextPageManager.getPosition()), mTextPageManager.getPercent());

        }
        // Runs on every call, including cache-only calls from prefetches.
        mLoadingDialog.dismiss();
    }

    public class SignInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // On this broadcast the whole data setup reruns: listeners are set again, the page
            // manager is rebuilt and the chapter reopened.
            if ("ACTION_SING_IN".equals(intent.getAction())) {
                initData();
            }
        }
    }

    /**
     * 阅读监听类
     */
    private class ReadListener implements OnReadStateChangeListener {

        /**
         * 章节变化，预加载相邻章节
         */
        @Override
        public void onChapterChanged(int chapterIndex) {

            MyLog.i("onChapterChanged:" + chapterIndex);

            mTextPageManager.setTitle();

            // Title, current chapter and the per-chapter comment and line caches are updated
            // before any prefetch.
            ChapterManager.getInstance().setCurrentChapter(chapterIndex);

            CacheBookMark.cacheComment(bookId, chapterIndex);

            CacheBookMark.cacheLines(bookId, chapterIndex);

            // Prefetch window runs from chapterIndex-1 to chapterIndex+3, skipping the current
            // chapter and index 0, fetching only chapters without a cache file, and stopping at
            // the list end. For example, at chapter 5 in a 7-chapter list, chapters 4 and 6 are
            // fetched if uncached and the loop stops at 7.
            if (mBookInfo.getFeeType().equalsIgnoreCase("1000")) {
                for (int i = chapterIndex - 1; i <= chapterIndex + 3; i ++) {
                    if (i < mChapterList.size()) {
                        if (i > 0 && i != chapterIndex) {
                            if (CacheManager.getInstance().getChapterFile(bookId, i) == null) {
                                getChapterRead(mChapterList.get(i), i, 0);
                            }
                        }
                    } else {
                        break;
                    }
                }
            } else if (mBookInfo.getFeeType().equalsIgnoreCase("2002")) {
                // For fee type 2002 past the fee chapter with a current entry whose user id is 0,
                // neighbours are fetched only while ChapterUtils.isLock reports the current
                // chapter, not chapter i, as unlocked.
                if ((mBookInfo.getFeeChapter() < chapterIndex) && (mChapterList.get(chapterIndex).getUserId() == 0)) {
                    for (int i = chapterIndex - 1; i <= chapterIndex + 3; i ++) {
                        if (i < mChapterList.size()) {
                            if (i > 0 && i != chapterIndex) {
                                if (CacheManager.getInstance().getChapterFile(bookId, i) == null && !ChapterUtils.isLock(mBookInfo, mChapterList.get(chapterIndex))) {
                                    getChapterRead(mChapterList.get(i), i, 0);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    // Otherwise the window is narrower, chapterIndex-1 to +2, and fetching happens
                    // only while the current chapter is below getFeeChapter. With a fee chapter of
                    // 10, chapter 9 prefetches 8, 10 and 11, but chapter 10 prefetches nothing.
                    for (int i = chapterIndex - 1; i <= chapterIndex + 2; i ++) {
                        if (i < mChapterList.size()) {
                            if (i > 0 && i != chapterIndex) {
                                if (CacheManager.getInstance().getChapterFile(bookId, i) == null && mBookInfo.getFeeChapter() > chapterIndex) {
                                    getChapterRead(mChapterList.get(i), i, 0);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            } else if (mBookInfo.getFeeType().equalsIgnoreCase("2001")) {
                // For fee type 2001 without purchase info, neighbours load only while the current
                // chapter is below getFeeChapter; once purchase info exists, every uncached
                // neighbour in the window is fetched.
                if (mBookInfo.getPurchasedInfo() == null) {
                    for (int i = chapterIndex - 1; i <= chapterIndex + 3; i ++) {
                        if (i < mChapterList.size()) {
                            if (i > 0 && i != chapterIndex) {
                                if (CacheManager.getInstance().getChapterFile(bookId, i) == null && mBookInfo.getFeeChapter() > chapterIndex) {
                                    getChapterRead(mChapterList.get(i), i, 0);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                } else {
                    for (int i = chapterIndex - 1; i <= chapterIndex + 3; i ++) {
                        if (i < mChapterList.size()) {
                            if (i > 0 && i != chapterIndex) {
                                if (CacheManager.getInstance().getChapterFile(bookId, i) == null) {
                                    getChapterRead(mChapterList.get(i), i, 0);
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            //设置书签图标
            chkBookMarkIcon();
        }

        @Override
        public void onPageChanged(int chapter, int position) {

            MyLog.i("onPageChanged:" + chapter + "-" + position);

            // Each page turn refreshes the bookmark icon and footer, then sends the new percent
            // and position to StatisticsService with a true flag.
            chkBookMarkIcon();

            mTextPageManager.setFoot();
            StatisticsService.start(mContext, mTextPageManager.getPercent(), StringUtils.parseIntArrayToString(mTextPageManager.getPosition()), true);

        }


        @Override
        public void onCenterClick() {
            ToolBarManager.getInstance().centerClickShow();
        }

        @Override
        public void onLongClick(Vector<String> chars, float x, float y) {
        }

        @Override
        public void onFlip() {
        }

        @Override
        public void onLoadChapterFailure(int chapter) {
            MyLog.i("onLoadChapterFailure:" + chapter);
            // Clearing startRead lets the refetched chapter take over the display, and mode 1
            // sends the user to sign-in or purchase if access is missing.
            startRead = false;
            getChapterRead(mChapterList.get(chapter), chapter, 1);
        }
    }

    /**
     * 初始化阅读视图
     *
     */
    private void getChapterList() {
        initReaderView();
    }

    /**
     * 获取章节阅读，有缓存时直接打开，否则去服务器获取
     *
     * @param chapterInfo 章节
     * @param chapterIndex 章节序号
     * @param mode        为1时无权限直接去购买
     */
    private void getChapterRead(ChapterInfo chapterInfo, final int chapterIndex, final int mode) {
        // A cached file alone does not open the chapter; authority is checked against the book's
        // fee rules first.
        if (CacheManager.getInstance().getChapterFile(bookId, chapterIndex) != null) {
            if (ChapterUtils.hasAuthority(mBookInfo, chapterInfo)) {
                MyLog.i("第" + chapterInfo.getChapterNo() + "章下载完毕！");
                showChapterRead(null, chapterIndex);
            } else {
                // The purchase path runs for retries from onLoadChapterFailure (mode 1) or for
                // chapter number 0; any other cached chapter without authority is left as it is.
                if (mode == 1 || chapterInfo.getChapterNo() == 0) {
                    MyLog.i("第" + chapterInfo.getChapterNo() + "章无权访问，去购买");
                    if (AppCache.getUserEntity() == null) {
                        SignInActivity.start(this);
                    } else {
                        // Fee type 2002 opens BuyChapterActivity with this chapter's id, title and
                        // number; 2001 opens CompletelyBuyActivity with request code 17, which
                        // onActivityResult handles.
                        if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2002")) {
                            BuyChapterActivity.start(this, mChapterList.get(chapterIndex).getId(), mChapterList.get(chapterIndex).getTitle(), mChapterList.get(chapterIndex).getChapterNo(), BookInfoManager.getInstance().getBookInfo());
                        } else if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2001")) {
                            CompletelyBuyActivity.start(this, BookInfoManager.getInstance().getBookInfo(), 17);
                        }
                    }
                }
            }
        } else {
            // The callback gets null on failure; otherwise the fetched user id may update the list
            // entry before authority is checked.
            ChapterRequest.chapterInfo(chapterInfo.getId(), fetchedChapter -> {

                if (fetchedChapter != null) {

                    ChapterInfo chapterInfoTemp = mChapterList.get(chapterIndex);

                    // A user id is copied only when the list entry has 0 and the fetched chapter
                    // has a non-zero one, so an existing id is never overwritten.
                    if (mChapterList.get(chapterIndex).getUserId() == 0 && fetchedChapter.getUserId() != 0) {
                        chapterInfoTemp.setUserId(fetchedChapter.getUserId());
                        mChapterList.set(chapterIndex, chapterInfoTemp);
                    }

                    if (ChapterUtils.hasAuthority(mBookInfo, chapterInfoTemp)) {
                        // The chapter is cached and opened under the fetched chapter's own number,
                        // not under chapterIndex.
                        showChapterRead(fetchedChapter, fetchedChapter.getChapterNo());
                    } else {
                        // noAuthority decides between sign-in and purchase; the loading dialog is
                        // dismissed here because showChapterRead, which normally does it, is not
                        // reached.
                        noAuthority(mode, chapterIndex, chapterInfo, fetchedChapter);
                        mLoadingDialog.dismiss();
                    }

                } else {
                    // A null result closes the reader after a toast, whether it came from the
                    // opening chapter or from a background prefetch; a retry without a signed-in
                    // user starts sign-in first.
                    if (mode == 1 && AppCache.getUserEntity() == null) {
                        SignInActivity.start(this);
                    }
                    ToastUtils.showSingleToast("加载图书出错");
                    finish();
                }
            });
        }
    }

    /**
     * 没有权限
     */
    private void noAuthority(int mode, int chapterIndex, ChapterInfo chapterInfo, ChapterInfo fetchedChapter) {
        // Same gate as the cached path in getChapterRead, but buying goes through a BookBuyManager
        // built from the current book and chapter list.
        if (mode == 1 || chapterInfo.getChapterNo() == 0) {
            if (AppCache.getUserEntity() == null) {
                SignInActivity.start(this);
            } else {
                BookBuyManager bookBuyManager = new BookBuyManager(mBookInfo, mChapterList);
                if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2002")) {
                    bookBuyManager.startInnerBuyPage(this, chapterIndex, fetchedChapter, 1, 1);
                } else if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2001")) {
                    bookBuyManager.startBuyPage(this, 0, 1);
                }
            }
        }
    }

    /**
     * 书籍详情
     */
    private void getBookInfo(final String id) {
        // Goes straight to building the reader view.
        getChapterList();
    }

    private void chkBookMarkIcon() {
        // The icon change is posted 300 ms later on a Handler for the calling thread's looper;
        // each call posts a new runnable.
        if (BookMarkManager.getInstance().getCurChapterBookMark(mTextPageManager)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bookMarkImageView.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    bookMarkImageView.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    /**
     * 隐藏虚拟按键
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is applied or released each time the window gains or loses focus.
        SystemInfo.setImmersiveMode(hasFocus, this.getWindow().getDecorView());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without a page manager, because initData has not run yet, progress is reported as 0.
        if (mTextPageManager != null) {
            StatisticsService.stop(this, mTextPageManager.getPercent());
        } else {
            StatisticsService.stop(this, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this reader's state from the comment and font singletons.
        CurChapterComment.getInstance().clear();
        if (mTextPageManager != null) {
            StatisticsService.stop(this, mTextPageManager.getPercent());
        } else {
            StatisticsService.stop(this, 0);
        }
        FontManager.getInstance().recycle();
        // Pairs with signReceiver in initData.
        unregisterReceiver(signInReceiver);
    }

    private void initReaderView() {

        CommentButtonManager.getInstance().init();

        // A new manager is built on each call, including reruns after sign-in, and flReadWidget is
        // emptied next so the previous page view is dropped.
        mTextPageManager = new TextPageManager(this, bookId, mChapterList, new ReadListener());

        flReadWidget.removeAllViews();

        assignChapter = getIntent().getIntExtra(TAG_OPEN_CHAPTER, -1);

        MyLog.i("assignChapter 要求打开第" + assignChapter + "章");

        // Clamp the requested chapter: below -1 becomes 1, and at or past ChapterManager's list
        // size it becomes the last index. For example, 250 in a 120-chapter list opens 119; -1
        // itself is kept to mean resume.
        if (assignChapter < -1) {
            assignChapter = 1;
        } else if (assignChapter >= ChapterManager.getInstance().getChapterList().size()) {
            assignChapter = ChapterManager.getInstance().getChapterList().size() - 1;
        }

        //指定了章节则直接打开，否则按阅读进度恢复
        if (assignChapter != -1) {
            // The chapter entry is read from mChapterList at the clamped index, so the list must
            // already hold that index.
            ChapterManager.getInstance().justSetCurrentChapter(assignChapter);
            assignChapter(mChapterList.get(ChapterManager.getInstance().getCurrentChapter()), assignChapter);
        } else {
            // Resume: the list entry comes from element 0 of the saved read progress, while the
            // index comes from ChapterManager's current chapter; -1 there makes assignChapter use
            // chapter 0's cache.
            assignChapter(mChapterList.get(SettingPrefer.getReadProgress(bookId)[0]), ChapterManager.getInstance().getCurrentChapter());
        }
        // The bookmark helper receives the new page manager only after the chapter has been
        // requested.
        ptrFrameHelper.initTextPageManager(mTextPageManager);
        ChapterManager.getInstance().flushChapterInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 17 is the whole-book purchase started from getChapterRead; OK on it or on code 1
        // recreates the reader, while cancelling 17 closes it.
        if (requestCode == 17 || requestCode == 1) {
            if (resultCode == RESULT_OK) {
                recreate();
            }
        }
        //整本购买页取消
        if (requestCode == 17 && resultCode == RESULT_CANCELED) {
            finish();
        }
        //从目录跳转过来
        if (requestCode == 289 && resultCode == 289) {
            // Catalog picks come back with result 289 and the chosen ChapterInfo under
            // EXTRA_CATALOG, which ChapterManager receives.
            ChapterInfo chapterInfo = (ChapterInfo) data.getSerializableExtra("EXTRA_CATALOG");
            ChapterManager.getInstance().setOnChapterInfo(chapterInfo);
        }
        //余额变化
        if (requestCode == 272 && resultCode == 272){
            // A balance change, reported by result 272 with isCashChange true, tells
            // ChapterManager to refresh the account state.
            if (data.getBooleanExtra("isCashChange", false)){
                //通知阅读页面章节列表的变化
                ChapterManager.getInstance().setAccountChange();
            }
        }
    }

    private void signReceiver() {
        /*登陆广播*/
        if (signInReceiver != null) {
            return;
        }
        signInReceiver = new SignInReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_SING_IN");
        registerReceiver(signInReceiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        // The join prompt appears only when organisation info has loaded, the per-book preference
        // still allows it and the organisation status is 1; otherwise back behaves normally.
        if (mOrgDetailItem != null) {
            boolean showDialog = OrgPerfer.getShowEditDialog(bookId);
            if (showDialog && mOrgDetailItem.getStatus() == 1) {
                new JoinOrgDialog.Builder(this)
                        .setIcon(mOrgDetailItem.getIcon())
                        .setMemberSum(mOrgDetailItem.getMemberCount() + "成员")
                        .setName(mOrgDetailItem.getName())
                        .setTrendSum(mOrgDetailItem.getTrendCount() + "动态")
                        .setNavigateListener((dialog, which, isCheck) -> {
                            // A ticked checkbox stores false for this book, so the prompt is not
                            // shown on later exits.
                            if (isCheck) {
                                OrgPerfer.setShowEditDialog(bookId, false);
                            }
                            dialog.dismiss();
                            finish();
                        })
                        .setPositiveListener((dialog, which, isCheck) -> {
                            if (isCheck) {
                                OrgPerfer.setShowEditDialog(bookId, false);
                            }
                            // Joining needs a signed-in user; after a join the reader shows a
                            // toast and closes, while going to sign-in leaves the reader open.
                            if (AppCache.getUserEntity() == null) {
                                SignInActivity.start(mContext);
                            } else {
                                JoinOrgEntity.joinOrg(mOrgDetailItem, mContext, (orgDetailItem) -> {
                                    ToastUtils.showSingleToast("操作完成");
                                    finish();
                                });
                            }
                            dialog.dismiss();
                        })
                        .create().show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 查询书籍是否加入组织
     */
    private void findUnionOrg() {
        // Posts {"book_id": bookId} as JSON to the findUnionOrg call of HomeService; only a
        // non-null data payload is converted, so mOrgDetailItem otherwise stays null.
        new HttpRequest<OrganizationEntity>() {
            @Override
            public String createJson() {
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("book_id", bookId);
                return JSON.toJSONString(paramMap);
            }

            @Override
            protected void onSuccess(OrganizationEntity orgInfoEntity) {
                if (orgInfoEntity.getData() != null) {
                    mOrgDetailItem = OrgInfoConvert.convertOrgDetail(orgInfoEntity.getData());
                }
            }
        }.start(HomeService.class, "findUnionOrg");
    }
}
