/*
 * Describes one activity reward with its claim status, prize kind and shipping progress, each
 * stored as a plain value with a getter and setter. Unlike DrawRewardEntity.DrawReward, prizeType
 * and bonusAmount are primitives here. Missing values therefore read as 0 rather than null, and no
 * null check is needed before arithmetic.
 */
package com.fensazo.mobile.http.entity.home;

/**
 * One activity reward (活动奖励). status 0 to be claimed, 1 claimed, 2 expired; prizeType 100 goods
 * to ship, 200 red packet, 400 nothing.
 */
public class RewardInfo {

    private int id;
    private String summary;
    /**
     * 0 is both the int default and the to-be-claimed code, so an absent status reads as to be
     * claimed.
     */
    private int status;
    private int prizeType;
    private String prizeName;
    /**
     * Matters for prizeType 200; as an int it reads as 0 when absent.
     */
    private int bonusAmount;
    private int deliveryStatus;// 0 待发货，1 已发货
    /**
     * Courier name and tracking number, plain strings that may be null while deliveryStatus is 0.
     */
    private String deliveryCompany;
    private String deliveryNo;
    private long updateTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getBonusAmount() {
        return bonusAmount;
    }

    public void setBonusAmount(int bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
