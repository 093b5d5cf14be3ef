/*
 * Carries the payment parameters returned when a recharge order is placed, nested in a PayBean.
 * form_data holds one channel's order string on its own. partnerid, prepayid, noncestr, timestamp
 * and sign form a separate set of fields used together for a signed request.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * 充值下单返回的支付参数
 */
public class UserChargeEntity extends BaseEntity {

    private PayBean pay;

    public PayBean getPay() {
        return pay;
    }

    public void setPay(PayBean pay) {
        this.pay = pay;
    }

    public static class PayBean {

        private String form_data;  // 支付宝订单串
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String rather than a number, so it passes unchanged into whatever request is
         * built from these fields.
         */
        private String timestamp;
        /**
         * The signature is held as received; nothing here computes or verifies it.
         */
        private String sign;

        public String getForm_data() {
            return form_data;
        }

        public void setForm_data(String form_data) {
            this.form_data = form_data;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
