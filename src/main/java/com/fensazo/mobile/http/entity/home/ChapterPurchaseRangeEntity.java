package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;
import com.fensazo.mobile.view.home.adapter.ChapterBuyEntity;

import java.util.List;

/**
 * Response wrapper for the batch purchase options of a book from a given chapter: the choices
 * (bookFeeList) and how many chapters are still unbought.
 */
public class ChapterPurchaseRangeEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ChapterBuyEntity> bookFeeList;
        private int unpurchasedChapterNum;

        public List<ChapterBuyEntity> getBookFeeList() {
            return bookFeeList;
        }

        public void setBookFeeList(List<ChapterBuyEntity> bookFeeList) {
            this.bookFeeList = bookFeeList;
        }

        public int getUnpurchasedChapterNum() {
            return unpurchasedChapterNum;
        }

        public void setUnpurchasedChapterNum(int unpurchasedChapterNum) {
            this.unpurchasedChapterNum = unpurchasedChapterNum;
        }
    }
}
