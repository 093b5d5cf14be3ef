/*
 * A profile record shown on another user's home page: id, name, avatar, fan and follow counts,
 * reading time, and a school field. The school uses UserSchoolEntity's DataBean type.
 * UserOtherInfoEntity wraps this record as its payload.
 */
package com.fensazo.mobile.http.entity.user;

/**
 * 其他用户的主页信息
 */
public class UserInfo {

    private int id;
    private String name;
    private String avatar;
    private int fansNum;
    private int followNum;
    /**
     * For display, 5400000 divided by 60000 gives 90 minutes.
     */
    private long readTime;  // 阅读时长（毫秒）
    /**
     * This shares the type used by UserSchoolEntity, so a change there changes this field's shape
     * too. It is null until set.
     */
    private UserSchoolEntity.DataBean userSchool;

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

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public UserSchoolEntity.DataBean getUserSchool() {
        return userSchool;
    }

    public void setUserSchool(UserSchoolEntity.DataBean userSchool) {
        this.userSchool = userSchool;
    }
}
