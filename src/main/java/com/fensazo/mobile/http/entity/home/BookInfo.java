/*
 * Gathers a book's metadata, its prices in fen, the reader's position, and purchase and rental
 * counters in one Serializable bean. Nothing is validated: the setters assign as given, primitive
 * fields default to 0 and boxed fields to null. Identity rests on id alone, through both equals
 * and hashCode.
 */
package com.fensazo.mobile.http.entity.home;

import java.io.Serializable;

/**
 * A book as the server lists it and as the local shelf stores it (written with fastjson through
 * the getters). Two books are equal when their id is equal: shelf entries from the server get
 * their bookId copied into id, so local and server entries of one book match.
 */
public class BookInfo implements Serializable {

    /**
     * The sole key of equals and hashCode. As an int it defaults to 0, so all books never given an
     * id are equal to each other and share hash 0.
     */
    private int id;
    /**
     * Ignored by equals: a shelf entry whose bookId is 123 but whose id is still 0 does not match
     * a server entry with id 123 until bookId is copied into id.
     */
    private int bookId;
    private String name;
    private String author;
    private String authorIntroduction;
    private String cover;
    private String poster;
    private String summary;
    private String provider;// 来源
    private String providerBookStatus;// "Y" 为已完结
    private int mediaType;// 1000 为图书
    /**
     * Held as a String while BookFeeTypeEnum holds int codes, so matching the two takes a
     * conversion such as String.valueOf(FREE.getCode()); that enum has no 2001 or 2002 entry.
     */
    private String feeType;// 1000 免费，2001 整本收费，2002 按千字收费
    /**
     * With feeChapter 11 and chapterNum 30, chapters 11 to 30 are charged, which is 20 chapters,
     * when chapters are counted from 1.
     */
    private int feeChapter;// 从第几章开始收费
    private int feePrice;// 价格，单位分
    /**
     * With feePrice 500 and finalFeePrice 300, the discounted price is 300 fen (3 yuan); when
     * finalFeePrice is null, feePrice stands.
     */
    private Integer finalFeePrice;// 优惠后价格，单位分，无优惠时为 null
    /**
     * Java serialization of a BookInfo also writes this field and the other object fields when
     * they are set, so VipPrivilege, PurchaseInfo, ReadInfo and LastChapterBean must implement
     * Serializable, or writing throws NotSerializableException.
     */
    private VipPrivilege vipPrivilege;
    private PurchaseInfo purchasedInfo;// 整本购买记录，未购买时为 null
    private int chapterNum;
    private int wordNum;
    private float mark;// 评分，满分 10
    private int readNum;
    private Integer virtualRate;
    private long createTime;
    /**
     * A boxed Long while createTime is a primitive long, so it can be null; sorting or comparing
     * shelf entries by it needs a null check before unboxing.
     */
    private Long updateTime;// 加入书架或最近打开的时间
    private LastChapterBean lastChapter;
    private ReadInfo bookReadInfo;
    /**
     * curChapterPos and curPagePos hold the reading position kept with this copy of the book; both
     * stay 0 until set.
     */
    private int curChapterPos;
    private int curPagePos;
    private int purchasedChapterNum;
    private int rentingChapterNum;
    private int rentingNum;
    private int rentedNum;
    private int rentIntendNum;
    /**
     * Boxed, so a null profit can be told apart from 0.
     */
    private Integer profit;// 出租收益，单位分

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorIntroduction() {
        return authorIntroduction;
    }

    public void setAuthorIntroduction(String authorIntroduction) {
        this.authorIntroduction = authorIntroduction;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderBookStatus() {
        return providerBookStatus;
    }

    public void setProviderBookStatus(String providerBookStatus) {
        this.providerBookStatus = providerBookStatus;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public int getFeeChapter() {
        return feeChapter;
    }

    public void setFeeChapter(int feeChapter) {
        this.feeChapter = feeChapter;
    }

    public int getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(int feePrice) {
        this.feePrice = feePrice;
    }

    public Integer getFinalFeePrice() {
        return finalFeePrice;
    }

    public void setFinalFeePrice(Integer finalFeePrice) {
        this.finalFeePrice = finalFeePrice;
    }

    public VipPrivilege getVipPrivilege() {
        return vipPrivilege;
    }

    public void setVipPrivilege(VipPrivilege vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }

    public PurchaseInfo getPurchasedInfo() {
        return purchasedInfo;
    }

    public void setPurchasedInfo(PurchaseInfo purchasedInfo) {
        this.purchasedInfo = purchasedInfo;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public float getMark() {
        return mark;
    }

    public void setMark(float mark) {
        this.mark = mark;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public Integer getVirtualRate() {
        return virtualRate;
    }

    public void setVirtualRate(Integer virtualRate) {
        this.virtualRate = virtualRate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public LastChapterBean getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(LastChapterBean lastChapter) {
        this.lastChapter = lastChapter;
    }

    public ReadInfo getBookReadInfo() {
        return bookReadInfo;
    }

    public void setBookReadInfo(ReadInfo bookReadInfo) {
        this.bookReadInfo = bookReadInfo;
    }

    public int getCurChapterPos() {
        return curChapterPos;
    }

    public void setCurChapterPos(int curChapterPos) {
        this.curChapterPos = curChapterPos;
    }

    public int getCurPagePos() {
        return curPagePos;
    }

    public void setCurPagePos(int curPagePos) {
        this.curPagePos = curPagePos;
    }

    public int getPurchasedChapterNum() {
        return purchasedChapterNum;
    }

    public void setPurchasedChapterNum(int purchasedChapterNum) {
        this.purchasedChapterNum = purchasedChapterNum;
    }

    public int getRentingChapterNum() {
        return rentingChapterNum;
    }

    public void setRentingChapterNum(int rentingChapterNum) {
        this.rentingChapterNum = rentingChapterNum;
    }

    public int getRentingNum() {
        return rentingNum;
    }

    public void setRentingNum(int rentingNum) {
        this.rentingNum = rentingNum;
    }

    public int getRentedNum() {
        return rentedNum;
    }

    public void setRentedNum(int rentedNum) {
        this.rentedNum = rentedNum;
    }

    public int getRentIntendNum() {
        return rentIntendNum;
    }

    public void setRentIntendNum(int rentIntendNum) {
        this.rentIntendNum = rentIntendNum;
    }

    public Integer getProfit() {
        return profit;
    }

    public void setProfit(Integer profit) {
        this.profit = profit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // BookInfo, even with the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Only id counts: two entries with id 123 are equal even when their reading position,
        // prices or counts differ, so List.contains or indexOf finds the shelf entry from a server
        // entry.
        return id == ((BookInfo) o).id;
    }

    @Override
    public int hashCode() {
        // Returns id itself, matching equals; changing id while the book sits in a HashSet or
        // serves as a HashMap key leaves it under its old hash.
        return id;
    }

    /**
     * 最新章节
     */
    public static class LastChapterBean implements Serializable {

        /**
         * LastChapterBean is itself Serializable, so a BookInfo holding a lastChapter can still be
         * written with Java serialization.
         */
        private String title;
        private long createTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
