/*
 * Plain bean, not Serializable, for a book in a reading date. bookId is a boxed Integer and may be
 * null, unlike the primitive ids in the challenge beans.
 */
package com.fensazo.mobile.http.entity.dating;

/**
 * 约读书籍
 */
public class BattleBookInfo {

    private Integer bookId;
    private String bookName;
    private String bookCover;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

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
