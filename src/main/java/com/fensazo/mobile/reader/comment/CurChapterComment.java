/*
 * Singleton holding the current chapter's comments, its remote underlines and the underlines
 * created locally as BookMark entries. Most mutators notify the CurCommentListener so the view can
 * redraw, but updateCommentInfo and clear change the comments silently. The getters hand out the
 * live lists, and init and addLines keep the caller's list itself, so later inserts and removals
 * change that caller's list.
 */
package com.fensazo.mobile.reader.comment;

import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 当前章节下的评论
 */
public class CurChapterComment {

    //单例模式
    private static CurChapterComment instance;

    public static CurChapterComment getInstance() {
        if (instance == null) {
            instance = new CurChapterComment();
        }
        return instance;
    }

    //章节评论
    private List<BookCommentBean> comments = new ArrayList<>();

    //远程划线
    private List<BookCommentBean> remoteLineList = new ArrayList<>();

    //本地的划线们
    private List<BookMark> localLine = new ArrayList<>();

    private CurCommentListener mCurCommentListener;

    public void setCurCommentListener(CurCommentListener curCommentListener) {
        this.mCurCommentListener = curCommentListener;
    }

    //增加一条本地的划线
    public void addLocalBookMark(BookMark bookMark) {
        localLine.add(bookMark);

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    //把本地多余的划线remove by bookmark
    public void delete(BookMark bookMark) {
        // Removes the first equal entry; the listener is notified even when nothing matched.
        localLine.remove(bookMark);

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    public void delete(BookCommentBean bookComment) {
        remoteLineList.remove(bookComment);

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    //初始化当前章节评论
    public void init(List<BookCommentBean> data) {
        // The passed list becomes the store itself, so addComment and updateCommentInfo need it to
        // be modifiable.
        this.comments = data;

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    //设置远程划线
    public void addLines(List<BookCommentBean> data) {
        this.remoteLineList = data;

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    //返回本地当前章节的划线评论
    public List<BookMark> getCurChapterLocalLine() {
        return localLine;
    }

    public void addComment(BookCommentBean bookComment) {
        // New comments go to the front, ahead of those loaded by init.
        this.comments.add(0, bookComment);

        if (mCurCommentListener != null) {
            mCurCommentListener.onCommentChange();
        }
    }

    //返回当前章节评论
    public List<BookCommentBean> getCurChapterComment() {
        return this.comments;
    }

    //返回当前的所有划线信息
    public List<BookCommentBean> getCurChapterLine() {
        return remoteLineList;
    }

    public void updateCommentInfo(BookCommentBean bookComment) {
        // Drops every comment with the same id before putting the new version back at the front,
        // so an edited comment appears once and moves to the top; bookComment's id must be
        // non-null.
        for (Iterator<BookCommentBean> iter = comments.iterator(); iter.hasNext();) {
            BookCommentBean s = iter.next();
            if (bookComment.getId().equals(s.getId())) {
                iter.remove();
            }
        }

        comments.add(0, bookComment);
    }

    //清除评论
    public void clear() {

        // Only comments are emptied; both underline lists are kept.
        if (!comments.isEmpty()) {
            comments.clear();
        }

    }
}
