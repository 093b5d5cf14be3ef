/*
 * Callback for removing an underline, given either a server comment record or a locally stored
 * bookmark.
 */
package com.fensazo.mobile.reader.widget.text;

import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

public interface DeleteDrawLineListener {
    /**
     * net delete draw line listener
     * */
    void delete(BookCommentBean bookComment);

    void deleteLocalLine(BookMark bookLine);
}
