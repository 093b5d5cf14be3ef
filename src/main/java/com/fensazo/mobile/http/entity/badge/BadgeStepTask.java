/*
 * Serializable stage task text with its target count. This scalar is a target, while
 * BadgeStepTaskUser's scalar is a completed count, so the two are not interchangeable.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 阶段任务
 */
public class BadgeStepTask implements Serializable {

    private String description;
    private Integer scalar;  // 目标数量

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getScalar() {
        return scalar;
    }

    public void setScalar(Integer scalar) {
        this.scalar = scalar;
    }
}
