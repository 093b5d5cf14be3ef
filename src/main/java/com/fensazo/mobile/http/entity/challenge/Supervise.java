/*
 * Serializable record of a challenge supervisor: user id, name, avatar and level. userId and
 * userLevel are primitives and read as 0 when absent, while name and avatar stay null.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战监督者
 */
public class Supervise implements Serializable {

    private int userId;
    private String name;
    private String avatar;
    private int userLevel;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
