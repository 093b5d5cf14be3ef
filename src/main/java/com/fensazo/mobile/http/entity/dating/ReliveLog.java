/*
 * One line of the revive-card history: a summary, a change in card count, the progress counter
 * with its full value, and a creation time. It mirrors ReliveCard's fields but is not
 * Serializable.
 */
package com.fensazo.mobile.http.entity.dating;

/**
 * 复活卡记录
 */
public class ReliveLog {

    private String summary;
    /**
     * Holds a change in count rather than the number held, which ReliveCard.quantity carries; for
     * example, gaining one card is stored as 1.
     */
    private int quantity;//数量变化
    private int cumulative;//当前进度
    private int mod;//进度满额
    private long createTime;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCumulative() {
        return cumulative;
    }

    public void setCumulative(int cumulative) {
        this.cumulative = cumulative;
    }

    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
