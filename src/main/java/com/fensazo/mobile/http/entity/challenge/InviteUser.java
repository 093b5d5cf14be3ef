/*
 * Serializable record of a user invited to supervise a challenge, identified by inviteeId. The
 * status value 3000 marks acceptance here, as it does in InvitedFansInfo and
 * ChallengeSearchResult. The numeric fields are primitives and read as 0 when absent.
 */
package com.fensazo.mobile.http.entity.challenge;

import java.io.Serializable;

/**
 * 挑战邀请的监督用户
 */
public class InviteUser implements Serializable {

    private int inviteeId;//被邀请人id
    private String name;
    private String avatar;
    private int level;
    private int status;//状态（3000：已接受）

    public int getInviteeId() {
        return inviteeId;
    }

    public void setInviteeId(int inviteeId) {
        this.inviteeId = inviteeId;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
