/*
 * Plain data holder for a reading club summary card: id, name, icon, member count and post count,
 * each with a getter and setter.
 */
package com.fensazo.mobile.view.find.entity;

/**
 * 读书会简介条目
 */
public class OrgIntroItem {

    private int id;
    private String name;
    private String icon;
    /**
     * Both counts are ints with no bounds checks and read 0 on a new instance.
     */
    private int memberCount;
    private int trendCount;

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

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getTrendCount() {
        return trendCount;
    }

    public void setTrendCount(int trendCount) {
        this.trendCount = trendCount;
    }
}
