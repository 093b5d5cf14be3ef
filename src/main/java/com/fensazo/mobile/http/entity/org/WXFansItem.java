/*
 * Plain record of one follower who came in through an invitation: that user's id, name and avatar,
 * the inviter's name, and a timestamp. It has no logic, and every field is a nullable wrapper or a
 * string.
 */
package com.fensazo.mobile.http.entity.org;

/**
 * 公众号关注（被邀请）用户
 */
public class WXFansItem {

    private Integer userId;
    private String userName;
    private String userAvatar;
    private String inviterName;//邀请人
    /**
     * A boxed Long, so a missing time stays null; unboxing it without a check throws
     * NullPointerException.
     */
    private Long date;//关注时间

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

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
