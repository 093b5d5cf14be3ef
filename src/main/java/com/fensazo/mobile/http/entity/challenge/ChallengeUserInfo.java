/*
 * Serializable profile of a challenge participant: id, name, avatar, level and VIP level. vipLevel
 * is a boxed Integer and may be null, while level is a primitive that defaults to 0, so the two
 * need different checks for absence.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战者信息
 */
public class ChallengeUserInfo implements Serializable {

    private int id;
    private String name;
    private String avatar;
    private int level;
    private Integer vipLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }
}
