/*
 * Assigns integer codes 0 to 8 to identity kinds, from STUDENT to OFFICIAL. fromCode maps a code
 * back to its constant.
 */
package com.telverex.common.core.enumeration;

public enum IdentityTypeEnum {

	STUDENT(0),

	TEACHER(1),

	SCHOOL(2),

	COLLEGE(3),

	CLASS(4),

	/**
	 * CLUB is declared before TRIBE but carries 6 while TRIBE carries 5, so ordinal() and
	 * getCode() differ for these two constants.
	 */
	CLUB(6),

	TRIBE(5),

	ORGANIZATION(7),

	OFFICIAL(8);

	private IdentityTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Searches by code, not by position, so 5 resolves to TRIBE.
	 */
	public static IdentityTypeEnum fromCode(Integer code) {
		if (code != null) {
			IdentityTypeEnum[] ites = values();
			if (ites != null) {
				for (IdentityTypeEnum ite : ites) {
					if (ite.getCode().equals(code)) {
						return ite;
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
