package com.fensazo.mobile.http.entity.home;

/**
 * Type of a feedback message, as sent to the server: 1 text, 2 image (the content is then the
 * image URL).
 */
public enum MessageTypeEnum {
    TEXT(1),
    IMAGE(2),
    ;

    private int code;

    MessageTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
