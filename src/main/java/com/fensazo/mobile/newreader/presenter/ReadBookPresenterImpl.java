/*
 * Drives the reading screen. initData reads the book id and an optional chapter index from the
 * launching intent, then fetches the book and then its chapter list. Only when both arrive does it
 * store them, set the starting position and tell the view to start loading. Saving and deleting
 * marks go through BookExtraReq, and each callback then updates the view and the given DrawerView.
 * mBookInfo and mChapterInfos stay null until that load succeeds. Every callback reaches the view
 * through mView, so a view must be attached before initData.
 */
package com.fensazo.mobile.newreader.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.common.utils.ClipboardUtil;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.newreader.bean.BookExtraReq;
import com.fensazo.mobile.newreader.impl.BasePresenterImpl;
import com.fensazo.mobile.newreader.impl.IView;
import com.fensazo.mobile.newreader.utils.BookMarkUtils;
import com.fensazo.mobile.reader.entity.ChapterRequest;
import com.fensazo.mobile.reader.widget.drawer.DrawerView;
import com.fensazo.mobile.utool.LogUtil;
import com.fensazo.mobile.view.person.activity.user.BookInfoReq;

import java.util.List;

public class ReadBookPresenterImpl extends BasePresenterImpl<ReadBookContract.View> implements ReadBookContract.Presenter {

    private BookInfo mBookInfo;
    private List<ChapterInfo> mChapterInfos;

    @Override
    public void initData(Activity activity) {
        Intent intent = activity.getIntent();
        loadBook(intent);
    }

    /**
     * 加载书籍
     * */
    private void loadBook(Intent intent) {
        // A missing bookId gives 0, which is still passed to the request.
        final int bookId = intent.getIntExtra("bookId", 0);
        // -1 means no chapter was requested, so the saved reading progress is used instead.
        final int chapterIndex = intent.getIntExtra("chapterIndex",-1);
        BookInfoReq.getBookInfo(bookId, (bookInfo) -> {
            if (bookInfo != null) {
                // Asks for the book's chapter list using its id as text and its chapter count.
                ChapterRequest
                        .chapterList(bookInfo.getBookId() + "", 0, bookInfo.getChapterNum(),
                                1, 0, 0, (list) -> {
                                    // Book and chapters are stored only together. A null or empty
                                    // list stores neither, and the screen is closed.
                                    if (list != null && !list.isEmpty()) {
                                        mBookInfo = bookInfo;
                                        if (chapterIndex != -1) {
                                            mBookInfo.setCurChapterPos(chapterIndex);
                                        } else {
                                            // Saved progress holds the chapter and then the page.
                                            // {0,0} counts as none and leaves the book's own
                                            // position, {4,7} opens chapter 4, page 7, and {0,5}
                                            // still applies.
                                            int[] readProgress = SettingPrefer.getReadProgress(mBookInfo.getBookId() + "");
                                            if (readProgress[0] != 0 || readProgress[1] != 0) {
                                                mBookInfo.setCurChapterPos(readProgress[0]);
                                                mBookInfo.setCurPagePos(readProgress[1]);
                                            }
                                        }
                                        mChapterInfos = list;
                                        // Both fields are set before this call, so the view can
                                        // read them through the getters.
                                        mView.startLoadingBook();
                                    } else {
                                        mView.finish();
                                    }

                                });
            } else {
                mView.finish();
            }
        });
    }

    @Override
    public void saveBookmark(BookCommentBean bookCommentBean, DrawerView drawerView) {
        LogUtil.printD("saveBookMark:" + bookCommentBean.getBookId() + "  " + bookCommentBean.getSectionChapterId() + "   "
                + bookCommentBean.getSectionTitle() + "  " + bookCommentBean.getSectionContent() + "   "
                + bookCommentBean.getSectionIndex() + "  " + bookCommentBean.getNoteType() + "   " + bookCommentBean.getNote());
        // The request bean's note type alone picks the screen update. Each known type adds the
        // saved bean to its own list in the drawer, and any other type is sent but changes nothing
        // on screen.
        BookExtraReq.addBookMark(bookCommentBean.getBookId(), bookCommentBean.getSectionChapterId(), bookCommentBean.getSectionTitle(),
                bookCommentBean.getSectionContent(), bookCommentBean.getSectionIndex(), bookCommentBean.getNoteType(),
                bookCommentBean.getNote(),(savedBean) -> {
                    // 3: 书签, 1: 划线, 2: 评论
                    if (bookCommentBean.getNoteType() == 3) {
                        mView.showBookMark(true,savedBean);
                        drawerView.addBookMark(savedBean);
                        LogUtil.printD("saveBookMark:  addBookMark");

                    } else if (bookCommentBean.getNoteType() == 1) {
                        drawerView.addLine(savedBean);
                        mView.refreshChapterList();
                        LogUtil.printD("saveBookMark:  addLine");

                    } else if (bookCommentBean.getNoteType() == 2) {
                        drawerView.addComment(savedBean);
                        LogUtil.printD("saveBookMark:  addComment");
                    }
                });
    }

    @Override
    public void copyToClipboard(String content) {
        ClipboardUtil.copyToClipboard(content);
    }

    @Override
    public void delBookmark(BookCommentBean bookCommentBean, DrawerView drawerView) {
        // Once the request returns, the bookmark indicator is hidden and the bean is removed from
        // the drawer; the result value is not examined.
        BookExtraReq.delBookMark(bookCommentBean.getId(), (result) -> {
            mView.showBookMark(false, bookCommentBean);
            mView.clearCurBookMark();
            drawerView.delBookMark(bookCommentBean);
        });
    }

    @Override
    public void delBookmark(String markId, DrawerView drawerView) {
        // The line is found among the drawer's lines by id; when none matches, no request is sent.
        BookCommentBean line = BookMarkUtils.getLineById(markId, drawerView.getLines());
        if (line != null) {
            BookExtraReq.delBookMark(line.getId(), (result) -> {
                drawerView.delLine(line);
                mView.refreshChapterList();
            });
        }
    }

    @Override
    public List<ChapterInfo> getChapterInfos() {
        return mChapterInfos;
    }

    @Override
    public void setChapterInfoList(List<ChapterInfo> list) {
        // Replaces the list as a whole, so later getChapterInfos calls return this same reference.
        mChapterInfos = list;
    }

    @Override
    public BookInfo getBookInfo() {
        return mBookInfo;
    }

    /**
     * Empty, and does not call the base implementation.
     */
    @Override
    public void detachView() {
    }

    @Override
    public void attachView(@NonNull IView view) {
        super.attachView(view);
    }
}
