package com.fensazo.mobile.http.entity;

import java.util.List;

/**
 * Common part of every server response: code 0 means success, message is the server's text,
 * info carries extra detail for some error codes and extra the reward pop-ups to queue.
 */
public class BaseEntity {

    private int code;
    private String message;
    private Object info;
    private List<XUEntity> extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public List<XUEntity> getExtra() {
        return extra;
    }

    public void setExtra(List<XUEntity> extra) {
        this.extra = extra;
    }
}
