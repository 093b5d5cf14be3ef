package com.fensazo.mobile.http.entity.enums;

/**
 * fee_type filter of the book lists: FREE 1000 and FEE 2000 as the other list screens send them
 * ("1000" free, "2000" paid), RENT 3000 for books that can be rented.
 */
public enum BookFeeTypeEnum {
    FREE(1000),
    FEE(2000),
    RENT(3000),
    ;

    private int code;

    BookFeeTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
