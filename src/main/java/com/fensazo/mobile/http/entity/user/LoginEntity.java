/*
 * Login or registration response: data carries the user's profile, and token carries the session
 * token inside its own nested TokenBean. Both nested types only store values. Reading the token
 * takes getToken().getToken(), and that chain throws NullPointerException if the outer token is
 * null.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 登录/注册返回的用户信息，登录后由 UserPrefer 以 JSON 缓存
 */
public class LoginEntity extends BaseEntity {

    private DataBean data;
    private TokenBean token;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public static class DataBean {

        /**
         * The id is a string, so compare it with equals rather than ==.
         */
        private String id;  // 用户id
        private String name;  // 昵称
        private String avatar;  // 头像
        /**
         * Check for 0 before formatting; passing 0 to new Date would otherwise show the start of
         * the Unix epoch.
         */
        private long birthday;  // 生日（毫秒），0 为未设置
        /**
         * A primitive int, so an unset gender reads as 0, which matches neither 1 nor 2.
         */
        private int gender;  // 性别：1 男，2 女
        private String mobile;  // 绑定的手机号
        private String invitee;  // 我的邀请码
        private String inviter;  // 填写的邀请人邀请码
        /**
         * Plain strings for the linked WeChat and QQ accounts; either can be null while the other
         * is set.
         */
        private String wxUnionid;
        private String qqUnionid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getInvitee() {
            return invitee;
        }

        public void setInvitee(String invitee) {
            this.invitee = invitee;
        }

        public String getInviter() {
            return inviter;
        }

        public void setInviter(String inviter) {
            this.inviter = inviter;
        }

        public String getWxUnionid() {
            return wxUnionid;
        }

        public void setWxUnionid(String wxUnionid) {
            this.wxUnionid = wxUnionid;
        }

        public String getQqUnionid() {
            return qqUnionid;
        }

        public void setQqUnionid(String qqUnionid) {
            this.qqUnionid = qqUnionid;
        }
    }

    public static class TokenBean {

        /**
         * The session string itself; this class neither checks nor trims it.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
