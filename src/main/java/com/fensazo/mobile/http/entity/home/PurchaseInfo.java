/*
 * Records one purchase of book content: the book and chapter, the list price and fee type, plain
 * and VIP discount and deduction rates, the cash and bonus balances before paying, how much each
 * account paid, and the privileges that applied. It holds values only, so finalPrice, the payment
 * amounts and the balances are all set from outside, and nothing here checks that they add up.
 * BuyBookEntity and SingleChapterPurchaseEntity both carry it as their data.
 */
package com.fensazo.mobile.http.entity.home;

import com.fensazo.mobile.http.entity.user.LevelPrivilege;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs the objects held in vipPrivilege, levelPrivilege
 * and currenter to be serializable at runtime.
 */
public class PurchaseInfo implements Serializable {
    /**
     * Every field is a boxed or reference type, so any of them may be null when unset; unboxing a
     * getter result needs a null check.
     */
    private Integer id;
    private Integer userId;
    private Integer bookId;// 书籍ID
    private String bookName;// 书籍名称
    private Integer chapterNum;// 章节号，在第几章
    private Integer feePrice;// 价格，非实际付款
    private Integer feeType;// 计费类型
    /**
     * Discounts and deductions are Float while prices and amounts are Integer, so any arithmetic
     * combining them must convert and round on the caller's side.
     */
    private Float feeDiscount;// 折扣，0到1，10折则为1
    private Float feeDeduction;// 减免，现金
    private Float feeDiscountVip;// VIP会员折扣，0到1，10折则为1
    private Float feeDeductionVip;// VIP会员减免
    private Integer cashBeforeBalance;// 支付前现金账户余额
    private Integer bonusBeforeBalance;// 支付前奖金账户余额
    /**
     * Stored independently of bonusPaymentAmount; nothing here relates the two values.
     */
    private Integer bonusDeductionAmount;
    private Integer bonusPaymentAmount;// 奖金支付数额
    private Integer cashPaymentAmount;// 现金支付数额
    /**
     * Typed as Object, so the getter gives no compile-time type, and callers must cast it to the
     * concrete type the value actually has.
     */
    private Object currenter;// 当前用户
    private VipPrivilege vipPrivilege;// VIP特权
    /**
     * Kept as its own field rather than computed from feePrice and the discounts; whatever sets it
     * decides how it relates to them.
     */
    private Integer finalPrice;
    //特权部分
    private LevelPrivilege levelPrivilege;

    public LevelPrivilege getLevelPrivilege() {
        return levelPrivilege;
    }

    public void setLevelPrivilege(LevelPrivilege levelPrivilege) {
        this.levelPrivilege = levelPrivilege;
    }


    public Integer getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(Integer finalPrice) {
        this.finalPrice = finalPrice;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public Integer getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(Integer chapterNum) {
        this.chapterNum = chapterNum;
    }

    public Integer getFeePrice() {
        return feePrice;
    }

    public void setFeePrice(Integer feePrice) {
        this.feePrice = feePrice;
    }

    public Integer getFeeType() {
        return feeType;
    }

    public void setFeeType(Integer feeType) {
        this.feeType = feeType;
    }

    public Float getFeeDiscount() {
        return feeDiscount;
    }

    public void setFeeDiscount(Float feeDiscount) {
        this.feeDiscount = feeDiscount;
    }

    public Float getFeeDeduction() {
        return feeDeduction;
    }

    public void setFeeDeduction(Float feeDeduction) {
        this.feeDeduction = feeDeduction;
    }

    public Float getFeeDiscountVip() {
        return feeDiscountVip;
    }

    public void setFeeDiscountVip(Float feeDiscountVip) {
        this.feeDiscountVip = feeDiscountVip;
    }

    public Float getFeeDeductionVip() {
        return feeDeductionVip;
    }

    public void setFeeDeductionVip(Float feeDeductionVip) {
        this.feeDeductionVip = feeDeductionVip;
    }

    public Integer getCashBeforeBalance() {
        return cashBeforeBalance;
    }

    public void setCashBeforeBalance(Integer cashBeforeBalance) {
        this.cashBeforeBalance = cashBeforeBalance;
    }

    public Integer getBonusBeforeBalance() {
        return bonusBeforeBalance;
    }

    public void setBonusBeforeBalance(Integer bonusBeforeBalance) {
        this.bonusBeforeBalance = bonusBeforeBalance;
    }

    public Integer getBonusDeductionAmount() {
        return bonusDeductionAmount;
    }

    public void setBonusDeductionAmount(Integer bonusDeductionAmount) {
        this.bonusDeductionAmount = bonusDeductionAmount;
    }

    public Integer getBonusPaymentAmount() {
        return bonusPaymentAmount;
    }

    public void setBonusPaymentAmount(Integer bonusPaymentAmount) {
        this.bonusPaymentAmount = bonusPaymentAmount;
    }

    public Integer getCashPaymentAmount() {
        return cashPaymentAmount;
    }

    public void setCashPaymentAmount(Integer cashPaymentAmount) {
        this.cashPaymentAmount = cashPaymentAmount;
    }

    public Object getCurrenter() {
        return currenter;
    }

    public void setCurrenter(Object currenter) {
        this.currenter = currenter;
    }

    public VipPrivilege getVipPrivilege() {
        return vipPrivilege;
    }

    public void setVipPrivilege(VipPrivilege vipPrivilege) {
        this.vipPrivilege = vipPrivilege;
    }
}
