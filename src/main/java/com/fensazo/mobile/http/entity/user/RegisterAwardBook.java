/*
 * Serializable record of a gift book for new users; next points to another RegisterAwardBook, so
 * the records form a chain.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 新用户注册赠书，next 为明日预告
 */
public class RegisterAwardBook implements Serializable {

    private String bookName;
    private String bookCover;
    private String comment;
    /**
     * A self-referencing field. Walk the chain with a null check, since it ends where next is
     * null. Serializing one book also writes every book linked after it.
     */
    private RegisterAwardBook next;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public RegisterAwardBook getNext() {
        return next;
    }

    public void setNext(RegisterAwardBook next) {
        this.next = next;
    }
}
