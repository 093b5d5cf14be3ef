/*
 * Serializable holder of a challenge book's name and cover, both strings that stay null when the
 * response omits them.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战书籍
 */
public class ChallengeBook implements Serializable {

    private String bookName;
    private String bookCover;

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }
}
