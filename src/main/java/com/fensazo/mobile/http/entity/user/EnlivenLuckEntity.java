/*
 * Response wrapper listing the activity gift tiers. Each DataBean pairs the activity value a tier
 * needs with the LuckTicket it offers.
 */
package com.fensazo.mobile.http.entity.user;

import com.fensazo.mobile.http.entity.BaseEntity;

import java.util.List;

/**
 * 活跃度礼包档位
 */
public class EnlivenLuckEntity extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int value;  // 所需活跃值
        /**
         * May be null, so check it before reading the ticket's name or endTime.
         */
        private LuckTicket availableticke;  // 可领取的幸运券

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public LuckTicket getAvailableticke() {
            return availableticke;
        }

        public void setAvailableticke(LuckTicket availableticke) {
            this.availableticke = availableticke;
        }
    }
}
