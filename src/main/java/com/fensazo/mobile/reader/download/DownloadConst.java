/*
 * Holds the broadcast action sent when a download finishes, and the extra key that carries the
 * book id with it.
 */
package com.fensazo.mobile.reader.download;

public class DownloadConst {
    /**
     * 下载完成广播Action
     */
    public static final String DOWNLOAD_FINISH = "com.telverex.mobile.action.DOWNLOAD_FINISH";

    /**
     * 下载完成广播传值key
     */
    public static final String DOWNLOAD_BOOK_ID = "bookId";
}
