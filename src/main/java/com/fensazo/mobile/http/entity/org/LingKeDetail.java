/*
 * Describes a single LingKe campaign as one flat record. It covers the mode and status, the time
 * window, the reward rules and remaining quotas, and the book, product, organization and share
 * content tied to the campaign. Every field is a boxed number or a String, all of which are
 * serializable, so a whole instance can be written out and read back with Java serialization. No
 * method derives or checks anything, and counters such as numRest and jackpotRest are stored as
 * given.
 */
package com.fensazo.mobile.http.entity.org;

import java.io.Serializable;

/**
 * 领课详情
 */
public class LingKeDetail implements Serializable {

    private Integer id;
    /**
     * Boxed integer code. The valid codes are not defined in this class, so compare with equals or
     * after a null check.
     */
    private Integer mode;//领课模式（奖品/现金）
    private Integer status;//状态
    private Integer lingkeParticipantType;//领课对象
    private String lingkeChapterTitle;//章节标题
    private String lingkePoster;//领课海报
    /**
     * startTime and endTime are boxed Longs with no constraint between them. Nothing here enforces
     * startTime before endTime, and either may be null.
     */
    private Long startTime;//开始时间
    private Long endTime;//结束时间
    private Integer unit;//每增粉人数
    /**
     * Amount in fen, hundredths of a yuan, so 250 is 2.50 yuan. Integer division by 100 would give
     * 2 and drop the fraction, so format it with a decimal divide.
     */
    private Integer award;//奖励（分）
    /**
     * num and numRest are stored as sent, and numRest is not derived from num here. A used count
     * such as num 50 minus numRest 12, giving 38, needs a null check on both before unboxing.
     */
    private Integer num;//奖励人次
    private Integer numRest;//剩余人次
    /**
     * Same fen unit as award, so 10000 is 100.00 yuan. jackpotRest is set separately and is not
     * computed from jackpot.
     */
    private Integer jackpot;//奖池（分）
    private Integer jackpotRest;//剩余奖池（分）
    /**
     * Boxed count held apart from numRest; this class does not relate the two.
     */
    private Integer unfulfilledCount;//已达标未发放奖励人次
    /**
     * Book fields are flattened onto the campaign rather than nested in a book object, so each may
     * be null on its own.
     */
    private Integer bookId;
    private String bookName;
    private String bookCover;
    private String bookPoster;
    private Integer bookMediaType;
    /**
     * Product fields follow the same flat, independently nullable layout as the book fields.
     */
    private Integer productId;
    private String productName;
    private String productCover;
    /**
     * Organization id, name and avatar are copied onto the campaign as plain values, not held as
     * an Organization object.
     */
    private Integer organizationId;
    private String organizationName;
    private String organizationAvatar;
    /**
     * Share title, content and picture are kept apart from lingkePoster and bookPoster, and this
     * class does not fall back from one to another.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getLingkeParticipantType() {
        return lingkeParticipantType;
    }

    public void setLingkeParticipantType(Integer lingkeParticipantType) {
        this.lingkeParticipantType = lingkeParticipantType;
    }

    public String getLingkeChapterTitle() {
        return lingkeChapterTitle;
    }

    public void setLingkeChapterTitle(String lingkeChapterTitle) {
        this.lingkeChapterTitle = lingkeChapterTitle;
    }

    public String getLingkePoster() {
        return lingkePoster;
    }

    public void setLingkePoster(String lingkePoster) {
        this.lingkePoster = lingkePoster;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getUnit() {
        return unit;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public Integer getAward() {
        return award;
    }

    public void setAward(Integer award) {
        this.award = award;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getNumRest() {
        return numRest;
    }

    public void setNumRest(Integer numRest) {
        this.numRest = numRest;
    }

    public Integer getJackpot() {
        return jackpot;
    }

    public void setJackpot(Integer jackpot) {
        this.jackpot = jackpot;
    }

    public Integer getJackpotRest() {
        return jackpotRest;
    }

    public void setJackpotRest(Integer jackpotRest) {
        this.jackpotRest = jackpotRest;
    }

    public Integer getUnfulfilledCount() {
        return unfulfilledCount;
    }

    public void setUnfulfilledCount(Integer unfulfilledCount) {
        this.unfulfilledCount = unfulfilledCount;
    }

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

    public String getBookPoster() {
        return bookPoster;
    }

    public void setBookPoster(String bookPoster) {
        this.bookPoster = bookPoster;
    }

    public Integer getBookMediaType() {
        return bookMediaType;
    }

    public void setBookMediaType(Integer bookMediaType) {
        this.bookMediaType = bookMediaType;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationAvatar() {
        return organizationAvatar;
    }

    public void setOrganizationAvatar(String organizationAvatar) {
        this.organizationAvatar = organizationAvatar;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePicture() {
        return sharePicture;
    }

    public void setSharePicture(String sharePicture) {
        this.sharePicture = sharePicture;
    }
}
