/*
 * Carries the user's draw records as a list of DrawReward. The status and prizeType codes on each
 * record decide which of its other fields mean anything. No method here converts or checks a code:
 * the getters return the values exactly as set, so callers compare them against the numbers listed
 * on DrawReward.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for the user's lucky-draw records (抽奖记录).
 */
public class DrawRewardEntity extends BaseEntity {

    /**
     * Null until set, which a caller must tell apart from an empty list.
     */
    private List<DrawReward> data;

    public List<DrawReward> getData() {
        return data;
    }

    public void setData(List<DrawReward> data) {
        this.data = data;
    }

    /**
     * One draw. status 1 still to draw, 4 drawn, 5 goods address given, 9 expired; prizeType 100
     * goods to ship, 200 red packet (bonusAmount in fen), 300 voucher, 310 reading card, 400
     * nothing.
     */
    public static class DrawReward {

        private int id;
        private String name;
        private String comment;
        /**
         * Primitives, so absent values read as 0 and cannot be told apart from a real 0.
         */
        private int resourceId;
        private int resourceType;
        private int status;
        /**
         * Boxed and may be null. Comparing it with an int literal, as in prizeType == 200, unboxes
         * it: this works when a value is set but throws NullPointerException on null. Comparing
         * two Integer objects holding 200 with == can be false, because by default only -128 to
         * 127 are cached.
         */
        private Integer prizeType;
        private String prizeName;
        /**
         * Matters for prizeType 200. For example, 150 fen is 1.50 yuan, so divide by 100.0 to keep
         * the cents. Boxed, so it may be null.
         */
        private Integer bonusAmount;// 红包金额，单位分
        private int deliveryStatus;// 0 待发货，1 已发货
        /**
         * Courier name and tracking number, plain strings that may be null.
         */
        private String deliveryCompany;
        private String deliveryNo;
        private long updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Integer getPrizeType() {
            return prizeType;
        }

        public void setPrizeType(Integer prizeType) {
            this.prizeType = prizeType;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public Integer getBonusAmount() {
            return bonusAmount;
        }

        public void setBonusAmount(Integer bonusAmount) {
            this.bonusAmount = bonusAmount;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public void setDeliveryStatus(int deliveryStatus) {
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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
