/*
 * Serializable bean pairing a match type id with its length in days; both fields are boxed
 * Integers and null until set, so unboxing an unset one throws.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * 约读类型
 */
public class BattleType implements Serializable {

    private Integer id;
    private Integer days;//约读天数

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }
}
