package com.fensazo.mobile.http.entity;

/**
 * Message posted on the EventBus: code tells the receivers what it is about, data carries it.
 */
public class EventMsg<T> {

    private int code;
    private T data;

    public EventMsg(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
