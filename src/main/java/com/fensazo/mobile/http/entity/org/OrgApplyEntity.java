/*
 * Wraps the membership applications for an organization. Each OrganizationApply pairs an
 * application id with the applicant's id, name, avatar and gender, the application message and a
 * status. Nothing here filters or orders the list, and every accessor stores or returns its field
 * unchanged.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 入会申请列表
 */
public class OrgApplyEntity extends BaseEntity {

    /**
     * Null until set, with no empty-list default.
     */
    private List<OrganizationApply> data;

    public List<OrganizationApply> getData() {
        return data;
    }

    public void setData(List<OrganizationApply> data) {
        this.data = data;
    }

    public static class OrganizationApply {

        /**
         * Application id, distinct from inviteeId, which identifies the applying user.
         */
        private Integer id;
        private Integer inviteeId;
        private String inviteeName;
        private String inviteeAvatar;
        /**
         * Boxed, nullable integer code; the mapping from codes to genders is not defined in this
         * class.
         */
        private Integer inviteeGender;
        private String comment;//申请语
        /**
         * Boxed status code with no values defined here. It is null when unset, so check it before
         * unboxing.
         */
        private Integer status;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getInviteeId() {
            return inviteeId;
        }

        public void setInviteeId(Integer inviteeId) {
            this.inviteeId = inviteeId;
        }

        public String getInviteeName() {
            return inviteeName;
        }

        public void setInviteeName(String inviteeName) {
            this.inviteeName = inviteeName;
        }

        public String getInviteeAvatar() {
            return inviteeAvatar;
        }

        public void setInviteeAvatar(String inviteeAvatar) {
            this.inviteeAvatar = inviteeAvatar;
        }

        public Integer getInviteeGender() {
            return inviteeGender;
        }

        public void setInviteeGender(Integer inviteeGender) {
            this.inviteeGender = inviteeGender;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
