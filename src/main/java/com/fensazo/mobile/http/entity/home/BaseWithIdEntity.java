package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.BaseEntity;

/**
 * Response whose payload is one plain value as a string: an id, a count, a time or a flag,
 * which the caller parses as it needs.
 */
public class BaseWithIdEntity extends BaseEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
