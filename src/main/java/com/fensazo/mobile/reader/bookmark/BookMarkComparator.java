/*
 * Orders bookmark beans by ascending section chapter id, computed as a plain subtraction of the
 * two ids; BookMarkManager.getBookMarkList sorts with it.
 */
package com.fensazo.mobile.reader.bookmark;

import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.Comparator;

public class BookMarkComparator implements Comparator<BookCommentBean> {

    @Override
    public int compare(BookCommentBean lhs, BookCommentBean rhs) {

        return lhs.getSectionChapterId() - rhs.getSectionChapterId();
    }
}
