/*
 * Holds a reading position as a String index, a Long milliseconds value and a float percentage.
 */
package com.fensazo.mobile.http.entity.home;

import java.io.Serializable;

public class ReadInfo implements Serializable {

    private String index;
    private Long milliseconds;
    /**
     * A primitive float, so it reads 0.0 when never set, while index and milliseconds read null.
     */
    private float percentage;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public Long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(Long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
