/*
 * Callbacks from BookMarkManager after its remote or local line list changes, each receiving the
 * full current list.
 */
package com.fensazo.mobile.reader.bookmark;

import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.http.entity.home.BookCommentBean;

import java.util.List;

public interface MindAndLineListener {

    void onRemoteLineChange(List<BookCommentBean> remoteLineList);

    void onLocalLineChange(List<BookMark> localLineList);

}
