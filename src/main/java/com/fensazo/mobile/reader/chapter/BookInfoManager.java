/*
 * Singleton holding the book currently being read and its reading record. init stores the book,
 * and the getters read straight from it, so they throw NullPointerException until init is called
 * or after clear.
 */
package com.fensazo.mobile.reader.chapter;

import com.fensazo.mobile.http.entity.home.BookInfo;
import com.fensazo.mobile.http.entity.home.ReadInfo;

/**
 * 当前阅读的书籍信息
 */
public class BookInfoManager {

    //单例模式
    private static BookInfoManager instance;

    //书籍信息 在init初始化
    private BookInfo mBookInfo;
    private ReadInfo bookRead;


    public static BookInfoManager getInstance() {
        if (instance == null) {
            instance = new BookInfoManager();
        }
        return instance;
    }

    //初始化书籍信息
    public void init(BookInfo bookInfo) {
        mBookInfo = bookInfo;
        // A book without reading info keeps whatever record was stored before, whether it came
        // from an earlier book or from setBookRead.
        if (bookInfo.getBookReadInfo() != null) {
            this.bookRead = bookInfo.getBookReadInfo();
        }
    }

    // 获取书籍信息
    public BookInfo getBookInfo() {
        return mBookInfo;
    }

    public ReadInfo getBookRead() {
        return bookRead;
    }

    public void setBookRead(ReadInfo bookRead) {
        this.bookRead = bookRead;
    }

    public String getAuthor() {
        return mBookInfo.getAuthor();
    }

    public int getTotalChapter() {
        return mBookInfo.getChapterNum();
    }

    public String getBookName() {
        return mBookInfo.getName();
    }

    public String getCoverImgUrl() {
        return mBookInfo.getCover();
    }

    public String getBookId() {
        // An id of 0 falls back to bookId: id 0 with bookId 42 returns "42".
        if (mBookInfo.getId() == 0) {
            return mBookInfo.getBookId() + "";
        } else {
            return mBookInfo.getId() + "";
        }
    }

    public void clear() {
        // Only the book is dropped; bookRead stays set.
        mBookInfo = null;
    }



}
