/*
 * Plain data holder for an invitation to join a reading club: the club's id, name and icon, its
 * join question, who sent the invite, and a status code.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 读书会邀请条目
 */
public class OrgInviteItem {

    private int orgId;
    private String name;
    private String icon;
    private String question;//入会问题
    /**
     * Numeric id of the inviter; inviteUser holds the name that is shown.
     */
    private int inviterId;
    private String inviteUser;//邀请人
    /**
     * Raw status code with no values listed here; 0 on a new instance.
     */
    private int status;

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getInviterId() {
        return inviterId;
    }

    public void setInviterId(int inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviteUser() {
        return inviteUser;
    }

    public void setInviteUser(String inviteUser) {
        this.inviteUser = inviteUser;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
