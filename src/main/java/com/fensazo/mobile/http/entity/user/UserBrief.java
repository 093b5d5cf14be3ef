/*
 * A flat search-result record for one user. It holds the id, display name, avatar, gender and
 * level codes, and a relation code for the follow link with the current user.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 用户搜索结果
 */
public class UserBrief {

    private int id;
    private String name;
    private String avatar;
    private int gender;
    private int level;
    /**
     * Code 3 means both 1 and 2 hold at once, so a check for "followed" has to accept 1 or 3.
     */
    private int relation;  // 1 已关注，2 粉丝，3 互相关注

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
