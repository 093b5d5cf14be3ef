/*
 * Plain data holder describing the reading club an event belongs to: id, name, icon, description
 * and a time value, with getters and setters that do no checking.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 活动所属读书会信息
 */
public class EventOrganizeInfo {

    private int id;
    private String name;
    private String icon;
    private String desc;
    /**
     * Held as a long and passed through unchanged; an instance whose time was never set reports 0.
     */
    private long time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
