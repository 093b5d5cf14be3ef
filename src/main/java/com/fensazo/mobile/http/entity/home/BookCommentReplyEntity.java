/*
 * Carries one page of replies and a paginator whose totalCount is the overall number of replies,
 * not the size of data. For example, data holding 20 with totalCount 45 leaves 25 replies not yet
 * loaded.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for a page of replies (BookReplyInfo) with the paginator that gives the total.
 */
public class BookCommentReplyEntity extends BaseEntity {

    private List<BookReplyInfo> data;
    private Paginator paginator;

    public List<BookReplyInfo> getData() {
        return data;
    }

    public void setData(List<BookReplyInfo> data) {
        this.data = data;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    /**
     * 分页信息
     */
    public static class Paginator {

        /**
         * A primitive int, so a paginator that arrives without a count reports 0 instead of null.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
