/*
 * Callback through which BookMarkManager hands over its whole bookmark list each time that list is
 * replaced or changed.
 */
package com.fensazo.mobile.reader.bookmark;

import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.List;

public interface BookMarkListener {

    void onBookMarkChange(List<BookCommentBean> bookMarkList);

}
