/*
 * Serializable pair that links a stage number to its award name; step is a boxed Integer and stays
 * null when absent.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 阶段奖励
 */
public class BadgeStepAwardBean implements Serializable {

    private Integer step;
    private String name;

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
