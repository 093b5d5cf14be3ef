/*
 * Models the VIP gift activity as nested beans. ActivityVipInfo joins one VipActivityBean, which
 * describes the activity, with a list of ActivityVipPrizeBean, one per VIP term, each giving its
 * prize and the stock left. A caller goes from data to getVipActivity or getPrizeList. Any of
 * these levels can be null, so each needs a check.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * Response wrapper for the current VIP gift activity (开通VIP送礼); data is null when there is
 * none.
 */
public class VipGiftEntity extends BaseEntity {

    private ActivityVipInfo data;

    public ActivityVipInfo getData() {
        return data;
    }

    public void setData(ActivityVipInfo data) {
        this.data = data;
    }

    /**
     * The activity and the prize given with each VIP term.
     */
    public static class ActivityVipInfo {

        private VipActivityBean vipActivity;
        /**
         * One entry per VIP term. A prize is matched to its term only by the vipTermName string,
         * since no numeric key is carried.
         */
        private List<ActivityVipPrizeBean> prizeList;

        public VipActivityBean getVipActivity() {
            return vipActivity;
        }

        public void setVipActivity(VipActivityBean vipActivity) {
            this.vipActivity = vipActivity;
        }

        public List<ActivityVipPrizeBean> getPrizeList() {
            return prizeList;
        }

        public void setPrizeList(List<ActivityVipPrizeBean> prizeList) {
            this.prizeList = prizeList;
        }
    }

    /**
     * 活动信息
     */
    public static class VipActivityBean {

        private String name;
        private String detail;
        /**
         * A primitive long, so an absent deadline reads as 0.
         */
        private long endTime;// 截止时间

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * 赠品: the prize given with one VIP term and how many are left.
     */
    public static class ActivityVipPrizeBean {

        private String vipTermName;
        private String prizeName;
        /**
         * An int, so an absent count and a sold-out term both read as 0. For example, rest 3 means
         * three prizes are left for that term.
         */
        private int rest;// 剩余数量

        public String getVipTermName() {
            return vipTermName;
        }

        public void setVipTermName(String vipTermName) {
            this.vipTermName = vipTermName;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public int getRest() {
            return rest;
        }

        public void setRest(int rest) {
            this.rest = rest;
        }
    }
}
