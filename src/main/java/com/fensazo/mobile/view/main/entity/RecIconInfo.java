/*
 * Holds what one recommendation icon shows and where a tap leads: its image, label, red-dot flag
 * and jump JSON. BannerCovert fills all of these except the flag.
 */
package com.fensazo.mobile.view.main.entity;

/**
 * 推荐页图标
 */
public class RecIconInfo {

    private String icon;
    private String name;
    /**
     * Stays false until set, since boolean fields start false.
     */
    private boolean showPoint;//是否显示红点
    private String extraInfo;//点击跳转参数（json）

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
