/*
 * Plain bean, not Serializable, for one user found when searching for someone to invite to a
 * challenge. Its status codes match those in InvitedFansInfo, and a missing status reads as 0,
 * which is none of those codes.
 */
package com.fensazo.mobile.http.entity.challenge;

/**
 * 挑战邀请用户搜索结果
 */
public class ChallengeSearchResult {

    private int inviterId;
    private String name;
    private String avatar;
    private int status;//邀请状态（1000：未邀请，2000：待接受，3000：已接受）

    public int getInviterId() {
        return inviterId;
    }

    public void setInviterId(int inviterId) {
        this.inviterId = inviterId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
