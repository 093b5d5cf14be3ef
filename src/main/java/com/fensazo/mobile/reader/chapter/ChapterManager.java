/*
 * Keeps, as a singleton, the chapter list of the current book and the index of the chapter being
 * read. Next and drag moves change that index only after ChapterUtils.hasAuthority approves the
 * target chapter for BookInfoManager's book; otherwise they open sign-in or a purchase screen.
 * Each move passes the chapter to the OnChapterClickListener and then the index to the
 * ChapterChangeListener, which also hears of catalog replacement and refreshed chapter info.
 * setChapterList has to run before navigation, since every index is read from the list.
 * flushChapterInfo then reloads entries from the network in windows of 20 around the current
 * chapter.
 */
package com.fensazo.mobile.reader.chapter;

import android.app.Activity;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.common.utils.ToastUtils;
import com.fensazo.mobile.reader.BuyChapterActivity;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.utils.ChapterUtils;
import com.fensazo.mobile.view.login.activity.SignInActivity;
import com.fensazo.mobile.view.person.activity.buy.CompletelyBuyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读章节管理
 */
public class ChapterManager {

    //所有章节的id，标题，章节号
    private List<ChapterInfo> mChapterList;

    /**
     * Counts the loaded list, not the book's own chapterNum.
     */
    public int getTotalChapterNum() {
        return mChapterList.size();
    }

    private int totalChapterNum = 0;

    //当前章节
    private int currentChapter = 0;

    //单例模式
    private static ChapterManager instance;
    private ChapterManager() {
        mChapterList = new ArrayList<>();
    }

    public static ChapterManager getInstance() {
        if (instance == null) {
            instance = new ChapterManager();
        }
        return instance;
    }

    /**
     * -------------------------------------------------------章节一些操作--------------------------------------------------------------------
     */
    private OnChapterInfoListener mOnChapterInfoListener;

    public void setChapterInfoListener(OnChapterInfoListener onChapterInfoListener) {
        mOnChapterInfoListener = onChapterInfoListener;
    }

    public void setOnChapterInfo(ChapterInfo bean) {
        if (mOnChapterInfoListener != null) {
            mOnChapterInfoListener.callback(bean);
        }
    }

    public void setAccountChange() {
        if (mOnChapterInfoListener != null) {
            mOnChapterInfoListener.onAccountChange();
        }
    }

    // 初始化章节目录
    public void setChapterList(List<ChapterInfo> chapterList) {
        // Refills the same list object rather than swapping it, so lists handed out by
        // getChapterList stay current; onBookChange fires only after the copy is done.
        mChapterList.clear();
        mChapterList.addAll(chapterList);
        if (mChapterChangeListener != null) {
            mChapterChangeListener.onBookChange();
        }
    }

    /**
     * The live list is returned, so edits by callers change this manager's catalog.
     */
    public List<ChapterInfo> getChapterList() {
        return mChapterList;
    }

    //目录章节变化监听 和目录点击监听
    private ChapterChangeListener mChapterChangeListener;

    public void setChapterChangeListener(ChapterChangeListener chapterChangeListener) {
        mChapterChangeListener = chapterChangeListener;
    }

    private OnChapterClickListener mOnChapterClickListener;

    public void setOnChapterClickListener(OnChapterClickListener chapterClickListener) {
        mOnChapterClickListener = chapterClickListener;
    }

    public void setChapterClick(ChapterInfo bean, int position) {
        if (mOnChapterClickListener != null) {
            mOnChapterClickListener.onClick(bean, position);
        }
    }


    //获取当前章节
    public int getCurrentChapter() {
        return currentChapter;
    }

    //获取当前章节标题
    public String getCurrentChapterTitle() {
        // Throws IndexOutOfBoundsException when the list is empty or the index lies past its end.
        return mChapterList.get(currentChapter).getTitle();
    }

    /**
     * 设置当前章节
     * @param currentChapter 当前章节下标
     */
    public void setCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
        // Unlike justSetCurrentChapter, this notifies onChapterChange; neither one calls the click
        // listener.
        setChapterListener(currentChapter);
    }

    public void justSetCurrentChapter(int currentChapter) {
        this.currentChapter = currentChapter;
    }

    /**
     * 下一章
     */
    public void setNextChapter(Activity activity) {
        // A next chapter exists only when size exceeds current + 1: with 10 chapters and index 9,
        // the toast is shown.
        if (mChapterList.size() > currentChapter + 1) {
            //有权限则切换章节，否则登录或购买
            if (ChapterUtils.hasAuthority(BookInfoManager.getInstance().getBookInfo(), mChapterList.get(currentChapter + 1))) {
                // The index moves only after access is granted, so a sign-in or purchase leaves
                // the reader on the current chapter.
                currentChapter++;
                setChapterClick(mChapterList.get(currentChapter), currentChapter);
                setChapterListener(currentChapter);
            } else {
                if (AppCache.getUserEntity() == null) {
                    SignInActivity.start(activity);
                } else {
                    // The fee type picks the screen: "2002" opens the single-chapter purchase for
                    // the next chapter, "2001" opens whole-book purchase with REQ_BUY_BOOK, and
                    // any other value opens nothing.
                    if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2002")) {
                        BuyChapterActivity.start(activity, mChapterList.get(currentChapter + 1).getId(), mChapterList.get(currentChapter + 1).getTitle(), mChapterList.get(currentChapter + 1).getChapterNo(), BookInfoManager.getInstance().getBookInfo());
                    } else if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2001")) {
                        CompletelyBuyActivity.start(activity, BookInfoManager.getInstance().getBookInfo(), REQ_BUY_BOOK);
                    }
                }
            }
        } else {
            ToastUtils.showSingleToast("没有下一章了");
        }
    }

    /**
     * Request code handed to CompletelyBuyActivity.start by both the next-chapter and drag paths.
     */
    public static final int REQ_BUY_BOOK = 17;

    /**
     * 上一章
     */
    public void setPreviousChapter() {
        // Going back skips the access check that forward moves make.
        if (currentChapter > 0) {
            currentChapter--;
            setChapterClick(mChapterList.get(currentChapter), currentChapter);
            setChapterListener(currentChapter);
        } else {
            ToastUtils.showSingleToast("没有上一章了");
        }
    }

    /**
     * 拖动设置进度
     * @param process 进度 参数
     */
    public void setProcess(int process, Activity activity) {
        //拖动进度
        double currentPro = 0;
        if (mChapterList != null && mChapterList.size() != 0) {
            // Maps a 0–100 percentage to an index by rounding process/100 × size: 50 with 30
            // chapters gives 15, and 99 gives 29.7, which rounds to 30.
            currentPro = Math.round(process*1.0/100*(mChapterList.size()*1.0));
        }
        if (mChapterList == null || mChapterList.isEmpty()) {
            return;
        }
        int index = (int) currentPro;
        //到末尾防止越界
        if (index == mChapterList.size()) {
            index = mChapterList.size() - 1;
        }

        // Same access and purchase flow as setNextChapter, applied to the dragged-to chapter.
        if (ChapterUtils.hasAuthority(BookInfoManager.getInstance().getBookInfo(), mChapterList.get(index))) {
            currentChapter = index;
            setChapterClick(mChapterList.get(currentChapter), currentChapter);
            setChapterListener(currentChapter);
        } else {
            if (AppCache.getUserEntity() == null) {
                SignInActivity.start(activity);
            } else {
                if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2002") ) {
                    BuyChapterActivity.start(activity, mChapterList.get(index).getId(), mChapterList.get(index).getTitle(), mChapterList.get(index).getChapterNo(), BookInfoManager.getInstance().getBookInfo());
                } else if (BookInfoManager.getInstance().getBookInfo().getFeeType().equalsIgnoreCase("2001")) {
                    CompletelyBuyActivity.start(activity, BookInfoManager.getInstance().getBookInfo(), REQ_BUY_BOOK);
                }
            }
        }
    }

    //通知章节变化监听
    private void setChapterListener(int chapter) {
        if (mChapterChangeListener != null) {
            mChapterChangeListener.onChapterChange(chapter);
        }
    }

    /**
     * 获取当前章节的百分比
     * @return 百分比
     */
    public double getProcess() {
        double currentPro = 0;
        if (mChapterList != null && mChapterList.size() != 0) {
            // Inverse of setProcess: index 15 of 30 gives 0.5. The last chapter gives (size -
            // 1)/size, never 1.0, and an empty list gives 0.
            currentPro = (currentChapter * 1.0) / (mChapterList.size() * 1.0);
        }
        return currentPro;
    }

    /**
     * 从网络更新本地章节信息
     */
    public void flushChapterInfo() {

        // The forward refresh is skipped on the last chapter and the backward refresh on the
        // first.
        if (currentChapter != mChapterList.size() - 1) {
            flushAfterCurChatper(currentChapter, mChapterList.size());
        }

        if (currentChapter != 0) {
            flushBeforeCurChapter(currentChapter - 1);
        }

    }

    //获取当前章节之后的所有章节点 每次获取pageSize 20张
    private void flushAfterCurChatper(int idx, int maxIdx) {
        // Each page is written into the list at its chapter number, so chapterNo must be a valid
        // list index.
        ChapterRequest.chapterList(BookInfoManager.getInstance().getBookId(), 1, 20, 1, idx, maxIdx,(list)->{
            if (list != null && !list.isEmpty()) {
                for (ChapterInfo info: list) {
                    mChapterList.set(info.getChapterNo(), info);
                }

                mChapterChangeListener.onChapterInfoChange();
            }

            // The next window is requested only from inside this callback, so pages load one after
            // another. With idx 5 and maxIdx 50, requests start at 5, 25, 45 and 65, and the chain
            // ends after the first start at or past maxIdx.
            if (maxIdx > idx) {
                flushAfterCurChatper(idx + 20, maxIdx);
            }
        });
    }

    //获取当前章节之前的所有章节点 每次20张
    private void flushBeforeCurChapter(int idx) {
        // Walks backward in windows of up to 20, and each window's start becomes the next one's
        // end. From 44 it asks for 24–44, then 4–24, then 0–4, and it stops once a window starts
        // at 0.
        int tmp = idx - 20;
        if (tmp <= 0) {
            tmp = 0;
        }
        int start = tmp;
        ChapterRequest.chapterList(BookInfoManager.getInstance().getBookId(), 1, 20, 1, tmp, idx,(list)->{
            if (list != null && !list.isEmpty()) {
                for (ChapterInfo info: list) {
                    mChapterList.set(info.getChapterNo(), info);
                }

                mChapterChangeListener.onChapterInfoChange();
            }

            if (start != 0) {
                flushBeforeCurChapter(start);
            }
        });

    }
}
