/*
 * Plain Serializable bean for one reading-match option: an id, the minutes to read each day and
 * the daily amount in fen. All three fields are boxed Integers, so each reads as null until set.
 */
package com.fensazo.mobile.http.entity.dating;

import java.io.Serializable;

/**
 * 约读参数
 */
public class BattleParam implements Serializable {

    private Integer id;
    private Integer minutes;//每天阅读分钟数
    private Integer gamblingDaily;//每天金额（分）

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Integer getGamblingDaily() {
        return gamblingDaily;
    }

    public void setGamblingDaily(Integer gamblingDaily) {
        this.gamblingDaily = gamblingDaily;
    }
}
