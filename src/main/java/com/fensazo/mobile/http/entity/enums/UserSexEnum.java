/*
 * Sex values with indexes 0 to 2 that equal their ordinals, with UNKNOWN first.
 */
package com.fensazo.mobile.http.entity.enums;

public enum UserSexEnum {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2),
    ;

    private int index;

    UserSexEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
