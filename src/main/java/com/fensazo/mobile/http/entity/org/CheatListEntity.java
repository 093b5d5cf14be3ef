/*
 * Wraps a list of CheatUserInfo records on top of the fields BaseEntity supplies. Each record
 * holds a user's id, name and avatar plus an integer amount, and all members only store and return
 * values.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

public class CheatListEntity extends BaseEntity {

    /**
     * Null until set; no getter substitutes an empty list.
     */
    private List<CheatUserInfo> data;

    public List<CheatUserInfo> getData() {
        return data;
    }

    public void setData(List<CheatUserInfo> data) {
        this.data = data;
    }

    public static class CheatUserInfo {

        /**
         * Row id, distinct from userId.
         */
        private Integer id;
        private Integer userId;
        private String userName;
        private String userAvatar;
        /**
         * Boxed, so an absent amount stays null rather than becoming 0; unboxing it for arithmetic
         * needs a null check first.
         */
        private Integer amount;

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

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }
    }
}
