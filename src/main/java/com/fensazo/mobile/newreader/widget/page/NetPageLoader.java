/*
 * Loads PageLoader's chapters for a book read over the network. refreshChapterList fetches the
 * catalog and hands a non-empty one to the page change listener. It then jumps to the book's saved
 * position on the first call and to the current position afterwards. loadChapter resolves a
 * chapter by trying, in order, a missing-entry error, the rights check, two disk caches, and
 * finally a server request whose content is also saved. For a locked chapter, prepareLockPage gets
 * purchase then rent prices, reusing any already stored on the ChapterInfo, before building the
 * lock view. Each asynchronous callback checks isClose first and drops its result once the loader
 * is closed.
 */
package com.fensazo.mobile.newreader.widget.page;

import android.text.TextUtils;
import android.view.View;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.file.CacheManager;
import com.fensazo.mobile.common.utils.DataKit;
import com.fensazo.mobile.common.utils.FileUtils;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.ReadBookActivity;
import com.fensazo.mobile.newreader.bean.ChapterReq;
import com.fensazo.mobile.newreader.utils.BookshelfHelp;
import com.fensazo.mobile.newreader.utils.ReaderUtils;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.entity.RentRequest;
import com.fensazo.mobile.reader.utils.ChapterUtils;

import java.io.File;

/**
 * 网络书的分页加载：目录来自服务器（经阅读页的 presenter 保存），
 * 正文先读缓存（BookshelfHelp，其次是下载服务的 CacheManager），没有时向服务器取并缓存。
 * 没有阅读权限的章节显示购买/租阅页。
 */
public class NetPageLoader extends PageLoader {

    /**
     * Cleared by the first catalog response, so only that one restores the chapter and page saved
     * in the book info.
     */
    private boolean isFirstOpen = true;

    public NetPageLoader(PageView pageView, ReadBookActivity activity) {
        super(pageView, activity);
    }

    /**
     * 重新取目录（购买、租阅、开关自动购买后章节权限会变），再重新打开当前章节。
     * 第一次打开时从书籍信息里保存的章节和页开始。
     */
    public void refreshChapterList() {
        final BookInfo bookInfo = mActivity.getBookInfo();
        ChapterRequest.chapterList(bookInfo.getBookId() + "", 0, bookInfo.getChapterNum(), 1, 0, 0, list -> {
            // A closed loader ignores late responses, so neither the listener call nor the page
            // jump runs after close.
            if (isClose) {
                return;
            }
            // A null or empty catalog is not passed on, but the jump below still runs.
            if (list != null && !list.isEmpty() && mPageChangeListener != null) {
                mPageChangeListener.onCategoryFinish(list);
            }
            if (isFirstOpen) {
                isFirstOpen = false;
                skipToChapter(bookInfo.getCurChapterPos(), bookInfo.getCurPagePos());
            } else {
                // Reopening at the current chapter and page keeps the reader in place after rights
                // change.
                skipToChapter(mCurChapterPos, mCurPagePos);
            }
        });
    }

    @Override
    protected void loadChapter(final TxtChapter chapter) {
        final ChapterInfo chapterInfo = getChapterInfo(chapter.position);
        if (chapterInfo == null) {
            onChapterError(chapter);
            return;
        }
        // Rights are checked before the caches, so a cached chapter whose rights were lost still
        // shows the lock page.
        if (!ChapterUtils.hasAuthority(chapterInfo)) {
            onChapterLocked(chapter);
            return;
        }
        String content = getCachedContent(chapterInfo);
        if (content != null) {
            onChapterLoaded(chapter, content);
            return;
        }
        ChapterRequest.chapterInfo(chapterInfo.getId(), info -> {
            if (isClose) {
                return;
            }
            // A null response, such as a failed request, becomes a chapter error rather than an
            // empty page.
            if (info == null) {
                onChapterError(chapter);
            } else {
                // Empty content is not written to disk, so it is requested again next time, but it
                // is still passed to onChapterLoaded.
                if (!TextUtils.isEmpty(info.getContent())) {
                    BookshelfHelp.saveChapterInfo(getFolderName(), DataKit.getInt(chapterInfo.getChapterNo()), info.getTitle(), info.getContent());
                }
                onChapterLoaded(chapter, info.getContent());
            }
        });
    }

    /**
     * 缓存的正文，没有时为 null
     */
    private String getCachedContent(ChapterInfo chapterInfo) {
        // BookshelfHelp's file takes priority over the download cache; both are looked up by the
        // same chapter number.
        int chapterNo = DataKit.getInt(chapterInfo.getChapterNo());
        String content = BookshelfHelp.getChapterContent(getFolderName(), chapterNo);
        if (content != null) {
            return content;
        }
        File file = CacheManager.getInstance().getChapterFile(mActivity.getBookInfo().getBookId() + "", chapterNo);
        // A null file from CacheManager means this chapter has not been downloaded.
        if (file != null) {
            return FileUtils.getFileOutputString(file.getPath(), "UTF-8");
        }
        return null;
    }

    /**
     * 缓存目录名：书名-书id（与阅读页登录/购买后保存章节时一致）
     */
    private String getFolderName() {
        BookInfo bookInfo = mActivity.getBookInfo();
        // Example: a book named Tide with id 42 gives "Tide-42"; BookshelfHelp then swaps any path
        // separator in it for an underscore.
        return bookInfo.getName() + "-" + bookInfo.getBookId();
    }

    /**
     * 取本章的购买和租阅价格，再用 ReaderUtils.setBuyInfo 生成购买页
     */
    @Override
    protected void prepareLockPage(final TxtChapter chapter) {
        final ChapterInfo chapterInfo = getChapterInfo(chapter.position);
        if (chapterInfo == null) {
            // A missing ChapterInfo returns before the dialog opens, so nothing needs dismissing.
            return;
        }
        final int bookId = mActivity.getBookInfo().getBookId();
        final int chapterNo = DataKit.getInt(chapterInfo.getChapterNo());
        mActivity.showDialog();
        // A purchase price stored by an earlier lock page is reused without another request.
        if (chapterInfo.getRealPurchaseOrder() != null) {
            prepareRent(chapter, chapterInfo, bookId, chapterNo);
            return;
        }
        ChapterReq.getPurchaseInfo(bookId, chapterNo, purchaseInfo -> {
            if (isClose) {
                return;
            }
            if (purchaseInfo != null) {
                // A null response leaves the price unset, so a later lock page asks again; the
                // rent step still runs.
                chapterInfo.setRealPurchaseOrder(purchaseInfo);
            }
            prepareRent(chapter, chapterInfo, bookId, chapterNo);
        });
    }

    private void prepareRent(final TxtChapter chapter, final ChapterInfo chapterInfo, int bookId, int chapterNo) {
        // 不可租的章节也取租阅价格：阅读页求租时按它判断余额
        if (chapterInfo.getRealTenantOrder() != null) {
            showLockView(chapter, chapterInfo);
            return;
        }
        RentRequest.prepare(bookId + "", chapterNo, purchaseInfo -> {
            if (isClose) {
                return;
            }
            if (purchaseInfo != null) {
                // A null response leaves the rent price unset; the lock view is still shown.
                chapterInfo.setRealTenantOrder(purchaseInfo);
            }
            showLockView(chapter, chapterInfo);
        });
    }

    private void showLockView(TxtChapter chapter, ChapterInfo chapterInfo) {
        // Closes the dialog opened in prepareLockPage.
        mActivity.dismiss();
        View lockView = ReaderUtils.setBuyInfo(mActivity, chapterInfo, mActivity.getAutoRentOut(), mActivity.getBuyAndRent());
        layoutLockView(lockView);
        chapter.lockView = lockView;
        // Redraws the page now that the chapter carries its lock view.
        mPageView.invalidate();
    }
}
