/*
 * One row of the card-rental earnings ranking: the user's name, avatar and earnings.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 租卡收益排行
 */
public class RentProfitRank {

    private String userName;
    private String userAvatar;
    /**
     * Divide by 100 for display, so 1250 gives 12.50. It is boxed, so handle null first.
     */
    private Integer amount;  // 收益（分）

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

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
