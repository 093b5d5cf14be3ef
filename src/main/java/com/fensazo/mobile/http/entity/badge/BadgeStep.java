/*
 * Serializable data for one stage of a badge: the stage number, badge name and icon, and the text
 * and jump type of the stage's button.
 */
package com.fensazo.mobile.http.entity.badge;

import java.io.Serializable;

/**
 * 勋章的一个阶段
 */
public class BadgeStep implements Serializable {

    /**
     * step and businessType are boxed, so they are null when the response omits them; unbox them
     * only after a null check.
     */
    private Integer step;
    private String badgeName;
    private String badgeIcon;
    private Integer businessType;  // 按钮跳转类型
    private String tips;  // 按钮文字

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
