/*
 * A serializable lucky ticket holding a name and an optional expiry time.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 幸运券
 */
public class LuckTicket implements Serializable {

    private String name;
    /**
     * A boxed Long, so it can be null; test for null before comparing it with the current time.
     */
    private Long endTime;  // 为空表示永久有效

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
