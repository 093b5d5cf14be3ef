/*
 * One entry of the invitation log: a user's id and name, a summary line and a creation time.
 * Unlike BattleParam and BattleType, it does not implement Serializable.
 */
package com.fensazo.mobile.http.entity.dating;

/**
 * 邀请记录
 */
public class InviteLogInfo {

    private Integer userId;
    private String userName;
    private String summary;
    /**
     * A primitive long, so a missing time reads as 0 rather than null; userId, being a boxed
     * Integer, can be null instead.
     */
    private long createTime;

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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
