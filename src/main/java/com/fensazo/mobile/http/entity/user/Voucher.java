/*
 * A serializable record of one reward voucher with a name and a boxed Long expiry time. The expiry
 * time is null until set and must be checked before unboxing.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * 奖励得到的考级资格券
 */
public class Voucher implements Serializable {

    private String name;
    private Long expireTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}
