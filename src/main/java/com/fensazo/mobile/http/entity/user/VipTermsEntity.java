/*
 * Wraps the list of membership plans. Each VipTerm has an id, a name, a length in months, and an
 * original and a final price in cents as boxed Integer.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 会员套餐列表
 */
public class VipTermsEntity extends BaseEntity {

    private List<VipTerm> data;

    public List<VipTerm> getData() {
        return data;
    }

    public void setData(List<VipTerm> data) {
        this.data = data;
    }

    public static class VipTerm {

        private int id;
        private String name;
        /**
         * Plan length in months, for example 12 for a year-long plan; nothing here ties it to
         * either price.
         */
        private int monthNum;
        /**
         * Boxed, so it may be null. A saving such as 3000 minus 1800 giving 1200 cents needs both
         * prices checked for null first.
         */
        private Integer originalPrice;  // 原价（分）
        private Integer finalPrice;  // 现价（分）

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

        public int getMonthNum() {
            return monthNum;
        }

        public void setMonthNum(int monthNum) {
            this.monthNum = monthNum;
        }

        public Integer getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(Integer originalPrice) {
            this.originalPrice = originalPrice;
        }

        public Integer getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(Integer finalPrice) {
            this.finalPrice = finalPrice;
        }
    }
}
