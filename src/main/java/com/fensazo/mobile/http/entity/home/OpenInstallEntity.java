/*
 * Holds one String, userInvitee, with a getter and setter, and does not extend BaseEntity.
 */
package com.fensazo.mobile.http.entity.home;

public class OpenInstallEntity {

    private String userInvitee;

    public String getUserInvitee() {
        return userInvitee;
    }

    public void setUserInvitee(String userInvitee) {
        this.userInvitee = userInvitee;
    }
}
