/*
 * One row of the share ranking for gained followers: the user, the rank, the followers gained, and
 * the reward as a fen amount or a prize count, with its mode. It is not Serializable, unlike
 * LingKeInviteBean, whose fields it parallels under other names.
 */
package com.fensazo.mobile.http.entity.org;

/**
 * 分享增粉排行
 */
public class ShareFansItem {

    private Integer userId;
    private String userName;
    private String userAvatar;
    private Integer rank;
    /**
     * Boxed count that is null when unset.
     */
    private Integer fansCount;
    /**
     * In fen, so 500 is 5.00 yuan.
     */
    private Integer money;//奖励金额（分）
    /**
     * Held separately from money; nothing here clears one when the other is set.
     */
    private Integer sum;//奖品个数
    private Integer mode;//领课模式

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }
}
