/*
 * Pairs each account type with an integer code and a Chinese display name. fromCode walks the
 * constants in declaration order, so fromCode(2) returns UMONEY, and null or 3 returns null.
 */
package com.telverex.common.core.enumeration;

/**
 * 账户类型
 */
public enum AccountTypeEnum {

	CASH(0, "现金"),

	BONUS(1, "红包"),

	UMONEY(2, "U币");

	private String name;

	private Integer code;
	
	// Constructor
	
	AccountTypeEnum(Integer code, String name) {
		this.code = code;
		this.setName(name);
	}

	// fromCode

	public static AccountTypeEnum fromCode(Integer code) {
		if (code != null) {
			AccountTypeEnum[] ates = AccountTypeEnum.values();
			if (ates != null) {
				for (AccountTypeEnum ate : ates) {
					if (ate.getCode().equals(code)) {
						return ate;
					}
				}
			}
		}
		
		return null;
	}
	
	// Getter-Setter
	
	public Integer getCode() {
		return code;
	}

	/**
	 * Changes the shared constant itself, so every later getCode and fromCode call sees the new
	 * code.
	 */
	public void setCode(Integer code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
