/*
 * Wraps an organization's member list. Each OrgMemberBean gives a membership row id, the user's
 * id, name, avatar and gender, and a role code. Accessors only store and return values.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 机构成员列表
 */
public class OrgMemberEntity extends BaseEntity {

    /**
     * Null until set; no getter returns an empty list in its place.
     */
    private List<OrgMemberBean> data;

    public List<OrgMemberBean> getData() {
        return data;
    }

    public void setData(List<OrgMemberBean> data) {
        this.data = data;
    }

    public static class OrgMemberBean {

        /**
         * Membership row id, distinct from userId.
         */
        private Integer id;
        private Integer userId;
        private String userName;
        private String userAvatar;
        private Integer userGender;
        /**
         * Boxed and nullable; compare it with equals or after a null check.
         */
        private Integer role;//成员角色

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public Integer getUserGender() {
            return userGender;
        }

        public void setUserGender(Integer userGender) {
            this.userGender = userGender;
        }

        public Integer getRole() {
            return role;
        }

        public void setRole(Integer role) {
            this.role = role;
        }
    }
}
