/*
 * Shows a book page by page inside a FrameLayout. A NewPageFactory holds the reading position and
 * supplies page text, and this class keeps a single MagnifierTextView plus a title view and a
 * bottom percentage view on screen. init must run before anything else that touches the views: it
 * opens the book at a saved or given chapter and builds the views. Every page change, whether from
 * a touch callback, a chapter jump, a font change or a position restore, removes the current text
 * view, builds a new one from the factory's text and adds it back. Touch turns slide the old view
 * out by plus or minus the screen width, and the other paths use a zero offset.
 */
package com.fensazo.mobile.reader.widget.readview;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.common.log.MyLog;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.ThemeUtils;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.reader.widget.text.MagnifierTextView;
import com.fensazo.mobile.reader.widget.text.TextViewCreator;
import com.fensazo.mobile.reader.widget.text.TextViewTouchListener;
import com.fensazo.mobile.reader.widget.text.TitleViewCreator;

import java.nio.MappedByteBuffer;
import java.util.List;

public class TextPageManager implements TextViewTouchListener {
    private final String TAG = getClass().getSimpleName();
    private MagnifierTextView mMagnifierTextView;
    private NewPageFactory mNewPageFactory;
    private FrameLayout mFrameLayout;
    private TitleViewCreator mTitleViewCreator;
    private TextViewCreator mTextViewCreator;
    /**
     * Set after the try block, so an exception inside init still marks it prepared and blocks a
     * second attempt. A failed openBook returns before this flag is set, so init can be called
     * again.
     */
    private boolean isPrepared = false;

    private OnReadStateChangeListener mOnReadStateChangeListener;

    /**
     * Cleared only between building a new page view and adding it. The four page-turn handlers
     * return early while it is false.
     */
    private boolean isRemoveFinish = true;

    private Context mContext;

    private ObjectAnimator leftDisAnim;
    private ObjectAnimator leftAnim;
    private ObjectAnimator rightDisAnim;
    private ObjectAnimator rightAnim;

    private String mBookId;

    /**
     * One shared transition, reinstalled on the container by every page-turn handler. setTextSize
     * and setPosition detach it and leave it detached until the next turn.
     */
    private LayoutTransition transition;


    private Animator appearAnim;

    private Animator disappearAnim;

    /**
     * Only builds helpers here; no views exist until init receives the container. The listener is
     * also handed to the factory so it can report read state directly.
     */
    public TextPageManager(Context context, String bookId, List<ChapterInfo> chapters, OnReadStateChangeListener onReadStateChangeListener) {
        mContext = context;
        mBookId = bookId;
        mOnReadStateChangeListener = onReadStateChangeListener;
        mNewPageFactory = new NewPageFactory(bookId,chapters);
        mNewPageFactory.setOnReadStateChangeListener(mOnReadStateChangeListener);
        mTextViewCreator = new TextViewCreator();
        transition = new LayoutTransition();
    }

    /**
     * 初始化，chapter 为 -1 时从上次阅读位置打开
     */
    public synchronized void init(FrameLayout frameLayout, int chapter) {
        mFrameLayout = frameLayout;
        // The whole body runs at most once per instance unless the book fails to open.
        if (!isPrepared) {
            try {
                if (chapter == -1) {
                    // The saved progress array is read as [chapter, startPos, endPos], matching
                    // the log line below.
                    int[] bookStatu = SettingPrefer.getReadProgress(mBookId);
                    int openResult = mNewPageFactory.openBook(bookStatu[0], new int[]{bookStatu[1], bookStatu[2]});
                    // A zero result from openBook is the failure case: the listener is told which
                    // chapter failed and no views are built.
                    if (openResult == 0) {
                        mOnReadStateChangeListener.onLoadChapterFailure(bookStatu[0]);
                        return;
                    }
                    MyLog.i("上次阅读位置：chapter=" + bookStatu[0] + " startPos=" + bookStatu[1] + " endPos=" + bookStatu[2]);
                } else {
                    // An explicit chapter always opens at offsets {0, 0}, the chapter's start.
                    int openResult = mNewPageFactory.openBook(chapter, new int[]{0, 0});
                    if (openResult == 0) {
                        mOnReadStateChangeListener.onLoadChapterFailure(chapter);
                        return;
                    }
                }

                // The creator is given this object as its touch listener before the first view is
                // made, so the callbacks below reach this class.
                mTextViewCreator.init(this);
                mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPageText(), mNewPageFactory.getTextFont());
                mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);

                mTitleViewCreator = new TitleViewCreator();
                mTitleViewCreator.createTitleView(mContext);
                mTitleViewCreator.createBottomTextView(mContext);
                mTitleViewCreator.setBottomText(mNewPageFactory.getPercent() + "%");
                mTitleViewCreator.setText(mNewPageFactory.getCurrentTitle());

                // Added after the text view, so the title and footer sit above it in z-order until
                // a page swap adds a new text view on top.
                mFrameLayout.addView(mTitleViewCreator.getTextView());
                mFrameLayout.addView(mTitleViewCreator.getBottomTextView());

            } catch (Exception e) {
                e.printStackTrace();
            }
            isPrepared = true;
        }
    }

    public void jumpToChapter(int chapter){
        // The openBook result is not checked here, and the old page is removed with offset 0, so
        // there is no slide.
        mNewPageFactory.openBook(chapter, new int[]{0, 0});

        mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, 0);
        mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPage(), mNewPageFactory.getTextFont());
        isRemoveFinish = false;
        mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
        isRemoveFinish = true;
    }

    public void setTitle() {
        // Before init the title creator is null, so this and setFoot do nothing.
        if (mTitleViewCreator != null)
            mTitleViewCreator.setText(mNewPageFactory.getCurrentTitle());
    }

    public void setFoot() {
        if (mTitleViewCreator != null)
            mTitleViewCreator.setBottomText(mNewPageFactory.getPercent() + "%");
    }

    private void setBottomView() {
        // A freshly added page view lands above the footer. Bringing the footer forward keeps the
        // percentage visible.
        mTitleViewCreator.getBottomTextView().bringToFront();
    }

    @Override
    public void onCenterClick() {
        if (mOnReadStateChangeListener != null) {
            mOnReadStateChangeListener.onCenterClick();
        }
    }


    @Override
    public void onTurnPageNext() {
        MyLog.i("onTurnPageNext");
        // The transition is detached and reattached before the isRemoveFinish check, so even a
        // rejected turn resets it.
        mFrameLayout.setLayoutTransition(null);
        setAnimation();
        mFrameLayout.setLayoutTransition(transition);
        if (!isRemoveFinish) return;
        // Checking hasNextPage first keeps the factory from being asked for a page past the end.
        // At the end the user only sees a toast.
        if (mNewPageFactory.hasNextPage()) {
            // A negative offset sends the outgoing page left for a forward turn. For example, a
            // 1080 px wide screen gives -1080.
            mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, -ScreenUtils.getScreenWidth());
            mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPage(), mNewPageFactory.getTextFont());
            isRemoveFinish = false;
            mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
            // 确保底部文字显示在阅读界面之上
            setBottomView();
            isRemoveFinish = true;
        } else {
            ToastUtils.showSingleToast("没有下一页了");
        }
    }

    @Override
    public void onTurnPagePre() {
        MyLog.i("onTurnPagePre");
        mFrameLayout.setLayoutTransition(null);
        setLeftAnim();
        mFrameLayout.setLayoutTransition(transition);
        if (!isRemoveFinish) return;
        if (mNewPageFactory.hasPrePage()) {
            // A backward turn uses the positive width, so the outgoing page moves right.
            mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, ScreenUtils.getScreenWidth());
            mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getPrePage(), mNewPageFactory.getTextFont());
            isRemoveFinish = false;
            mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
            // 确保底部文字显示在阅读界面之上
            setBottomView();
            isRemoveFinish = true;
        } else {
            ToastUtils.showSingleToast("没有上一页了");
        }
    }


    @Override
    public void onLeftClick() {
        MyLog.i("onLeftClick");
        mFrameLayout.setLayoutTransition(null);
        setLeftAnim();
        mFrameLayout.setLayoutTransition(transition);
        if (!isRemoveFinish) return;
        if (mNewPageFactory.hasPrePage()) {
            mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, ScreenUtils.getScreenWidth());
            mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getPrePage(), mNewPageFactory.getTextFont());
            isRemoveFinish = false;
            mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
            // 确保底部文字显示在阅读界面之上
            setBottomView();
            isRemoveFinish = true;
        } else {
            ToastUtils.showSingleToast("没有上一页了");
        }
    }

    @Override
    public void onRightClick() {
        MyLog.i("onRightClick");
        mFrameLayout.setLayoutTransition(null);
        setAnimation();
        mFrameLayout.setLayoutTransition(transition);
        if (!isRemoveFinish) return;
        if (mNewPageFactory.hasNextPage()) {
            mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, -ScreenUtils.getScreenWidth());
            mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPage(), mNewPageFactory.getTextFont());
            isRemoveFinish = false;
            mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
            setBottomView();
            isRemoveFinish = true;
        } else {
            ToastUtils.showSingleToast("没有下一页了");
        }
    }

    public void setTextSize(int textSize) {
        mFrameLayout.setLayoutTransition(null);
        // The factory gets the new size before the page is rebuilt, so getNextPage returns text
        // laid out for it.
        mNewPageFactory.setTextFont(textSize);
        mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, 0);
        mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPage(), mNewPageFactory.getTextFont());
        isRemoveFinish = false;
        mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
        isRemoveFinish = true;
        // The size is applied in raw pixels, so 48 means 48 px regardless of screen density. The
        // same value is then saved as the font preference.
        mMagnifierTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        SettingPrefer.saveFontSize(textSize);
    }

    public void setTheme(int theme) {
        // The text colour is used as a colour value, while the theme colour is a resource id
        // resolved through the context. Needs init to have run, because it touches the page view
        // and the title creator without null checks.
        int textColor = ThemeUtils.getTextColor(theme);
        int backgroundColor = mContext.getResources().getColor(ThemeUtils.getThemeColor(theme));
        mMagnifierTextView.setTextColor(textColor);
        mMagnifierTextView.setBackgroundColor(backgroundColor);
        mTitleViewCreator.setTextColor(textColor);
        mFrameLayout.setBackgroundColor(backgroundColor);
    }

    private void setAnimation() {
    }

    private void setLeftAnim() {
    }


    public boolean hasMark(int begin, int end) {
        // Passes the begin/end character range to the factory, which decides whether a bookmark
        // covers it.
        return mNewPageFactory.hasMark(begin, end);
    }

    public int[] getReadPos() {
        // Returns the same factory position as getPosition below.
        return mNewPageFactory.getPosition();
    }

    public String getHeadLine() {
        return mNewPageFactory.getBookMarkStr();
    }

    /**
     * Expects the same [chapter, startPos, endPos] layout as the saved progress in init.
     */
    public void setPosition(int[] bookStatu) {
        mFrameLayout.setLayoutTransition(null);
        int openResult = mNewPageFactory.openBook(bookStatu[0], new int[]{bookStatu[1], bookStatu[2]});
        MyLog.i("上次阅读位置：chapter=" + bookStatu[0] + " startPos=" + bookStatu[1] + " endPos=" + bookStatu[2]);
        // On failure the listener is notified and the page already on screen stays as it was.
        if (openResult == 0) {
            mOnReadStateChangeListener.onLoadChapterFailure(bookStatu[0]);
            return;
        }
        mTextViewCreator.removeMagnifierTextView(mFrameLayout, mMagnifierTextView, 0);
        // Uses getNextPageText like init, not getNextPage as the page-turn handlers do.
        mMagnifierTextView = mTextViewCreator.createMagnifierTextView(mContext, mNewPageFactory.getNextPageText(), mNewPageFactory.getTextFont());
        isRemoveFinish = false;
        mTextViewCreator.addMagnifierTextView(mFrameLayout, mMagnifierTextView, this);
        isRemoveFinish = true;
    }

    public int[] getPosition() {
        return mNewPageFactory.getPosition();
    }


    public boolean getIsPrepared() {
        // True after the first init that got past openBook, even if building the views then threw.
        return isPrepared;
    }

    public int getCurEndPos() {
        return mNewPageFactory.getCurEndPos();
    }

    public int getCurBeginPos() {
        return mNewPageFactory.getCurBeginPos();
    }

    public String getBookId() {
        return mNewPageFactory.getBookId();
    }

    public int getCurChapter() {
        return mNewPageFactory.getCurrentChapter();
    }

    public MappedByteBuffer getMbBuff() {
        // Hands out the factory's mapped buffer, not a separate copy made here.
        return mNewPageFactory.getMbBuff();
    }

    public int getPercent() {
        return mNewPageFactory.getPercent();
    }

}
