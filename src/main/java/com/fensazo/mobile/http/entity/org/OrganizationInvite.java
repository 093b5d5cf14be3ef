/*
 * Describes an invitation to join an organization: the organization's id, name, avatar and join
 * question, the inviter, a status code and an update time. Unlike Organization, it does not
 * implement Serializable, and it holds only the question, not the answer.
 */
package com.fensazo.mobile.http.entity.org;

/**
 * 机构邀请
 */
public class OrganizationInvite {

    private Integer organizationId;
    private String organizationName;
    private String organizationAvatar;
    private String organizationCipherTips;//入会问题
    /**
     * Inviter id and name are stored side by side, with no avatar for the inviter.
     */
    private Integer inviterId;
    private String inviterName;
    /**
     * Boxed status code with no values defined here; it is null when unset.
     */
    private Integer status;
    private Long updateTime;

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationAvatar() {
        return organizationAvatar;
    }

    public void setOrganizationAvatar(String organizationAvatar) {
        this.organizationAvatar = organizationAvatar;
    }

    public String getOrganizationCipherTips() {
        return organizationCipherTips;
    }

    public void setOrganizationCipherTips(String organizationCipherTips) {
        this.organizationCipherTips = organizationCipherTips;
    }

    public Integer getInviterId() {
        return inviterId;
    }

    public void setInviterId(Integer inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
