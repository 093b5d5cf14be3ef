/*
 * Pairs the FOLLOW and FANS relation kinds with codes 1 and 2, and resolves codes back to
 * constants through fromCode.
 */
package com.telverex.common.core.enumeration;

public enum FollowTypeEnum {

	FOLLOW(1),

	FANS(2);

	private FollowTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Returns null for a null code or for any value other than 1 and 2, rather than throwing.
	 */
	public static FollowTypeEnum fromCode(Integer code) {
		if (code != null) {
			FollowTypeEnum[] ftes = values();
			if (ftes != null) {
				for (FollowTypeEnum fte : ftes) {
					if (fte.getCode().equals(code)) {
						return fte;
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
