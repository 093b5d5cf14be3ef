/*
 * Grades transaction entries as PRIMARY 0, FEE 1 or TAX 2. fromCode maps codes back to constants.
 */
package com.telverex.common.core.enumeration;

public enum TransactionLevelEnum {

	PRIMARY(0),

	FEE(1),

	TAX(2);

	private TransactionLevelEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or one outside 0 to 2, returns null.
	 */
	public static TransactionLevelEnum fromCode(Integer code) {
		if (code != null) {
			TransactionLevelEnum[] tles = values();
			if (tles != null) {
				for (TransactionLevelEnum tle : tles) {
					if (tle.getCode().equals(code)) {
						return tle;
					}
				}
			}
		}
		return null;
	}

	private Integer code;

	public Integer getCode() {
		return this.code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
}
