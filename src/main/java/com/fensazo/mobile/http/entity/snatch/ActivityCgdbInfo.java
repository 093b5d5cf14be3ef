/*
 * Carries the settings of one level-clearing activity: its length in days and the owning
 * organization's id, both nullable Integer values passed through unchanged.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 闯关夺币-活动信息
 */
public class ActivityCgdbInfo {

    private Integer days;//活动天数
    private Integer organizationId;//所属机构id

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }
}
