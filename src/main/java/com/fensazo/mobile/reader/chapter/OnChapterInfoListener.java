/*
 * Callback for single chapter info and account changes, called from ChapterManager.
 */
package com.fensazo.mobile.reader.chapter;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;

public interface OnChapterInfoListener {
    void callback(ChapterInfo info);

    /**
     * 账户变化
     */
    void onAccountChange();
}
