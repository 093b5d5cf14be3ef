package com.fensazo.mobile.http.entity.enums;

/**
 * Reward mode of a lingke (领课) activity: CASH 1000 pays a cash award per unit, PRIZE 2000 gives a
 * product instead. The same codes are sent as "mode" when an activity is set up.
 */
public enum ActivityLingkeModeEnum {
    CASH(1000),
    PRIZE(2000),
    ;

    private int index;

    ActivityLingkeModeEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
