/*
 * Organization application states, built with the label first and the index second, the reverse of
 * the activity enums' argument order; only the index is exposed.
 */
package com.fensazo.mobile.http.entity.enums;

public enum OrgApplyStatusEnum {


        APPLIED("已申请", 1000),
        APPROVED("已同意", 2000),
        REJECTED("已拒绝", 2001),
        EXPIRED("已失效", 9000);

        private String name;

        private int index;


    OrgApplyStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
}
