/*
 * Serializable value object holding one level's privilege settings: sign-in make-up limit and
 * price, organization quota, discounts, withdrawal limits and fees, and rental ratios and limits.
 * Values go in and out only through paired getters and setters, and nothing is validated or
 * computed here.
 */
package com.fensazo.mobile.http.entity.user;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime computes one from the
 * class shape; adding, removing or retyping a field makes earlier serialized instances
 * incompatible.
 */
public class LevelPrivilege implements Serializable {

    /**
     * Every field is a boxed Integer or Float, so any of them may be null when unset; unboxing a
     * null into int or float arithmetic throws NullPointerException, so callers must check before
     * computing.
     */
    private Integer id;               // 会员特权Id
    private Integer level;            // 会员等级
    private Integer signinLimit;      // 每月签到补签次数
    private Integer signinPrice;      // 每次补签所需书钱
    private Integer organizationLimit; // 每月免费开通组织数量
    /**
     * Discounts, fees and ratios are Float while limits, counts and prices are Integer; mixing
     * them in arithmetic promotes the Integer side to float.
     */
    private Float avbookDiscount;       // 有声书购买折扣
    private Float readcardDiscount;     // 租卡费用折扣

    private Integer cashWithdrawLimit;  // 现金提现次数限制
    private Float cashWithdrawFee;    // 现金提现费率

    private Integer bonusWithdrawLimit; // 奖励金提现次数限制
    private Float bonusWithdrawFee;   // 奖励金提现费率

    private Float rentProfitRatio; // 租卡收益比率
    private Integer rentNumLimit; // 转租次数上限
    private Float tenantPriceRatio; // 租客租卡费用比率
    private Integer tenantDaysLimit; // 租客租卡天数上限

    /**
     * Getters return the stored reference unchanged and setters accept null, so a cleared value
     * stays null rather than falling back to any default.
     */
    public Integer getBonusWithdrawLimit() {
        return bonusWithdrawLimit;
    }

    public void setBonusWithdrawLimit(Integer bonusWithdrawLimit) {
        this.bonusWithdrawLimit = bonusWithdrawLimit;
    }

    public Float getBonusWithdrawFee() {
        return bonusWithdrawFee;
    }

    public void setBonusWithdrawFee(Float bonusWithdrawFee) {
        this.bonusWithdrawFee = bonusWithdrawFee;
    }

    public Integer getCashWithdrawLimit() {
        return cashWithdrawLimit;
    }

    public void setCashWithdrawLimit(Integer cashWithdrawLimit) {
        this.cashWithdrawLimit = cashWithdrawLimit;
    }

    public Float getCashWithdrawFee() {
        return cashWithdrawFee;
    }

    public void setCashWithdrawFee(Float cashWithdrawFee) {
        this.cashWithdrawFee = cashWithdrawFee;
    }

    /**
     * Ratios are stored exactly as given; no bound such as 0 to 1 is enforced anywhere in this
     * class.
     */
    public Float getRentProfitRatio() {
        return rentProfitRatio;
    }

    public void setRentProfitRatio(Float rentProfitRatio) {
        this.rentProfitRatio = rentProfitRatio;
    }

    public Integer getRentNumLimit() {
        return rentNumLimit;
    }

    public void setRentNumLimit(Integer rentNumLimit) {
        this.rentNumLimit = rentNumLimit;
    }

    public Float getTenantPriceRatio() {
        return tenantPriceRatio;
    }

    public void setTenantPriceRatio(Float tenantPriceRatio) {
        this.tenantPriceRatio = tenantPriceRatio;
    }

    public Integer getTenantDaysLimit() {
        return tenantDaysLimit;
    }

    public void setTenantDaysLimit(Integer tenantDaysLimit) {
        this.tenantDaysLimit = tenantDaysLimit;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getSigninLimit() {
        return signinLimit;
    }

    public void setSigninLimit(Integer signinLimit) {
        this.signinLimit = signinLimit;
    }

    public Integer getSigninPrice() {
        return signinPrice;
    }

    public void setSigninPrice(Integer signinPrice) {
        this.signinPrice = signinPrice;
    }

    public Integer getOrganizationLimit() {
        return organizationLimit;
    }

    public void setOrganizationLimit(Integer organizationLimit) {
        this.organizationLimit = organizationLimit;
    }

    public Float getAvbookDiscount() {
        return avbookDiscount;
    }

    public void setAvbookDiscount(Float avbookDiscount) {
        this.avbookDiscount = avbookDiscount;
    }

    public Float getReadcardDiscount() {
        return readcardDiscount;
    }

    public void setReadcardDiscount(Float readcardDiscount) {
        this.readcardDiscount = readcardDiscount;
    }
}
