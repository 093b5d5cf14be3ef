/*
 * Tells what a praise targets, BOOKNOTE with code 1 or COMMENT with code 2, and resolves stored
 * codes through fromCode.
 */
package com.telverex.common.core.enumeration;

public enum PraiseResourceTypeEnum {

	BOOKNOTE(1),

	COMMENT(2);

	private PraiseResourceTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Null or unmatched codes return null, and switching on that null result throws
	 * NullPointerException, so callers need a check first.
	 */
	public static PraiseResourceTypeEnum fromCode(Integer code) {
		if (code != null) {
			PraiseResourceTypeEnum[] prtes = values();
			if (prtes != null) {
				for (PraiseResourceTypeEnum prte : prtes) {
					if (prte.getCode().equals(code)) {
						return prte;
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
