/*
 * Voucher states by index: 1000 for unused, and two 99xx codes for used and expired.
 */
package com.fensazo.mobile.http.entity.enums;

public enum  VoucherStatusEnum {
    UNUSED(1000),
    USED(9900),
    EXPIRED(9950),

    ;


    private int index;

    VoucherStatusEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
