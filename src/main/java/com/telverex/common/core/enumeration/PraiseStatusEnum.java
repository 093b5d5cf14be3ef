/*
 * Records praise state as PUBLISHED 1 or OBSOLETED 2, the same codes CommentStatusEnum uses.
 * fromCode performs the reverse lookup.
 */
package com.telverex.common.core.enumeration;

public enum PraiseStatusEnum {

	PUBLISHED(1),

	OBSOLETED(2);

	private PraiseStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Scans the two constants in order. A null or unmatched code returns null.
	 */
	public static PraiseStatusEnum fromCode(Integer code) {
		if (code != null) {
			PraiseStatusEnum[] pses = values();
			if (pses != null) {
				for (PraiseStatusEnum pse : pses) {
					if (pse.getCode().equals(code)) {
						return pse;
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
