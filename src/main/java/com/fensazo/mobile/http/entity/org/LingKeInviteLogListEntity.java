/*
 * Carries one page of LingKe invitation log rows plus a Paginator holding the total row count, on
 * top of BaseEntity's fields. Each DataBean names an invitee, the inviter's name and a creation
 * time. The list holds a single page while totalCount spans all pages, so 20 loaded rows against a
 * totalCount of 53 shows that more pages remain.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 领课邀请记录
 */
public class LingKeInviteLogListEntity extends BaseEntity {

    private List<DataBean> data;
    /**
     * Null if the response had no paginator, so check it before reading totalCount.
     */
    private Paginator paginator;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public Paginator getPaginator() {
        return paginator;
    }

    public void setPaginator(Paginator paginator) {
        this.paginator = paginator;
    }

    /**
     * The invitee carries an id, name and avatar, but the inviter is given only by name.
     */
    public static class DataBean {

        private Integer inviteeId;
        private String inviteeName;
        private String inviteeAvatar;
        private String inviterName;
        /**
         * Boxed Long that may be null; the time unit is not set by this class.
         */
        private Long createTime;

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

        public String getInviterName() {
            return inviterName;
        }

        public void setInviterName(String inviterName) {
            this.inviterName = inviterName;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * 分页信息
     */
    public static class Paginator {

        /**
         * Primitive int, so a missing value reads as 0 rather than null. This Paginator is a
         * separate type from the one in RelatedBookEntity, despite having the same shape.
         */
        private int totalCount;//总条数

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
