/*
 * Holds a response listing the award records of an activity. The outer class adds a data list to
 * whatever BaseEntity carries. Each ActivityUserAwardBean is a flat record that joins the winning
 * user, the prize and the shipping details. Every member is a plain getter or setter with no
 * checks, so values pass through exactly as set.
 */
package com.fensazo.mobile.http.entity.org;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 活动获奖用户列表
 */
public class ActivityUserAwardEntity extends BaseEntity {

    /**
     * Null until set; no getter swaps in an empty list, so callers that iterate it must check for
     * null first.
     */
    private List<ActivityUserAwardBean> data;

    public List<ActivityUserAwardBean> getData() {
        return data;
    }

    public void setData(List<ActivityUserAwardBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a bean can be created on its own without an enclosing entity instance.
     */
    public static class ActivityUserAwardBean {

        /**
         * Award record id, separate from userId, which identifies the winning user.
         */
        private Integer id;
        private Integer userId;
        private String userName;
        private String userAvatar;
        private String prizeName;//奖品名称
        private String summary;//描述
        private String receiverName;//收货人
        private String receiverMobile;//收货人手机
        private String receiverAddr;//收货地址
        /**
         * Boxed, so it is null when unset. Comparing it with an int such as the pending value 0
         * auto-unboxes and throws NullPointerException on null, so check for null first or use
         * equals.
         */
        private Integer deliveryStatus;//发货状态（0：待发货）
        private String deliveryCompany;//快递公司
        /**
         * Stored as sent, independent of deliveryStatus; nothing here clears or requires it for
         * any status.
         */
        private String deliveryNo;//快递单号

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

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverAddr() {
            return receiverAddr;
        }

        public void setReceiverAddr(String receiverAddr) {
            this.receiverAddr = receiverAddr;
        }

        public Integer getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(Integer deliveryStatus) {
            this.deliveryStatus = deliveryStatus;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public String getDeliveryNo() {
            return deliveryNo;
        }

        public void setDeliveryNo(String deliveryNo) {
            this.deliveryNo = deliveryNo;
        }
    }
}
