/*
 * Plain data holder for a user who can be invited to a reading club, carrying id, name, avatar and
 * an invite status code.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 可邀请加入读书会的用户
 */
public class FollowerOrgInfo {

    private int userId;
    private String username;
    private String avatar;
    /**
     * A fresh instance holds 0, which is neither listed code, so 0 cannot be read as "not
     * invited".
     */
    private int status;//邀请状态（1：已邀请，2：未邀请）

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
