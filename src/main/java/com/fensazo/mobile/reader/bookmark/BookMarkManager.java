/*
 * Singleton that keeps the reader's annotations for the open book in memory: bookmarks, remote
 * lines from the server, local lines stored through BookMarkOper, and a mind list. The init
 * methods replace a list with the caller's list. CacheBookMark fills the bookmark list through
 * initBookMarkList. Add and delete methods update storage or the server, CurChapterComment and the
 * in-memory list, then notify the matching listener. getCurChapterBookMark must run before
 * getCurBookMark or deleteBookMark, because only it sets curBookMark.
 */
package com.fensazo.mobile.reader.bookmark;

import com.alibaba.fastjson.JSON;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.db.bean.BookMarkOper;
import com.fensazo.mobile.common.utils.StringUtils;
import com.fensazo.mobile.http.HttpRequest;
import com.fensazo.mobile.http.api.HomeService;
import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.http.entity.home.BookCommentBean;
import com.fensazo.mobile.reader.chapter.ChapterManager;
import com.fensazo.mobile.reader.comment.CurChapterComment;
import com.fensazo.mobile.reader.widget.readview.TextPageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BookMarkManager {

    private static BookMarkManager instance;

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Holds the list reference given to initBookMarkList, not a copy, so later adds, removes and
     * sorts also change the caller's list.
     */
    private List<BookCommentBean> bookMarkList = new ArrayList<>();

    private List<BookCommentBean> remoteLineList = new ArrayList<>();

    private List<BookCommentBean> mindList = new ArrayList<>();

    private List<BookMark> localLineList = new ArrayList<>();

    /**
     * Reused buffer: every getMindAndLineList call clears and refills this same object, so an
     * earlier returned list changes under its holder.
     */
    private List<Object> mindAndLineList = new ArrayList<>();

    private BookMarkListener mBookMarkListener;

    private MindAndLineListener mMindAndLineListener;

    /**
     * Set only by getCurChapterBookMark and never cleared here, so after deleteBookMark it still
     * points to the removed bean.
     */
    private BookCommentBean curBookMark;

    /**
     * Created lazily on the first call; later calls return that same instance.
     */
    public static BookMarkManager getInstance() {
        if (instance == null) {
            instance = new BookMarkManager();
        }
        return instance;
    }

    /**
     * Merges beans and BookMark rows into one mixed list and sorts it by section index, first by
     * its first value and then by its second (see DrawMindComparator).
     */
    public List<Object> getMindAndLineList() {
        mindAndLineList.clear();
        mindAndLineList.addAll(remoteLineList);
        mindAndLineList.addAll(localLineList);
        mindAndLineList.addAll(mindList);
        Collections.sort(mindAndLineList, new DrawMindComparator());
        return mindAndLineList;
    }

    /**
     * Replaces the list without notifying any listener; the passed list is kept and later changed
     * by addLocalLine and deleteLine.
     */
    public void initLocalLineList(List<BookMark> localLineList) {
        this.localLineList = localLineList;
    }

    public void initRemoteLineList(List<BookCommentBean> remoteLineList) {
        this.remoteLineList = remoteLineList;
    }

    public void initMindList(List<BookCommentBean> mindList) {
        this.mindList = mindList;
    }

    /**
     * Unlike the other init methods, this one notifies the bookmark listener right away with the
     * new list.
     */
    public void initBookMarkList(final List<BookCommentBean> bookMarkList) {
        this.bookMarkList = bookMarkList;
        if (mBookMarkListener != null) {
            mBookMarkListener.onBookMarkChange(this.bookMarkList);
        }
    }

    public List<BookCommentBean> getRemoteLineList() {
        return remoteLineList;
    }

    /**
     * A null argument is ignored. Otherwise the line is saved, registered with CurChapterComment
     * and appended, in that order, before the local-line listener is told.
     */
    public void addLocalLine(BookMark bookMark) {
        if (bookMark == null) {
            return;
        }
        BookMarkOper.insertBookMark(bookMark);
        CurChapterComment.getInstance().addLocalBookMark(bookMark);
        localLineList.add(bookMark);
        if (mMindAndLineListener != null) {
            mMindAndLineListener.onLocalLineChange(localLineList);
        }
    }

    /**
     * The stored row is deleted first. Then every in-memory entry with the same id is removed, so
     * duplicates also go; getId() of each entry must not be null for equals.
     */
    public void deleteLine(final BookMark bookMark) {
        BookMarkOper.deleteBookMark(bookMark);
        Iterator<BookMark> iterator = localLineList.iterator();
        while (iterator.hasNext()) {
            BookMark bean = iterator.next();
            if (bean.getId().equals(bookMark.getId())) {
                iterator.remove();
            }
        }

        CurChapterComment.getInstance().delete(bookMark);
        if (mMindAndLineListener != null) {
            mMindAndLineListener.onLocalLineChange(localLineList);
        }

    }

    /**
     * No request is sent when the remote list is empty. The bean is removed only in onSuccess, so
     * a failed request leaves the list and CurChapterComment unchanged.
     */
    public void deleteLine(final BookCommentBean bookMark) {
        if (!remoteLineList.isEmpty()) {
            new HttpRequest() {
                @Override
                public String createJson() {
                    // Request body is a JSON object holding only the note's id.
                    Map<String, Object> params = new HashMap<>();
                    params.put("id",bookMark.getId());
                    return JSON.toJSONString(params);
                }

                @Override
                protected void onSuccess(BaseEntity baseEntity) {
                    // Removes every remote entry whose id matches and drops each one from
                    // CurChapterComment too.
                    Iterator<BookCommentBean> iterator = remoteLineList.iterator();
                    while (iterator.hasNext()) {
                        BookCommentBean c = iterator.next();
                        if (c.getId().equals(bookMark.getId())) {
                            CurChapterComment.getInstance().delete(c);
                            iterator.remove();
                        }
                    }
                    if (mMindAndLineListener != null) {
                        mMindAndLineListener.onRemoteLineChange(remoteLineList);
                    }
                }

                @Override
                protected void onFail(int statusCode, String errorMsg, BaseEntity baseEntity) {
                    super.onFail(statusCode, errorMsg, baseEntity);
                }
            }.start(HomeService.class, "deleteBookNote");
        }
    }

    /**
     * Builds an unsaved bookmark bean; marks needs at least two values and a logged-in user must
     * exist, since the user entity's data is read directly. Example: marks {2, 10} gives a section
     * index built from {2, 11, 13}.
     */
    public static BookCommentBean createBookMark(int[] marks, String mark, String bookId) {
        BookCommentBean comment = new BookCommentBean();
        String sectionIndex = StringUtils.parseIntArrayToString(new int[]{marks[0], marks[1] + 1, marks[1] + 3});
        comment.setSectionIndex(sectionIndex);

        // Chapter title and id come from whatever chapter ChapterManager reports as current at
        // call time.
        String sectionTitle = ChapterManager.getInstance().getCurrentChapterTitle();
        comment.setSectionTitle(sectionTitle);

        comment.setSectionContent(mark);

        int sectionChapterId = ChapterManager.getInstance().getCurrentChapter();
        comment.setSectionChapterId(sectionChapterId);

        comment.setNote(mark);


        comment.setBookId(bookId);
        // Note type 3 is the same type that CacheBookMark.cacheBookMark queries for bookmarks.
        comment.setNoteType(3);
        comment.setUserName(AppCache.getUserEntity().getData().getName());
        comment.setUserId(AppCache.getUserEntity().getData().getId());
        return comment;
    }

    /**
     * Only appends in memory and notifies; nothing is stored or sent here.
     */
    public void addBookMark(BookCommentBean bookMark) {
        bookMarkList.add(bookMark);
        if (mBookMarkListener != null) {
            mBookMarkListener.onBookMarkChange(bookMarkList);
        }
    }

    public void setBookMarkChangeListener(BookMarkListener listener) {
        mBookMarkListener = listener;
    }

    public void setMindAndLineListener(MindAndLineListener listener) {
        mMindAndLineListener = listener;
    }

    /**
     * Sorts the live list in place by chapter id each time before returning it.
     */
    public List<BookCommentBean> getBookMarkList() {
        Collections.sort(bookMarkList, new BookMarkComparator());
        return bookMarkList;
    }

    /**
     * Scans every bookmark and keeps the last one in the current chapter whose second and third
     * index values TextPageManager reports as marked; e.g. index {2, 11, 13} checks hasMark(11,
     * 13). Each index needs at least three values, and curBookMark keeps its old value when
     * nothing matches.
     */
    public boolean getCurChapterBookMark(TextPageManager textPageManager) {
        boolean isCurChapMark = false;
        for (BookCommentBean c : bookMarkList) {
            int[] mark = StringUtils.parseStringToIntArray(c.getSectionIndex());
            boolean ifCurChapter = c.getSectionChapterId() == ChapterManager.getInstance().getCurrentChapter();
            boolean hasMark = ifCurChapter && textPageManager.hasMark(mark[1], mark[2]);
            if (ifCurChapter && hasMark) {
                curBookMark = c;
                isCurChapMark = true;
            }
        }
        return isCurChapMark;
    }

    public BookCommentBean getCurBookMark() {
        if (curBookMark != null) {
            return curBookMark;
        }
        return null;
    }

    /**
     * Removes the bookmark last found by getCurChapterBookMark from the in-memory list only, then
     * notifies the listener.
     */
    public void deleteBookMark() {
        if (curBookMark != null) {
            bookMarkList.remove(curBookMark);
            if (mBookMarkListener != null) {
                mBookMarkListener.onBookMarkChange(bookMarkList);
            }
        }
    }
}
