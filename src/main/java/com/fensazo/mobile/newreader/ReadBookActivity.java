/*
 * Runs the book reading screen. It joins a PageView and its NetPageLoader to a ReadBookContract
 * presenter that owns the BookInfo and the chapter list, and lays menus, popups and a side drawer
 * over the page. bindView calls the presenter's initData, and the View callback startLoadingBook
 * then builds the page loader, hooks up the page, bookmark and touch listeners and requests the
 * chapter list. Text selections open a TextPop, whose actions build BookCommentBean marks that are
 * saved through the presenter into the drawer. Purchase, rent and login outcomes come back through
 * callbacks, a broadcast receiver and onActivityResult, and each reloads the current chapter into
 * the loader.
 */
package com.fensazo.mobile.newreader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.monke.mprogressbar.MHorProgressBar;
import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.cache.prefer.UserPrefer;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.config.AppConst;
import com.fensazo.mobile.common.sys.SystemInfo;
import com.fensazo.mobile.common.utils.BatteryUtil;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;
import com.fensazo.mobile.http.entity.home.ShareTemplateEntity;
import com.fensazo.mobile.newreader.base.MBaseActivity;
import com.fensazo.mobile.newreader.bean.ChapterReq;
import com.fensazo.mobile.newreader.impl.ISliderListener;
import com.fensazo.mobile.newreader.popwindow.FontPop;
import com.fensazo.mobile.newreader.popwindow.PriceDescDialog;
import com.fensazo.mobile.newreader.popwindow.ReaderColorPop;
import com.fensazo.mobile.newreader.popwindow.RentDescDialog;
import com.fensazo.mobile.newreader.popwindow.TextPop;
import com.fensazo.mobile.newreader.popwindow.TurnPageModePop;
import com.fensazo.mobile.newreader.presenter.ReadBookContract;
import com.fensazo.mobile.newreader.presenter.ReadBookPresenterImpl;
import com.fensazo.mobile.newreader.utils.BookMarkUtils;
import com.fensazo.mobile.newreader.utils.BookshelfHelp;
import com.fensazo.mobile.newreader.utils.ReaderUtils;
import com.fensazo.mobile.newreader.widget.immersionbar.BarHide;
import com.fensazo.mobile.newreader.widget.immersionbar.ImmersionBar;
import com.fensazo.mobile.newreader.widget.page.NetPageLoader;
import com.fensazo.mobile.newreader.widget.page.PageLoader;
import com.fensazo.mobile.newreader.widget.page.PageView;
import com.fensazo.mobile.newreader.widget.page.ReadBookControl;
import com.fensazo.mobile.newreader.widget.page.TxtChar;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.entity.RentRequest;
import com.fensazo.mobile.reader.statistics.StatisticsService;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.reader.widget.drawer.DrawerManager;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.event.snatch.entity.ShareRequest;
import com.fensazo.mobile.view.home.dialog.LoadingDialog;
import com.fensazo.mobile.view.home.dialog.ShareDialog;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.buy.ChapterBuyActivity;
import com.fensazo.mobile.view.person.activity.buy.CompletelyBuyActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读页
 */
public class ReadBookActivity extends MBaseActivity<ReadBookContract.Presenter> implements ReadBookContract.View, ReaderColorPop.ReaderColorListener {

    /**
     * Request code passed to PriceDescDialog. When it returns, or when request code 0x110 returns,
     * onActivityResult reloads the current chapter whatever the result code is.
     */
    public final static int REQ_GET_VIP = 0x112;
    /**
     * Request code for both purchase screens started from buy(). The current chapter is reloaded
     * only when the result is RESULT_OK.
     */
    private final static int REQ_BATCH_BUY = 0x011;
    /**
     * On RESULT_OK, onActivityResult reads the BookCommentBean from the "comment" extra and saves
     * it as a mark through the presenter.
     */
    private final static int REQ_COMMENT = 0x013;// 写点评

    /**
     * The runtime simple class name, used as the prefix of every debug log line in this activity.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pageView)
    PageView pageView;

    // 底部menu、背景色（设置菜单后续考虑）

    private Animation menuTopIn;
    private Animation menuTopOut;
    private Animation menuBottomIn;
    private Animation menuBottomOut;
    private ActionBar actionBar;
    @BindView(R.id.fl_menu)
    FrameLayout flMenu;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_menu_top)
    LinearLayout llMenuTop;
    @BindView(R.id.v_menu_bg)
    View vMenuBg;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    @BindView(R.id.reader_book_mark)
    ImageView bookMarkImageView;// 书签
    @BindView(R.id.ivInterface)
    RadioButton ivInterface;
    @BindView(R.id.ivSetting)
    RadioButton ivSetting;
    @BindView(R.id.ivAdjust)
    RadioButton ivAdjust;
    @BindView(R.id.hpb_next_page_progress)
    MHorProgressBar hpbNextPageProgress;

    /**
     * Created in onCreate and used to post and cancel keepScreenRunnable, and the progress-bar
     * ticker. onDestroy removes the pending screen-off callback.
     */
    private Handler mHandler;
    /**
     * Clears FLAG_KEEP_SCREEN_ON once the reader's own timeout has run out; screenOffTimerStart
     * schedules it.
     */
    private Runnable keepScreenRunnable;
    /**
     * Runnable for upHpbNextPage, which counts nextPageTime down by upHpbInterval and reposts
     * itself every upHpbInterval milliseconds.
     */
    private Runnable upHpbNextPage;
    /**
     * Remaining value shown on hpbNextPageProgress; each tick subtracts upHpbInterval from it.
     */
    private int nextPageTime;
    /**
     * Tick length in milliseconds for the progress countdown, so ten ticks take one second.
     */
    private int upHpbInterval = 100;
    @BindView(R.id.reader_buy_icon)
    ImageView buyTopImageView;
    @BindView(R.id.ll_ISB)
    LinearLayout llISB;
    @BindView(R.id.ll_catalog)
    LinearLayout llCatalog;
    @BindView(R.id.ll_font)
    LinearLayout llFont;
    @BindView(R.id.ll_light)
    LinearLayout llLight;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.reader_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.reader_drawer)
    DrawerView drawerView;

    /**
     * The bookmark that covers the current page, or null. The bookmark icon's click handler reads
     * it to decide between deleting this mark and adding a new one. onPageChange, showBookMark and
     * clearCurBookMark keep it in step with the icon.
     */
    private BookCommentBean curBookMark = null;

    private FontPop fontPop;

    /**
     * Background colour popup; this activity is its ReaderColorListener, so a choice arrives in
     * bgChange.
     */
    private ReaderColorPop readColorPop;
    private TurnPageModePop turnPageModePop;

    /**
     * Seconds taken from R.array.screen_time_out_value. 0 turns keep-screen-on off in
     * initImmersionBar. When no time is left, a value of -1 makes screenOffTimerStart leave the
     * flag as it is.
     */
    private int screenTimeOut;
    TextPop textPop;// 文字编辑弹框
    @BindView(R.id.llNavigationBar)
    LinearLayout llNavigationBar;

    LoadingDialog loadingDialog;

    /**
     * Both fields are set by the slider callbacks. They place the TextPop vertically and supply
     * the paragraph indices stored in new marks.
     */
    TxtChar leftTxtChar = null;//选中左字
    TxtChar rightTxtChar = null;//选中右字

    /**
     * Null until startLoadingBook calls initPageView, and set back to null in onDestroy, which is
     * why most callers check it first.
     */
    NetPageLoader mPageLoader;
    /**
     * Shared reader settings singleton; page mode, colours, bar hiding and key turning are all
     * read from it.
     */
    private ReadBookControl readBookControl = ReadBookControl.getInstance();
    private ThisBatInfoReceiver batInfoReceiver;

    /**
     * These two flags start false and are flipped by the page's touch callbacks. They go to
     * ChapterReq.buyChapter and RentRequest.rentBook, and the chapter list is refreshed after each
     * flip.
     */
    boolean autoRentOut;
    boolean autoBuyAndRent;

    /**
     * Only read and written through isAutoCheck and setIsAutoCheck.
     */
    private boolean isGetAutoCheck = false;
    /**
     * Set by the slider's onTextChanging(String) callback and used by the copy, line, comment and
     * share actions for a fresh selection.
     */
    private String mSelectText;//弹出窗显示的文字
    /**
     * Returned by getTmpChatperInfo. It is reset to null after a successful chapter reload and
     * when the VIP request codes return.
     */
    private ChapterInfo tmpChapterInfo = null;

    /**
     * Starts the reader with only the bookId extra, then logs a "read_book" analytics event. The
     * event is tagged with the signed-in user's id, or with the guest label when AppCache has no
     * user entity.
     */
    public static void start(Context context, int book_id) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra("bookId", book_id);
        context.startActivity(intent);
        if (AppCache.getUserEntity() != null) {
            MobclickAgent.onEvent(App.INSTANCE, "read_book", "用户id : " + AppCache.getUserEntity().getData().getId());
        } else {
            MobclickAgent.onEvent(App.INSTANCE, "read_book", "用户id : 游客");
        }
    }

    /**
     * Same as the other start, but also passes a chapterIndex extra.
     */
    public static void start(Context context, int book_id, int chapterIndex) {
        Intent intent = new Intent(context, ReadBookActivity.class);
        intent.putExtra("bookId", book_id);
        intent.putExtra("chapterIndex", chapterIndex);
        context.startActivity(intent);
        if (AppCache.getUserEntity() != null) {
            MobclickAgent.onEvent(App.INSTANCE, "read_book", "用户id : " + AppCache.getUserEntity().getData().getId());
        } else {
            MobclickAgent.onEvent(App.INSTANCE, "read_book", "用户id : 游客");
        }
    }

    /**
     * Creates the presenter that the rest of this activity reaches as mPresenter.
     */
    @Override
    protected ReadBookContract.Presenter initInjector() {
        return new ReadBookPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.printD(TAG + "  onCreate");
        // Before the base class setup runs, the shared settings get a fresh line-change timestamp
        // and their text drawable index is rebuilt.
        readBookControl.setLineChange(System.currentTimeMillis());
        readBookControl.initTextDrawableIndex();
        super.onCreate(savedInstanceState);
        // The setting stores an index into the timeout array. For example, a stored index of 2
        // picks the third entry of R.array.screen_time_out_value, in seconds.
        screenTimeOut = getResources().getIntArray(R.array.screen_time_out_value)[readBookControl.getScreenTimeOut()];

        // The handler and both runnables are created here, so that screenOffTimerStart, which
        // initImmersionBar calls, finds them ready.
        mHandler = new Handler();
        keepScreenRunnable = this::unKeepScreenOn;
        upHpbNextPage = this::upHpbNextPage;

        // Turns off fitsSystemWindows so the page can draw under the system bars; the menus add
        // their own padding instead.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    protected void onCreateActivity() {
        LogUtil.printD(TAG + "  onCreateActivity");
        // Orientation is applied before setContentView so the layout inflates in the chosen
        // direction.
        setOrientation(readBookControl.getScreenDirection());
        setContentView(R.layout.activity_book_read);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.printD(TAG + "  onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }


    /**
     * Whenever the window gets focus back, the bar configuration and the screen timer are applied
     * again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtil.printD(TAG + "  onWindowFocusChanged");
        super.onWindowFocusChanged(hasFocus);
        //获取在界面执行完成之后执行
        if (hasFocus) {
            //界面重新获取焦点
            initImmersionBar();
        }
    }

    /**
     * Sets the status and navigation bars from the menu's visibility and the hide settings. It
     * ends by restarting the keep-screen-on timer. It runs on focus gain, at both ends of the menu
     * animations, after activity results and from updateIndex.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        LogUtil.printD(TAG + "  initImmersionBar");

        boolean enable = isImmersionBarEnabled();
        // With the navigation bar hidden, the window goes full screen, so the bottom navigation
        // strip is padded by the navigation bar height to keep it clear of the bar.
        if (readBookControl.getHideNavigationBar()) {
            mImmersionBar.fullScreen(true);
            if (ImmersionBar.hasNavigationBar(this)) {
                llNavigationBar.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this));
            }
        }
        // The next-page progress bar sits at y 0 when the status bar is hidden, and just below the
        // status bar otherwise.
        if (readBookControl.getHideStatusBar()) {
            hpbNextPageProgress.setY(0);
        } else {
            hpbNextPageProgress.setY(ImmersionBar.getStatusBarHeight(this));
        }
        // While the menu is visible, both bars are shown. The status bar uses dark icons when
        // immersion is disabled or the night theme is on.
        if (flMenu.getVisibility() == View.VISIBLE) {
            if (!enable || isNightTheme()) {
                mImmersionBar
                        .statusBarDarkFont(true);
            } else {
                mImmersionBar
                        .statusBarDarkFont(false, 0.2f);
            }
            mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
        } else {
            // With the menu hidden, the icon colour follows the dark-status-icon setting. The two
            // hide settings then choose among four bar states, and the navigation bar colour is
            // applied only when that bar stays visible.
            if (!enable) {
                mImmersionBar.statusBarDarkFont(false);
            } else {
                if (readBookControl.getDarkStatusIcon()) {
                    mImmersionBar
                            .statusBarDarkFont(true, 0.2f);
                } else {
                    mImmersionBar
                            .statusBarDarkFont(false);
                }
            }
            if (readBookControl.getHideStatusBar() && readBookControl.getHideNavigationBar()) {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
            } else if (readBookControl.getHideStatusBar()) {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
                changeNavbarColor();
            } else if (readBookControl.getHideNavigationBar()) {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
            } else {
                mImmersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
                changeNavbarColor();
            }
        }
        mImmersionBar
                .init();
        // Keeps the screen on unless the timeout setting is 0; screenOffTimerStart may then
        // schedule the flag's removal.
        keepScreenOn(screenTimeOut != 0);
        screenOffTimerStart();
    }

    /**
     * navbarColor 1 gives a black bar with light icons, 2 a white bar with dark icons, and 3 the
     * page background colour with dark icons. Any other value leaves the bar colour unchanged.
     */
    private void changeNavbarColor() {
        mImmersionBar.hideBarDivider();
        switch (readBookControl.getNavbarColor()) {
            case 1:
                mImmersionBar
                        .navigationBarDarkFont(false, 0.2f);
                mImmersionBar
                        .navigationBarColor(R.color.black);
                break;
            case 2:
                mImmersionBar
                        .navigationBarDarkFont(true, 0.2f);
                mImmersionBar
                        .navigationBarColor(R.color.white);
                break;
            case 3:
                mImmersionBar
                        .navigationBarDarkFont(true, 0.2f);
                mImmersionBar
                        .navigationBarColorInt(readBookControl.getBgColor());
                break;
        }
    }

    private void unKeepScreenOn() {
        LogUtil.printD(TAG + "  unKeepScreenOn");
        keepScreenOn(false);
    }

    /**
     * Adds or clears FLAG_KEEP_SCREEN_ON on this window; unKeepScreenOn and screenOffTimerStart
     * call it.
     */
    public void keepScreenOn(boolean keepScreenOn) {
        LogUtil.printD(TAG + "  keepScreenOn");
        if (keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Works out how much longer the screen should stay on, beyond the system's own screen-off
     * time. For example, with a 60 second setting and a system value of 30000, 60000 - 30000 =
     * 30000 ms remain, so the flag is set and its removal is posted 30000 ms later. Any earlier
     * posting is removed first, so each touch restarts the countdown. If nothing remains, the flag
     * is cleared unless the setting is -1.
     */
    final void screenOffTimerStart() {
        LogUtil.printD(TAG + "  screenOffTimerStart");
        int screenOffTime = screenTimeOut * 1000;
        screenOffTime -= SystemInfo.getScreenOffTime(this);
        if (screenOffTime > 0) {
            mHandler.removeCallbacks(keepScreenRunnable);
            keepScreenOn(true);
            mHandler.postDelayed(keepScreenRunnable, screenOffTime);
        } else {
            if (screenTimeOut != -1) {
                keepScreenOn(false);
            }
        }
    }


    /**
     * Lowers the remaining value by one interval, shows it on the progress bar, and posts itself
     * again, so it keeps ticking until its callback is removed from mHandler.
     */
    private void upHpbNextPage() {
        LogUtil.printD(TAG + "  upHpbNextPage");
        nextPageTime -= upHpbInterval;
        hpbNextPageProgress.setDurProgress(nextPageTime);

        mHandler.postDelayed(upHpbNextPage, upHpbInterval);
    }

    /**
     * Creates the loading dialog and the menu animations. The top-in listener enables the
     * background tap only once the menu has finished sliding in. The top-out listener disables
     * that tap as soon as the exit starts, and hides flMenu when the exit ends. Both listeners
     * re-apply the bar configuration at each end.
     */
    @Override
    protected void initData() {
        LogUtil.printD(TAG + "  initData");
        loadingDialog = new LoadingDialog(this);
        menuTopIn = AnimationUtils.loadAnimation(this, R.anim.anim_readbook_top_in);
        menuTopIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                initImmersionBar();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A tap on the dimmed area behind the menu starts the exit animations.
                vMenuBg.setOnClickListener(view -> popMenuOut());// 空白处 点击隐藏
                initImmersionBar();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        menuBottomIn = AnimationUtils.loadAnimation(this, R.anim.anim_readbook_bottom_in);
        menuTopOut = AnimationUtils.loadAnimation(this, R.anim.anim_readbook_top_out);
        menuTopOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Dropping the listener at the start of the exit means a second tap during the
                // animation cannot start it again.
                vMenuBg.setOnClickListener(null);
                initImmersionBar();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // popMenuOut, initImmersionBar and the key handlers all test for VISIBLE, so this
                // is the point where the reader counts the menu as closed.
                flMenu.setVisibility(View.INVISIBLE);
                initImmersionBar();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menuBottomOut = AnimationUtils.loadAnimation(this, R.anim.anim_readbook_bottom_out);
    }

    @Override
    protected void bindView() {
        LogUtil.printD(TAG + "  bindView");
        // ButterKnife must bind the views before any @BindView field is used below, including the
        // toolbar set as the action bar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setupActionBar();
        // The presenter's initData is handed this activity once the toolbar is in place; the book
        // itself is loaded later, in startLoadingBook.
        mPresenter.initData(this);

        // 弹出菜单 沉浸
        llISB.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);

        // Each settings popup unchecks its radio button when dismissed; the click handlers in
        // bindEvent check it when the popup is shown.
        initTurnPagePop();
        readColorPop = new ReaderColorPop(this, this);
        readColorPop.setOnDismissListener(() -> ivInterface.setChecked(false));

        initFontPop();
        initTextMenuPop();

        // The receiver is registered here and unregistered on the back key or in onDestroy.
        // unregisterThis sets the field to null, so the null checks skip a second unregister.
        batInfoReceiver = new ThisBatInfoReceiver();
        batInfoReceiver.registerThis();

        pageView.setBackground(readBookControl.getTextBackground());
        // Callbacks from text selection on the page. The pop is centred horizontally as if it were
        // 240dp wide. For example, at a density of 3 on a 1080px screen, x = (1080 - 720) / 2 =
        // 180. It is placed 36dp below the selected character when that character's top is within
        // 60dp of the top edge, and 36dp above it otherwise.
        pageView.setOnSliderListener(new ISliderListener() {
            @Override
            public void onShowSlider(TxtChar txtChar) {
                // When the slider first appears, the selection starts and ends on the same
                // character, so both ends are set from it.
                leftTxtChar = txtChar;
                rightTxtChar = txtChar;
                if (!textPop.isShowing()) {
                    // With a density of 3, a top of 120px is below the 180px threshold, so y = 120
                    // + 108 = 228. A null character puts the pop at y 0.
                    int popY = leftTxtChar != null ? rightTxtChar.getTop() < ScreenUtils.dpToPxInt(60) ? rightTxtChar.getTop() + ScreenUtils.dpToPxInt(36) : rightTxtChar.getTop() - ScreenUtils.dpToPxInt(36) : 0;
                    textPop.setPopType(TextPop.DRAW_LINE);
                    LogUtil.printD("textpop407");
                    textPop.showAtLocation(flContent, Gravity.NO_GRAVITY, (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(240)) / 2, popY);
                }
            }

            @Override
            public void onShowSlider(String selectedText) {

            }

            // While the selection is being dragged, its ends are tracked and the pop is hidden
            // until the drag stops.
            @Override
            public void onTextChanging(TxtChar selectStart, TxtChar selectEnd) {
                leftTxtChar = selectStart;
                rightTxtChar = selectEnd;
                if (textPop.isShowing()) {
                    textPop.dismiss();
                }
            }

            @Override
            public void onTextChanging(String selectedText) {
                mSelectText = selectedText;
            }

            // When the drag ends, the pop is shown again, placed from the selection's end
            // character by the same above-or-below rule.
            @Override
            public void stopMoveSlider() {
                int popY = rightTxtChar != null ? rightTxtChar.getTop() < ScreenUtils.dpToPxInt(60) ? rightTxtChar.getTop() + ScreenUtils.dpToPxInt(36) : rightTxtChar.getTop() - ScreenUtils.dpToPxInt(36) : 0;
                textPop.setPopType(TextPop.DRAW_LINE);
                textPop.showAtLocation(flContent, Gravity.NO_GRAVITY, (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(240)) / 2, popY);
            }

            @Override
            public void onReleaseSlider() {

            }
        });

        // Hands the drawer layout to the shared DrawerManager, which the catalogue button later
        // uses to open it.
        DrawerManager.getInstance().init(drawerLayout);
    }

    /**
     * The page-mode popup's callback re-applies the page mode to the loader. The stored mode is
     * passed back through getPageMode to get the value setPageMode takes. Nothing happens before
     * the loader exists.
     */
    private void initTurnPagePop() {
        turnPageModePop = new TurnPageModePop(this, () -> {
            if (mPageLoader != null) {
                mPageLoader.setPageMode(readBookControl.getPageMode(readBookControl.getPageMode()));
            }
        });

        turnPageModePop.setOnDismissListener(() -> ivAdjust.setChecked(false));
    }

    private void initFontPop() {
        LogUtil.printD(TAG + "  initFontPop");
        // After a font change, the loader re-lays its text with the new size.
        fontPop = new FontPop(this, () -> {
            if (mPageLoader != null) {
                mPageLoader.setTextSize();
            }
        });
        fontPop.setOnDismissListener(() -> ivSetting.setChecked(false));
    }

    /**
     * The no-argument actions handle a fresh selection, using mSelectText and the left and right
     * characters. The actions that take a markId first look up an existing line in
     * drawerView.getLines(). Every action dismisses the pop.
     */
    private void initTextMenuPop() {
        LogUtil.printD(TAG + "  initTextMenuPop");
        textPop = new TextPop(this, new TextPop.TextMenuListener() {
            @Override
            public void onCopy() {
                LogUtil.printD(TAG + "  onCopy");
                mPresenter.copyToClipboard(mSelectText);
                ToastUtils.showToast("内容已经复制到剪贴板");
                textPop.dismiss();
            }

            @Override
            public void onLine() {
                // 划线
                BookCommentBean bean = new BookCommentBean();
                // A line mark (note type 1) records the chapter id at the current position, the
                // selected text and the chapter title. Its index holds four numbers: chapter
                // position, start paragraph, end paragraph and the loader's current text size.
                // StringUtils.parseIntArrayToString packs them into one string.
                bean.setBookId(getBookInfo().getBookId() + "");
                bean.setSectionChapterId(getChapterInfoList().get(mPageLoader.getCurChapterPos()).getId());
                bean.setSectionContent(mSelectText);
                bean.setSectionTitle(mPageLoader.getCurTitle());
                bean.setNoteType(1);
                int sectionIndex[] = new int[4];
                sectionIndex[0] = mPageLoader.getCurChapterPos();
                sectionIndex[1] = leftTxtChar.getParagraphIndex();
                sectionIndex[2] = rightTxtChar.getParagraphIndex();
                sectionIndex[3] = mPageLoader.getCurTxtSize();
                bean.setSectionIndex(StringUtils.parseIntArrayToString(sectionIndex));
                textPop.dismiss();
                // The presenter saves the mark and updates the drawer that lists it.
                mPresenter.saveBookmark(bean, drawerView);

            }

            @Override
            public void onComment() {
                LogUtil.printD(TAG + "  onComment");
                // Builds the same record as a line mark but with note type 2. Instead of saving it
                // here, it opens CommentActivity; the finished comment comes back under
                // REQ_COMMENT.
                BookCommentBean bean = new BookCommentBean();
                bean.setBookId(getBookInfo().getBookId() + "");
                bean.setSectionChapterId(getChapterInfoList().get(mPageLoader.getCurChapterPos()).getId());
                bean.setSectionContent(mSelectText);
                bean.setSectionTitle(mPageLoader.getCurTitle());
                bean.setNoteType(2);
                int sectionIndex[] = new int[4];
                sectionIndex[0] = mPageLoader.getCurChapterPos();
                sectionIndex[1] = leftTxtChar.getParagraphIndex();
                sectionIndex[2] = rightTxtChar.getParagraphIndex();
                sectionIndex[3] = mPageLoader.getCurTxtSize();
                bean.setSectionIndex(StringUtils.parseIntArrayToString(sectionIndex));
                textPop.dismiss();
                CommentActivity.start(ReadBookActivity.this, bean, REQ_COMMENT);
            }

            @Override
            public void onShare() {
                LogUtil.printD(TAG + "  onShare");
                Map<String, Object> map = new HashMap<>();
                // Shares the selected text as a digest, with share type AppConst.shareType[2] and
                // the book's id, name, cover and author.
                map.put("type", AppConst.shareType[2]);
                map.put("bookId", getBookInfo().getId());
                map.put("bookName", getBookInfo().getName());
                map.put("bookDigestContent", mSelectText);
                map.put("bookCover", getBookInfo().getCover());
                map.put("bookAuthor", getBookInfo().getAuthor());
                ShareRequest.share(map, ReadBookActivity.this);
                textPop.dismiss();
            }

            @Override
            public void onDelete(String markId) {
                LogUtil.printD(TAG + "  onDelete");
                // Deletes the tapped existing mark by its id through the presenter, which also
                // updates the drawer.
                mPresenter.delBookmark(markId, drawerView);
                textPop.dismiss();
            }

            @Override
            public void onComment(String markId) {
                LogUtil.printD(TAG + "  onComment");
                // Copies the found line's book, chapter, content, title and index into a new
                // note-type-2 bean for CommentActivity. If no line has that id, only the pop is
                // closed.
                BookCommentBean curBookCommentBean = BookMarkUtils.getLineById(markId, drawerView.getLines());
                textPop.dismiss();
                if (curBookCommentBean != null) {
                    BookCommentBean bean = new BookCommentBean();
                    bean.setBookId(curBookCommentBean.getBookId());
                    bean.setSectionChapterId(curBookCommentBean.getSectionChapterId());
                    bean.setSectionContent(curBookCommentBean.getSectionContent());
                    bean.setSectionTitle(curBookCommentBean.getSectionTitle());
                    bean.setNoteType(2);
                    bean.setSectionIndex(curBookCommentBean.getSectionIndex());
                    CommentActivity.start(ReadBookActivity.this, bean, REQ_COMMENT);
                }

            }

            @Override
            public void onCopy(String markId) {
                LogUtil.printD(TAG + "  onCopy");
                // Copies the stored content of the found line; an unknown id only closes the pop.
                BookCommentBean curBookCommentBean = BookMarkUtils.getLineById(markId, drawerView.getLines());
                if (curBookCommentBean != null) {
                    mPresenter.copyToClipboard(curBookCommentBean.getSectionContent());
                    ToastUtils.showToast("内容已经复制到剪贴板");
                }
                textPop.dismiss();
            }

            @Override
            public void onShare(String markId) {
                LogUtil.printD(TAG + "  onShare");
                // Shares the stored content of the found line rather than mSelectText, which
                // belongs to the current selection.
                BookCommentBean curBookCommentBean = BookMarkUtils.getLineById(markId, drawerView.getLines());
                if (curBookCommentBean != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", AppConst.shareType[2]);
                    map.put("bookId", getBookInfo().getId());
                    map.put("bookName", getBookInfo().getName());
                    map.put("bookDigestContent", curBookCommentBean.getSectionContent());
                    map.put("bookCover", getBookInfo().getCover());
                    map.put("bookAuthor", getBookInfo().getAuthor());
                    ShareRequest.share(map, ReadBookActivity.this);
                }
                textPop.dismiss();
            }
        });

    }

    private void initReadbgPop() {
        LogUtil.printD(TAG + "  initReadbgPop");
    }

    /**
     * initPageView runs first, so the loader exists before the drawer's chapter listener can call
     * it. Reading statistics start from the saved read index, or from a three-zero index when
     * there is none. The drawer then gets the book details and chapters, and the buy icon is
     * hidden once ChapterUtils.isAllBuy reports the whole book bought.
     */
    @Override
    public void startLoadingBook() {
        LogUtil.printD(TAG + "  startLoadingBook");
        initPageView();
        if (getBookInfo().getBookReadInfo() != null && !TextUtils.isEmpty(getBookInfo().getBookReadInfo().getIndex())) {
            StatisticsService.start(this, getBookInfo().getBookId(), getBookInfo().getBookReadInfo().getIndex(), false);
        } else {
            int index[] = new int[3];
            index[0] = 0;
            index[1] = 0;
            index[2] = 0;
            StatisticsService.start(this, getBookInfo().getBookId(), StringUtils.parseIntArrayToString(index), false);
        }
        if (getBookInfo() != null) {
            drawerView.setBookInfo(getBookInfo().getBookId(), getBookInfo().getCover(), getBookInfo().getName(), getBookInfo().getAuthor(), 0, StringUtils.parseTime(ReaderUtils.getReadTimeForBookInfo(getBookInfo())), getBookInfo().getChapterNum(), 0);
            drawerView.updateChapterInfo(getChapterInfoList());
            // Choosing a chapter in the drawer jumps to its first page.
            drawerView.setChapterListListener(index -> {
                if (mPageLoader != null) {
                    mPageLoader.skipToChapter(index, 0);
                }
            });
            if (ChapterUtils.isAllBuy(getBookInfo())) {
                buyTopImageView.setVisibility(View.INVISIBLE);
            } else {
                buyTopImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same statistics start as in startLoadingBook, but with the final flag true.
     */
    public void setStatisticsTurnPage() {
        LogUtil.printD(TAG + "  setStatisticsTurnPage");
        if (getBookInfo().getBookReadInfo() != null && !TextUtils.isEmpty(getBookInfo().getBookReadInfo().getIndex())) {
            StatisticsService.start(this, getBookInfo().getBookId(), getBookInfo().getBookReadInfo().getIndex(), true);
        } else {
            int index[] = new int[3];
            index[0] = 0;
            index[1] = 0;
            index[2] = 0;
            StatisticsService.start(this, getBookInfo().getBookId(), StringUtils.parseIntArrayToString(index), true);
        }
    }

    /**
     * Rebuilds the text drawable index after a colour change, redraws pages 0 and 1 of the view,
     * and re-applies the bars, whose colours depend on the background.
     */
    private void updateIndex() {
        LogUtil.printD(TAG + "  updateIndex");
        readBookControl.initTextDrawableIndex();
        pageView.drawPage(0);
        pageView.drawPage(1);
        initImmersionBar();
    }

    /**
     * Gets the loader from the page view, seeds it with the battery level and attaches the
     * listeners. It then calls refreshChapterList, which the listener below answers with
     * onCategoryFinish once the chapters arrive.
     */
    private void initPageView() {
        LogUtil.printD(TAG + "  initPageView");
        mPageLoader = pageView.getPageLoader(this);
        mPageLoader.updateBattery(BatteryUtil.getLevel(this));
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
            }

            @Override

            public void onPageChange(int chapterIndex, int pageIndex, int pageSize, long txtPos) {
                // The current position is written into the presenter's BookInfo. onPause,
                // onDestroy and buy() read the chapter position back from there.
                mPresenter.getBookInfo().setCurChapterPos(chapterIndex);
                mPresenter.getBookInfo().setCurPagePos(pageIndex);
                // 书签
                curBookMark = BookMarkUtils.isCurPageMark(chapterIndex, pageIndex, pageSize, txtPos, drawerView.getMarks());
                if (curBookMark != null) {
                    bookMarkImageView.setImageResource(R.mipmap.ic_book_mark);
                } else {
                    bookMarkImageView.setImageResource(R.mipmap.ic_reader_bookmark);
                }
            }

            @Override
            public void onCategoryFinish(List<ChapterInfo> chapters) {
                // Hands the loaded chapters to the presenter, which getChapterInfoList then
                // returns. The lookups by getCurChapterPos depend on this list.
                mPresenter.setChapterInfoList(chapters);
            }

            @Override
            public void onPageCountChange(int count) {
            }
        });

        // Runs only if BookMarkUtils.check accepts the current chapter. It deletes the current
        // mark if there is one; otherwise it saves a bookmark (note type 3) holding the page's
        // first line.
        bookMarkImageView.setOnClickListener(v -> {
            if (BookMarkUtils.check(this, getChapterInfoList().get(mPageLoader.getCurChapterPos()))) {
                if (curBookMark != null) {
                    mPresenter.delBookmark(curBookMark, drawerView);
                } else {
                    BookCommentBean bean = new BookCommentBean();
                    bean.setBookId(getBookInfo().getBookId() + "");
                    bean.setSectionChapterId(getChapterInfoList().get(mPageLoader.getCurChapterPos()).getId());
                    bean.setSectionContent(mPageLoader.getCurHeadLine());
                    bean.setSectionTitle(mPageLoader.getCurTitle());
                    bean.setNoteType(3);
                    int sectionIndex[] = new int[4];
                    sectionIndex[0] = mPageLoader.getCurChapterPos();
                    sectionIndex[1] = mPageLoader.getCurPagePos();
                    sectionIndex[2] = mPageLoader.getCurPageSize();
                    // The fourth index value is a percentage, truncated by the int cast. For
                    // example, page 4 of 10 gives 40, and page 2 of 3 gives 66.
                    sectionIndex[3] = (int) ((float) mPageLoader.getCurPagePos() / (float) mPageLoader.getCurPageSize() * 100f);
                    bean.setSectionIndex(StringUtils.parseIntArrayToString(sectionIndex));
                    mPresenter.saveBookmark(bean, drawerView);
                }
            }
        });

        // Touch callbacks from the page view. Every touch restarts the screen-off countdown, a tap
        // in the centre opens the menu, and the remaining callbacks come from the purchase area
        // drawn on locked chapters.
        pageView.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                screenOffTimerStart();
                LogUtil.printD("pageViewTouchListener:onTouch");
                return true;
            }

            @Override
            public void center() {
                LogUtil.printD("pageViewTouchListener:center");
                popMenuIn();
            }

            @Override
            public void buyClick() {
                LogUtil.printD("pageViewTouchListener:buyClick");
                ChapterInfo chapterInfo = getChapterInfoList().get(mPageLoader.getCurChapterPos());
                // If ReaderUtils.buyCheck passes, the loading dialog stays up until
                // flushCurChapter dismisses it in the purchase callback.
                if (ReaderUtils.buyCheck(ReadBookActivity.this, chapterInfo)) {
                    loadingDialog.show();
                    ChapterReq.buyChapter(getBookInfo().getBookId(), chapterInfo.getChapterNo(), autoBuyAndRent, autoRentOut, success -> {
                        flushCurChapter(chapterInfo, success);
                    });
                }
            }

            @Override
            public void rentClick() {
                LogUtil.printD("pageViewTouchListener:rentClick");
                final ChapterInfo chapterInfo = getChapterInfoList().get(mPageLoader.getCurChapterPos());
                loadingDialog.show();
                // When the rent check passes, the rent mode is 2 with auto buy-and-rent on and 0
                // otherwise. When it fails, a signed-in user sends a rent request instead if the
                // cash payment does not exceed the cash balance, and a guest is sent to sign in.
                // Either way the dialog is closed straight away on that path.
                if (ReaderUtils.rentCheck(ReadBookActivity.this, chapterInfo)) {
                    RentRequest.rentBook(chapterInfo.getBookId() + "", chapterInfo.getChapterNo(), autoBuyAndRent ? 2 : 0, autoRentOut, success -> {
                        flushCurChapter(chapterInfo, success);
                    });
                } else {
                    // For example, a payment of 30 with a balance of 50 sends the request; a
                    // payment of 60 with the same balance does nothing.
                    if (AppCache.getUserEntity() != null && DataKit.getInt(chapterInfo.getRealTenantOrder().getCashPaymentAmount()) <= DataKit.getInt(chapterInfo.getRealTenantOrder().getCashBeforeBalance())) {
                        Log.e("章节下载", "rentClick");
                        ChapterRequest.begRent(chapterInfo.getBookId(), chapterInfo.getChapterNo(), success -> {
                            loadingDialog.dismiss();
                            ToastUtils.showSingleToast("已求租");
                        });
                    } else if (AppCache.getUserEntity() == null) {
                        SignInActivity.start(ReadBookActivity.this);
                    }
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void autoRentOutClick() {
                LogUtil.printD("pageViewTouchListener:autoRentOutClick");
                if (mPageLoader != null) {
                    // Flips the auto rent-out flag and refreshes the chapter list, which redraws
                    // the purchase area with the new state.
                    autoRentOut = !autoRentOut;
                    mPageLoader.refreshChapterList();
                }
            }

            @Override
            public void buyHelpClick() {
                LogUtil.printD("pageViewTouchListener:buyHelpClick");
                // Without a level privilege, the help dialog shows the defaults of 20 and 100.
                // Otherwise both ratios are multiplied by 100 and truncated; a ratio of 0.5, for
                // example, gives 50.
                int levelValue = 20;
                int rentBonusPercent = 100;
                PurchaseInfo purchaseInfo = getChapterInfoList().get(mPageLoader.getCurChapterPos()).getRealPurchaseOrder();
                if (purchaseInfo != null && purchaseInfo.getLevelPrivilege() != null) {
                    levelValue = (int) (DataKit.getFloat(purchaseInfo.getLevelPrivilege().getTenantPriceRatio()) * 100);
                    rentBonusPercent = (int) (DataKit.getFloat(purchaseInfo.getLevelPrivilege().getRentProfitRatio()) * 100);
                }
                new RentDescDialog.Builder(ReadBookActivity.this).setDescParams(levelValue, rentBonusPercent).create().show();
            }

            @Override
            public void priceHelpClick() {
                LogUtil.printD("pageViewTouchListener:priceHelpClick");
                PurchaseInfo purchaseInfo = getChapterInfoList().get(mPageLoader.getCurChapterPos()).getRealPurchaseOrder();
                PurchaseInfo rentPurchaseInfo = getChapterInfoList().get(mPageLoader.getCurChapterPos()).getRealTenantOrder();

                // The fee starts at 1.2 and is replaced by the VIP fee deduction only when a VIP
                // privilege exists. Each amount stays 0 unless the purchase info has it.
                float fee = 1.2f;
                int cashPayment = 0;
                int cashBeforeBalance = 0, bonusPayment = 0, bonusPayPrice = 0;
                if (purchaseInfo != null) {
                    if (purchaseInfo.getVipPrivilege() != null) {
                        fee = DataKit.getFloat(purchaseInfo.getFeeDeductionVip());
                    }
                    if (purchaseInfo.getBonusDeductionAmount() != null) {
                        bonusPayPrice = DataKit.getInt(purchaseInfo.getBonusDeductionAmount());
                    }
                    if (purchaseInfo.getCashBeforeBalance() != null) {
                        cashBeforeBalance = DataKit.getInt(purchaseInfo.getCashBeforeBalance());
                    }
                    if (purchaseInfo.getBonusPaymentAmount() != null) {
                        bonusPayment = DataKit.getInt(purchaseInfo.getBonusPaymentAmount());
                    }
                    if (purchaseInfo.getCashPaymentAmount() != null) {
                        cashPayment = DataKit.getInt(purchaseInfo.getCashPaymentAmount());
                    }
                }

                // The red-packet deduction row is enabled only for a purchase order that carries a
                // VIP privilege.
                boolean enable = purchaseInfo != null && purchaseInfo.getVipPrivilege() != null;
                int rentBonusPrice = 0;
                int rentCashPrice = 0;
                if (rentPurchaseInfo != null) {
                    rentBonusPrice = DataKit.getInt(rentPurchaseInfo.getBonusDeductionAmount());
                    rentCashPrice = DataKit.getInt(rentPurchaseInfo.getCashPaymentAmount());
                }
                // The displayed prices are sums. For example, a cash payment of 80 plus a bonus
                // deduction of 20 shows a buy price of 100, and the rent price adds the rent
                // order's bonus deduction and cash payment the same way.
                new PriceDescDialog.Builder(ReadBookActivity.this)
                        .setBuyPay(cashPayment).setRentPay(rentPurchaseInfo != null ? DataKit.getInt(rentPurchaseInfo.getCashPaymentAmount()) : 0)
                        .setRentPrice(rentBonusPrice + rentCashPrice)
                        .setBuyPrice(cashPayment + bonusPayPrice)
                        .setCashBalance(cashBeforeBalance)
                        .setPurchaseInfo(purchaseInfo, REQ_GET_VIP)
                        .setRpDeduction(enable, bonusPayment, bonusPayPrice, fee)
                        .create().show();
            }

            @Override
            public void autoBuyAndRentClick() {
                LogUtil.printD("pageViewTouchListener:autoBuyAndRentClick");
                if (mPageLoader != null) {
                    // Flips the auto buy-and-rent flag and refreshes the chapter list so the
                    // change shows on the page.
                    autoBuyAndRent = !autoBuyAndRent;
                    mPageLoader.refreshChapterList();
                }
            }

            @Override
            public void lineClick(int number, int textTop, String id) {
                LogUtil.printD("pageViewTouchListener:lineClick");
                // The pop for a tapped existing mark goes 36dp above the mark's top. If that lands
                // above the screen and a selection exists, the selection's above-or-below rule is
                // used instead.
                int popY = textTop - ScreenUtils.dpToPxInt(36);
                // DELETE_LINE is the menu for an existing mark, whose id is set next. DRAW_LINE is
                // used for a fresh selection.
                textPop.setPopType(TextPop.DELETE_LINE);
                textPop.setId(id);
                if (popY < 0 && leftTxtChar != null) {
                    if (rightTxtChar.getTop() < ScreenUtils.dpToPxInt(60)) {
                        popY = rightTxtChar.getTop() + ScreenUtils.dpToPxInt(36);
                    } else {
                        popY = rightTxtChar.getTop() - ScreenUtils.dpToPxInt(36);
                    }
                }
                textPop.showAtLocation(flContent, Gravity.NO_GRAVITY, (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt(240)) / 2, popY);
                LogUtil.printD("textpop808");
            }
        });

        // Loads the chapter list, which starts the chain that ends in onCategoryFinish and the
        // first page.
        mPageLoader.refreshChapterList();
    }

    @Override
    protected void bindEvent() {
        LogUtil.printD(TAG + "  bindEvent");
        // Closes the menu, gives the drawer the reading percentage as a float ratio, and opens the
        // drawer. For example, chapter position 25 of 200 chapters gives 12.
        llCatalog.setOnClickListener(v -> {
            // 目录
            popMenuOut();
            float allChapter = getBookInfo().getChapterNum();
            float curChapter = mPageLoader.getCurChapterPos();
            drawerView.updateReadInfo((int) (curChapter / allChapter * 100), mPageLoader.getCurChapterPos());
            DrawerManager.getInstance().openDrawer();
        });
        llLight.setOnClickListener(v -> {
            // Each settings popup opens 60dp above the bottom plus the navigation bar height,
            // clearing the bottom menu, and checks its radio button.
            turnPageModePop.showAtLocation(flContent, Gravity.BOTTOM, 0, ScreenUtils.dpToPxInt(60) + ImmersionBar.getNavigationBarHeight(this));
            ivAdjust.setChecked(true);
        });
        llFont.setOnClickListener(v -> { // 设置背景色
            readColorPop.showAtLocation(flContent, Gravity.BOTTOM, 0, ScreenUtils.dpToPxInt(60) + ImmersionBar.getNavigationBarHeight(this));
            ivInterface.setChecked(true);
        });
        llSetting.setOnClickListener(v -> {
            fontPop.showAtLocation(flContent, Gravity.BOTTOM, 0, ScreenUtils.dpToPxInt(60) + ImmersionBar.getNavigationBarHeight(this));
            ivSetting.setChecked(true);
        });

    }

    /**
     * Shows the up arrow on the toolbar; onOptionsItemSelected finishes the activity when it is
     * pressed.
     */
    private void setupActionBar() {
        LogUtil.printD(TAG + "  setupActionBar");
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtil.printD(TAG + "  onOptionsItemSelected");
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Presenter callback after a save or delete. It keeps curBookMark and the icon in step, so the
     * next icon click takes the right branch.
     */
    @Override
    public void showBookMark(boolean isMark, BookCommentBean bookMarkInfo) {
        LogUtil.printD(TAG + "  showBookMark");
        curBookMark = bookMarkInfo;
        bookMarkImageView.setImageResource(isMark ? R.mipmap.ic_book_mark : R.mipmap.ic_reader_bookmark);
    }

    /**
     * Lets the presenter reload the chapter list; nothing happens before the loader exists.
     */
    @Override
    public void refreshChapterList() {
        LogUtil.printD(TAG + "  refreshChapterList");
        if (mPageLoader != null) {
            mPageLoader.refreshChapterList();
        }
    }

    /**
     * Only starts the exit animations. flMenu becomes INVISIBLE when the top animation ends, so it
     * still counts as visible while sliding out.
     */
    final void popMenuOut() {
        LogUtil.printD(TAG + "  popMenuOut");
        if (flMenu.getVisibility() == View.VISIBLE) {
            llMenuTop.startAnimation(menuTopOut);
            llMenuBottom.startAnimation(menuBottomOut);
        }
    }

    /**
     * The menu is made visible before its entry animations so they can be seen. Any snackbar is
     * hidden.
     */
    final void popMenuIn() {
        LogUtil.printD(TAG + "  popMenuIn");
        flMenu.setVisibility(View.VISIBLE);
        llMenuTop.startAnimation(menuTopIn);
        llMenuBottom.startAnimation(menuBottomIn);
        hideSnackBar();
    }

    @Override
    public void clearCurBookMark() {
        curBookMark = null;
        LogUtil.printD(TAG + "  clearCurBookMark");
    }

    /**
     * Both getters go to the presenter and return whatever it holds, so the chapter list is only
     * filled after onCategoryFinish.
     */
    public BookInfo getBookInfo() {
        LogUtil.printD(TAG + "  getBookInfo");
        return mPresenter.getBookInfo();
    }

    public List<ChapterInfo> getChapterInfoList() {
        LogUtil.printD(TAG + "  getChapterInfoList");
        return mPresenter.getChapterInfos();
    }

    /**
     * Only the menu key is routed by hand: a down event goes to onKeyDown and an up event to
     * onKeyUp. All other keys take the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        LogUtil.printD(TAG + "  dispatchKeyEvent");
        int keyCode = event.getKeyCode();
        boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return isDown ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The back key closes the loading dialog, unregisters the receiver, releases the page view and
     * stops statistics before finishing. The menu key toggles the menu. While the menu is hidden,
     * the volume keys turn pages only if key turning is enabled, and the space key always moves to
     * the next page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.printD(TAG + "  onKeyDown");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            if (batInfoReceiver != null) {
                batInfoReceiver.unregisterThis();// 移除时间电量广播
            }
            if (pageView != null) {
                pageView.releaseView();
            }
            // 统计
            if (getBookInfo() != null) {
                StatisticsService.stop(ReadBookActivity.this, getBookInfo().getBookId());
            }
            if (flMenu.getVisibility() == View.VISIBLE) {
                finish();
                return true;
            }
            finish();// 没有菜单 退出Activity
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (flMenu.getVisibility() == View.VISIBLE) {
                popMenuOut();
            } else {
                popMenuIn();
            }
            return true;
        } else if (flMenu.getVisibility() != View.VISIBLE
                && readBookControl.getCanKeyTurn(true)
                && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {//音量键下一页
            if (mPageLoader != null) {
                mPageLoader.skipToNextPage();
            }
            return true;
        } else if (flMenu.getVisibility() != View.VISIBLE
                && readBookControl.getCanKeyTurn(true)
                && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {//音量键上一页
            if (mPageLoader != null) {
                mPageLoader.skipToPrePage();
            }
            return true;
        } else if (flMenu.getVisibility() != View.VISIBLE
                && keyCode == KeyEvent.KEYCODE_SPACE) {// 空格键
            if (mPageLoader != null) {
                mPageLoader.skipToNextPage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Consumes the volume key-up under the same conditions as the page-turning key-down, so the
     * matching release never reaches the default volume handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtil.printD(TAG + "  onKeyUp");
        if (flMenu.getVisibility() != View.VISIBLE && readBookControl.getCanKeyTurn(true)
                && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.printD(TAG + "  onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Bars are re-applied first, because the screen that just closed may have changed them.
        initImmersionBar();
        // The chapter is reloaded here for any result code. The batch-purchase branch below
        // reloads only on RESULT_OK.
        if(requestCode == REQ_GET_VIP || requestCode == 0x110){
            clearTempChapterInfo();
            if (mPageLoader != null) {
                flushCurChapter(getChapterInfoList().get(mPageLoader.getCurChapterPos()), true);
            }
        }

        if (requestCode == REQ_BATCH_BUY && resultCode == Activity.RESULT_OK) {
            flushCurChapter(getChapterInfoList().get(mPageLoader.getCurChapterPos()), true);
        }

        if (requestCode == REQ_COMMENT && resultCode == Activity.RESULT_OK) {
            BookCommentBean bookCommentBean = (BookCommentBean) data.getSerializableExtra("comment");
            if (bookCommentBean != null) {
                mPresenter.saveBookmark(bookCommentBean, drawerView);
            }
        }
    }

    /**
     * Restarts the screen countdown. When updateBattery returns false with the current level, the
     * page is invalidated so it is redrawn.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onResume() {
        super.onResume();
        screenOffTimerStart();//屏幕常亮
        if (mPageLoader != null) {
            if (!mPageLoader.updateBattery(BatteryUtil.getLevel(this))) {
                pageView.invalidate();//重绘视图
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存阅读信息
        if (getBookInfo() != null && mPageLoader != null) {
            SettingPrefer.saveReadProgress("" + getBookInfo().getBookId(), getBookInfo().getCurChapterPos(), mPageLoader.getCurPagePos(), mPageLoader.getCurPagePos());
            StatisticsService.stop(ReadBookActivity.this, getBookInfo().getBookId());
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup mirrors the back key: the pending screen-off callback is removed and the
        // receiver unregistered if still registered. Progress is saved before closeBook and before
        // the loader is set to null.
        super.onDestroy();
        dismiss();
        mHandler.removeCallbacks(keepScreenRunnable);
        if (batInfoReceiver != null) {
            batInfoReceiver.unregisterThis();// 移除时间电量广播
        }
        if (mPageLoader != null) {
            SettingPrefer.saveReadProgress("" + getBookInfo().getBookId(), getBookInfo().getCurChapterPos(), mPageLoader.getCurPagePos(), mPageLoader.getCurPagePos());
            mPageLoader.closeBook();
            mPageLoader = null;
        }
        if (getBookInfo() != null) {
            StatisticsService.stop(ReadBookActivity.this, getBookInfo().getBookId());
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Called by ReaderColorPop after a background choice. It redraws with the new drawables,
     * applies the theme and closes the popup. If isNightTheme still differs from isDark
     * afterwards, it redraws again and closes the menu 500 ms later.
     */
    @Override
    public void bgChange(boolean isDark) {
        updateIndex();
        setNightTheme(isDark);
        readColorPop.dismiss();
        if (isDark != isNightTheme()) {
            new Handler().postDelayed(() -> {
                updateIndex();
                popMenuOut();
            }, 500);
        }
    }

    @OnClick(R.id.reader_buy_icon)
    void buy() {
        // A guest is sent to sign in. Otherwise the book's fee type chooses which purchase screen
        // opens; other fee types do nothing.
        if (AppCache.getUserEntity() == null) {
            SignInActivity.start(getContext());
        } else if (getBookInfo().getFeeType().equalsIgnoreCase("2002")) {// 按章购买
            // Uses the chapter at the position that onPageChange last stored in BookInfo.
            ChapterBuyActivity.start((Activity) getContext(), getBookInfo(), getChapterInfoList().get(getBookInfo().getCurChapterPos()), REQ_BATCH_BUY);
        } else if (getBookInfo().getFeeType().equalsIgnoreCase("2001")) {// 整本购买
            CompletelyBuyActivity.start((Activity) getContext(), getBookInfo(), REQ_BATCH_BUY);
        }
    }

    /**
     * Shows the loading dialog and requests a share template (type AppConst.shareType[0]) for the
     * book. On success, the returned id is stored as the latest share and a ShareDialog opens. The
     * dialog is dismissed on both success and failure.
     */
    @OnClick(R.id.tv_share)
    void share() {
        loadingDialog.show();
        new HttpRequest<ShareTemplateEntity>() {
            @Override
            public String createJson() {
                Map<String, Object> map = new HashMap<>();
                map.put("type", AppConst.shareType[0]);
                map.put("bookId", getBookInfo().getId());
                map.put("bookName", getBookInfo().getName());
                map.put("bookSummary", getBookInfo().getSummary());
                map.put("bookCover", getBookInfo().getCover());
                return new Gson().toJson(map);
            }

            @Override
            protected void onSuccess(ShareTemplateEntity entity) {
                ReadBookActivity.this.dismiss();

                String shareId = String.valueOf(entity.getData().getId());
                UserPrefer.setShareId(shareId);// 保存本次分享

                ShareTemplateEntity.DataBean dataBean = entity.getData();
                new ShareDialog((Activity) ReadBookActivity.this.getContext(), dataBean.getTitle(), dataBean.getContent(), dataBean.getUrl(), dataBean.getPicture()).show();
            }

            @Override
            protected void onFail(int code, String msg, BaseEntity entity) {
                super.onFail(code, msg, entity);
                ReadBookActivity.this.dismiss();
            }
        }.start(HomeService.class, "queryShareTemplate");
    }

    /**
     * 取消加载dialog
     */
    public void dismiss() {
        // Does nothing when the dialog was never created or is not showing, so any path may call
        // it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows the loading dialog only when the current chapter lacks authority according to
     * ChapterUtils.
     */
    public void showDialog() {
        if (!ChapterUtils.hasAuthority(getChapterInfoList().get(mPageLoader.getCurChapterPos()))) {
            loadingDialog.show();
        }
    }


    /**
     * Accessors for the auto flags, the auto-check flag and the drawer's lines. None of these
     * values is persisted here, so a new reader starts with every flag false.
     */
    public boolean getBuyAndRent() {
        return autoBuyAndRent;
    }

    public boolean getAutoRentOut() {
        return autoRentOut;
    }

    public void setAutoRentOut(boolean state) {
        autoRentOut = state;
    }

    public void setAutoBuyAndRent(boolean state) {
        autoBuyAndRent = state;
    }

    public boolean isAutoCheck() {
        return isGetAutoCheck;
    }

    public void setIsAutoCheck(boolean state) {
        isGetAutoCheck = state;
    }

    public List<BookCommentBean> getLines() {
        return drawerView.getLines();
    }

    /**
     * Always closes the loading dialog first; a failed purchase ends with a toast. On success it
     * loads the chapter whose list position equals chapterNo (chapterNo 5 takes the sixth entry).
     * The content is stored under "name-bookId" and the loader is refreshed so the now-unlocked
     * text appears.
     */
    public void flushCurChapter(final ChapterInfo chapterInfo, boolean buySuc) {
        dismiss();
        if (!buySuc) {
            ToastUtils.showSingleToast("购买失败，请稍后重试");
            return;
        }
        Log.e("章节下载", "flushCurChapter");
        ChapterRequest.chapterInfo(getChapterInfoList().get((int) chapterInfo.getChapterNo()).getId(), info -> {
            if (info != null) {
                clearTempChapterInfo();
                BookshelfHelp.saveChapterInfo(getBookInfo().getName() + "-" + getBookInfo().getBookId(), info.getChapterNo(), info.getTitle(), info.getContent());
                if (mPageLoader != null) {
                    mPageLoader.refreshChapterList();
                }
            } else {
                ToastUtils.showSingleToast("加载内容失败，请稍后再试");
            }
        });
    }

    /**
     * Jumps to a chapter by its id; callers are ignored until the loader exists.
     */
    public void skipToChapter(String chapterId) {
        if (mPageLoader != null) {
            mPageLoader.skipToChapter(chapterId);
        }
    }

    /**
     * Closes the text menu if it is open.
     */
    public void releaseTxtPop() {
        if (textPop != null && textPop.isShowing()) {
            textPop.dismiss();
        }
    }


    public ChapterInfo getTmpChatperInfo() {
        return tmpChapterInfo;
    }

    public void clearTempChapterInfo() {
        tmpChapterInfo = null;
    }

    /**
     * Receives clock ticks, battery changes and the "ACTION_SING_IN" broadcast. It reaches the
     * activity's loader and page view directly, which is why most branches check the loader first.
     */
    class ThisBatInfoReceiver extends BroadcastReceiver {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            // After sign-in, the current chapter's content is fetched again, since access may
            // differ for a signed-in user, then saved under the same "name-bookId" key and shown
            // by refreshing the loader.
            if ("ACTION_SING_IN".equals(intent.getAction())) {//登录成功发的广播
                if (mPageLoader != null) {
                    Log.e("章节下载", "时间和电量广播");
                    ChapterRequest.chapterInfo(getChapterInfoList().get(mPageLoader.getCurChapterPos()).getId(), info -> {
                        if (info != null) {
                            BookshelfHelp.saveChapterInfo(outerActivity().getBookInfo().getName() + "-" + outerActivity().getBookInfo().getBookId(), info.getChapterNo(), info.getTitle(), info.getContent());
                            outerActivity().mPageLoader.refreshChapterList();
                        } else {
                            ToastUtils.showSingleToast("加载内容失败，请稍后再试");
                        }
                    });
                }
            } else if (mPageLoader != null && (Intent.ACTION_TIME_TICK.equals(intent.getAction()) || Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction()))) {
                // A clock tick always redraws the page. A battery change redraws it only when
                // updateBattery returns false.
                if (!mPageLoader.updateBattery(BatteryUtil.getLevel(context)) || Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                    pageView.invalidate();
                }
            }
        }

        /**
         * Registers the batInfoReceiver field rather than this instance, so the field must already
         * be assigned, as bindView does before calling this.
         */
        public void registerThis() {
            // 时间广播
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction("ACTION_SING_IN");
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batInfoReceiver, filter);
        }

        /**
         * Setting the field to null after unregistering is what keeps the back key and onDestroy
         * from unregistering twice.
         */
        public void unregisterThis() {
            unregisterReceiver(batInfoReceiver);// 移除时间电量广播
            batInfoReceiver = null;
        }

        /**
         * Gives the lambdas inside onReceive a named reference to the enclosing activity.
         */
        private ReadBookActivity outerActivity() {
            return ReadBookActivity.this;
        }
    }
}
