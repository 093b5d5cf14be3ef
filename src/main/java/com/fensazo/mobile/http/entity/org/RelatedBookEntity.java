/*
 * Carries one page of books linked to an organization, plus a Paginator whose totalCount covers
 * all pages, on top of BaseEntity's fields. Each OrganizationRelatedBook is a flat record of id,
 * name, author, cover, summary and media type.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 机构关联书籍列表
 */
public class RelatedBookEntity extends BaseEntity {

    private List<OrganizationRelatedBook> data;
    /**
     * Null when absent, so check it before reading totalCount.
     */
    private Paginator paginator;

    public List<OrganizationRelatedBook> getData() {
        return data;
    }

    public void setData(List<OrganizationRelatedBook> data) {
        this.data = data;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    public static class OrganizationRelatedBook {

        private Integer bookId;
        private String bookName;
        private String bookAuthor;
        private String bookCover;
        private String bookSummary;
        /**
         * Boxed, so compare it with 1000 through equals or after a null check; other codes are not
         * listed here.
         */
        private Integer bookMediaType;//媒体类型（1000：图文课）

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

        public Integer getBookMediaType() {
            return bookMediaType;
        }

        public void setBookMediaType(Integer bookMediaType) {
            this.bookMediaType = bookMediaType;
        }
    }

    /**
     * 分页信息
     */
    public static class Paginator {

        /**
         * Primitive, so it defaults to 0. For example, 45 books at 20 per page means 3 pages, but
         * the page size is not held here.
         */
        private int totalCount;//总条数

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
