/*
 * Wraps a list of membership privilege rows. Each row holds a discount and a deduction value for
 * books, audio and video as boxed Float. The class only stores these numbers and does not say how
 * either one applies to a price.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 会员特权
 */
public class VipPrivilegeEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Six independent fields; nothing makes a row set all of them.
     */
    public static class DataBean {

        /**
         * A boxed Float, so a missing value is null rather than 0, and unboxing it in arithmetic
         * without a null check throws a NullPointerException.
         */
        private Float bookFeeDiscount;
        /**
         * Held apart from bookFeeDiscount. Both may be set on the same row, and this class does
         * not choose between them.
         */
        private Float bookFeeDeduction;
        private Float audioFeeDiscount;
        private Float audioFeeFeduction;
        private Float videoFeeDiscount;
        private Float videoFeeFeduction;

        public Float getBookFeeDiscount() {
            return bookFeeDiscount;
        }

        public void setBookFeeDiscount(Float bookFeeDiscount) {
            this.bookFeeDiscount = bookFeeDiscount;
        }

        public Float getBookFeeDeduction() {
            return bookFeeDeduction;
        }

        public void setBookFeeDeduction(Float bookFeeDeduction) {
            this.bookFeeDeduction = bookFeeDeduction;
        }

        public Float getAudioFeeDiscount() {
            return audioFeeDiscount;
        }

        public void setAudioFeeDiscount(Float audioFeeDiscount) {
            this.audioFeeDiscount = audioFeeDiscount;
        }

        public Float getAudioFeeFeduction() {
            return audioFeeFeduction;
        }

        public void setAudioFeeFeduction(Float audioFeeFeduction) {
            this.audioFeeFeduction = audioFeeFeduction;
        }

        public Float getVideoFeeDiscount() {
            return videoFeeDiscount;
        }

        public void setVideoFeeDiscount(Float videoFeeDiscount) {
            this.videoFeeDiscount = videoFeeDiscount;
        }

        public Float getVideoFeeFeduction() {
            return videoFeeFeduction;
        }

        public void setVideoFeeFeduction(Float videoFeeFeduction) {
            this.videoFeeFeduction = videoFeeFeduction;
        }
    }
}
