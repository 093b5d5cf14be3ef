/*
 * Voucher usage scenes, each identified by an index in steps of 1000 from AVBOOK to RECHARGE.
 */
package com.fensazo.mobile.http.entity.enums;

public enum  VoucherSceneEnum {


    AVBOOK(1000),
    VIP(2000),
    READCARD(3000),
    RECHARGE(4000),
    ;

    private int index;

    VoucherSceneEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
