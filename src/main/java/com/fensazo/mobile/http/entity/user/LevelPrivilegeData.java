/*
 * Holds two withdrawal amounts, bonus and cash, as nullable Integers; unlike LevelPrivilege it
 * neither extends BaseEntity nor implements Serializable, and it performs no checks.
 */
package com.fensazo.mobile.http.entity.user;

public class LevelPrivilegeData {

    private Integer bonusWithdrawAmount;
    private Integer cashWithdrawAmount;

    public Integer getBonusWithdrawAmount() {
        return bonusWithdrawAmount;
    }

    public void setBonusWithdrawAmount(Integer bonusWithdrawAmount) {
        this.bonusWithdrawAmount = bonusWithdrawAmount;
    }

    public Integer getCashWithdrawAmount() {
        return cashWithdrawAmount;
    }

    public void setCashWithdrawAmount(Integer cashWithdrawAmount) {
        this.cashWithdrawAmount = cashWithdrawAmount;
    }
}
