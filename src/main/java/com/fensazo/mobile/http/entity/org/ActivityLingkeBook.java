/*
 * Holds one piece of content an organisation can offer in a course-claim activity: its name,
 * author, cover, summary, chapter count and media type. Every field is boxed, so any of them, the
 * id included, can be null and must be checked before unboxing.
 */
package com.fensazo.mobile.http.entity.org;

/**
 * 机构可领课内容
 */
public class ActivityLingkeBook {

    /**
     * Boxed id: == compares Integer references, so two ids of 1000 may compare unequal with ==;
     * use equals instead.
     */
    private Integer id;
    private String bookName;
    private String bookAuthor;
    private String bookCover;
    private String bookSummary;
    /**
     * With null, string concatenation such as bookChapterNum + "章" gives "null章", while
     * bookChapterNum > 0 throws NullPointerException.
     */
    private Integer bookChapterNum;//章节数
    /**
     * A numeric code with no mapping in this class; null when absent.
     */
    private Integer bookMediaType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getBookSummary() {
        return bookSummary;
    }

    public void setBookSummary(String bookSummary) {
        this.bookSummary = bookSummary;
    }

    public Integer getBookChapterNum() {
        return bookChapterNum;
    }

    public void setBookChapterNum(Integer bookChapterNum) {
        this.bookChapterNum = bookChapterNum;
    }

    public Integer getBookMediaType() {
        return bookMediaType;
    }

    public void setBookMediaType(Integer bookMediaType) {
        this.bookMediaType = bookMediaType;
    }
}
