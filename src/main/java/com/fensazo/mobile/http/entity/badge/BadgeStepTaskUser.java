/*
 * Serializable holder of a single boxed count that stays null until it is set.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 用户的阶段任务进度
 */
public class BadgeStepTaskUser implements Serializable {

    private Integer scalar;  // 已完成数量

    public Integer getScalar() {
        return scalar;
    }

    public void setScalar(Integer scalar) {
        this.scalar = scalar;
    }
}
