/*
 * Extends BaseEntity with a data field holding an InviteInfo, whose list of InviteUser entries is
 * reached as getData().getChallengeInviteUserList().
 */
package com.fensazo.mobile.http.entity.challenge;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class InviteEntity extends BaseEntity {


    private InviteInfo data;

    public InviteInfo getData() {
        return data;
    }

    public void setData(InviteInfo data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so every InviteInfo is tied to an enclosing InviteEntity and
     * must be created as entity.new InviteInfo().
     */
    public class InviteInfo {

        private List<InviteUser> challengeInviteUserList;

        public List<InviteUser> getChallengeInviteUserList() {
            return challengeInviteUserList;
        }

        public void setChallengeInviteUserList(List<InviteUser> challengeInviteUserList) {
            this.challengeInviteUserList = challengeInviteUserList;
        }
    }
}
