package com.fensazo.mobile.http.entity.enums;

/**
 * A user's status in a habit match, with the same sparse codes as ActivityLingkeStatusEnum:
 * TODO 1000, INPROGRESS 3000, DONE_SUCCESS 9901, DONE_FAILED 9902.
 */
public enum HabitUserStatusEnum {
    TODO(1000),
    INPROGRESS(3000),
    DONE_SUCCESS(9901),
    DONE_FAILED(9902),
    ;

    private int code;

    HabitUserStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
