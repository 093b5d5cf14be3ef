package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 用户的勋章进度
 */
public class BadgeUser implements Serializable {

    /**
     * The fields are boxed Integers and stay null when no value is set, so unboxing one into an
     * int throws NullPointerException.
     */
    private Integer step;
    private Integer todo;
    private Integer awarded;  // 1 为已领奖
    private Integer bonus;

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public Integer getTodo() {
        return todo;
    }

    public void setTodo(Integer todo) {
        this.todo = todo;
    }

    public Integer getAwarded() {
        return awarded;
    }

    public void setAwarded(Integer awarded) {
        this.awarded = awarded;
    }

    public Integer getBonus() {
        return bonus;
    }

    public void setBonus(Integer bonus) {
        this.bonus = bonus;
    }
}
