/*
 * Maps account states to stored integer codes, 0 for NORMAL and 1 for FROZEN. fromCode scans
 * values() and compares with equals, so fromCode(1) gives FROZEN, while null or an unknown code
 * such as 2 gives null.
 */
package com.telverex.common.core.enumeration;

/**
 * 账户状态
 */
public enum AccountStatusEnum {

	NORMAL(0),

	FROZEN(1);

	private Integer code;
	
	private AccountStatusEnum(Integer code) {
		this.code = code;
	}

	public static AccountStatusEnum fromCode(Integer code) {
		if (code != null) {
			AccountStatusEnum[] ases = AccountStatusEnum.values();
			if (ases != null) {
				for (AccountStatusEnum ase : ases) {
					if (ase.getCode().equals(code)) {
						return ase;
					}
				}
			}
		}
		
		return null;
	}
	
	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

}
