/*
 * Holds one chapter-purchase option for a multi-type list, whose item type picks the row layout.
 */
package com.fensazo.mobile.view.home.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 章节购买选项。类型 1 是服务端给出的固定章数（带折扣），类型 2 是手动输入章数。
 */
public class ChapterBuyEntity implements MultiItemEntity {

    private int itemType;
    private int chapterNum;//章数
    private float feeDiscount;//折扣，如 0.85 为 8.5 折

    /**
     * 服务端返回的选项由 json 解析时用这个构造，都是固定章数的类型 1。
     */
    public ChapterBuyEntity() {
        this.itemType = 1;
    }

    /**
     * Pass 2 for the manual-entry row; chapterNum and feeDiscount then stay 0 until set.
     */
    public ChapterBuyEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public float getFeeDiscount() {
        return feeDiscount;
    }

    public void setFeeDiscount(float feeDiscount) {
        this.feeDiscount = feeDiscount;
    }
}
