/*
 * Plain bean, not Serializable, for a user who can be invited to a reading date. Every field,
 * including the boxed status, stays null when the response omits it.
 */
package com.fensazo.mobile.http.entity.dating;

/**
 * 可邀请约读的用户
 */
public class BattleInviteUser {

    private Integer userId;
    private String userName;
    private String userAvatar;
    private Integer status;//邀请状态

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
