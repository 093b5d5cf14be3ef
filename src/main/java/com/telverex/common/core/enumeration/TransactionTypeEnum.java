/*
 * Lists transaction kinds, each carrying a numeric code, a Chinese label and an English type
 * string. fromCode resolves a code to its kind.
 */
package com.telverex.common.core.enumeration;

public enum TransactionTypeEnum {

	/**
	 * Codes group by thousands: the 1000s are cash, the 2000s bonus, the 3000s UMoney and the
	 * 4000s purchases, which start at 4001.
	 */
	CASH_RECHARGE(1000, "现金充值", "CashRecharge"),

	CASH_WITHDRAW(1001, "现金提现", "CashWithdraw"),

	CASH_AWARD(1002, "现金奖励", "CashAward"),

	BONUS_WITHDRAW(2000, "红包提现", "BonusWithdraw"),

	BONUS_AWARD(2001, "红包奖励", "BonusAward"),

	UMONEY_RECHARGE(3000, "U币充值", "UMoneyRecharge"),

	UMONEY_AWARD(3001, "U币奖励", "UMoneyAward"),

	PURCHASE_GOODS(4001, "商城购物", "PurchaseGoods"),

	PURCHASE_BOOKS(4002, "书城购书", "PurchaseBooks");

	/**
	 * Stores the label in name and routes the type string through setType. The getters return both
	 * unchanged.
	 */
	private TransactionTypeEnum(Integer code, String name, String type) {
		this.code = code;
		this.name = name;
		this.setType(type);
	}

	/**
	 * Matches on code alone. A null code, or an unmatched one such as 4000, returns null, and
	 * neither name nor type can be used for lookup here.
	 */
	public static TransactionTypeEnum fromCode(Integer code) {
		if (code != null) {
			TransactionTypeEnum[] ttes = values();
			if (ttes != null) {
				for (TransactionTypeEnum tte : ttes) {
					if (tte.getCode().equals(code)) {
						return tte;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 描述、名称
	 */
	private String type;

	/**
	 * 唯一编号，表示交易类型
	 */
	private Integer code;

	/**
	 * 中文描述
	 */
	private String name;

	public Integer getCode() {
		return this.code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
