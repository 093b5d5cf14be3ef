/*
 * Serializable holder for chapter data with its purchase and rent details. It has no @Entity and
 * no DAO among the database classes, so it is not kept in the tables. Every field is boxed, so any
 * of them may be null when unset. Serializing an instance also serializes its non-null
 * ChapterRentUser and PurchaseInfo values, which throws NotSerializableException if those types
 * are not Serializable. No serialVersionUID is declared, so the default one changes whenever the
 * fields change.
 */
package com.fensazo.mobile.cache.db.bean;

import com.fensazo.mobile.http.entity.book.ChapterRentUser;
import com.fensazo.mobile.http.entity.home.PurchaseInfo;

import java.io.Serializable;

/**
 * 章节信息（目录项与章节正文共用）
 */
public class ChapterInfo implements Serializable {

    /** 章节id */
    private Integer id;
    /** 书id */
    private Integer bookId;
    /** 章节号 */
    private Integer chapterNo;
    /** 章节标题 */
    private String title;
    /** 章节正文 */
    private String content;
    /** 有阅读权限时为当前用户id，否则为 0 */
    private Integer userId;
    /** 是否可租 */
    private Boolean rentable;
    /** 可出租人次 */
    private Integer availableNum;
    /** 求租人次 */
    private Integer rentIntendNum;
    /** 已出租人次 */
    private Integer rentedNum;
    /** 当前用户的出租信息 */
    private ChapterRentUser rentInfo;
    /** 购买订单 */
    private PurchaseInfo purchaseOrder;
    /** 实际购买订单（计入折扣与特权） */
    private PurchaseInfo realPurchaseOrder;
    /** 实际租阅订单 */
    private PurchaseInfo realTenantOrder;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getChapterNo() {
        return chapterNo;
    }

    public void setChapterNo(Integer chapterNo) {
        this.chapterNo = chapterNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns a boxed Integer. Compare it with equals, or unbox it after a null check: == on
     * Integer compares references outside the small cached range, and unboxing null throws.
     */
    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * May be null; using it directly in a condition unboxes it and throws NullPointerException
     * when it is unset.
     */
    public Boolean getRentable() {
        return rentable;
    }

    public void setRentable(Boolean rentable) {
        this.rentable = rentable;
    }

    /**
     * The rent counters are boxed too, so arithmetic on them needs a null check first.
     */
    public Integer getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(Integer availableNum) {
        this.availableNum = availableNum;
    }

    public Integer getRentIntendNum() {
        return rentIntendNum;
    }

    public void setRentIntendNum(Integer rentIntendNum) {
        this.rentIntendNum = rentIntendNum;
    }

    public Integer getRentedNum() {
        return rentedNum;
    }

    public void setRentedNum(Integer rentedNum) {
        this.rentedNum = rentedNum;
    }

    public ChapterRentUser getRentInfo() {
        return rentInfo;
    }

    public void setRentInfo(ChapterRentUser rentInfo) {
        this.rentInfo = rentInfo;
    }

    public PurchaseInfo getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(PurchaseInfo purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    /**
     * Null until set, like the other order fields, so each order needs its own null check before
     * use.
     */
    public PurchaseInfo getRealPurchaseOrder() {
        return realPurchaseOrder;
    }

    public void setRealPurchaseOrder(PurchaseInfo realPurchaseOrder) {
        this.realPurchaseOrder = realPurchaseOrder;
    }

    public PurchaseInfo getRealTenantOrder() {
        return realTenantOrder;
    }

    public void setRealTenantOrder(PurchaseInfo realTenantOrder) {
        this.realTenantOrder = realTenantOrder;
    }
}
