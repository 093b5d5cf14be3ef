/*
 * Maps the account states NORMAL and FORBIDDEN to codes 7 and 8, and resolves stored codes through
 * fromCode.
 */
package com.telverex.common.core.enumeration;

public enum UserStatusEnum {

	NORMAL(7),

	FORBIDDEN(8);

	private UserStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or any code other than 7 and 8, gives null.
	 */
	public static UserStatusEnum fromCode(Integer code) {
		if (code != null) {
			UserStatusEnum[] uses = values();
			if (uses != null) {
				for (UserStatusEnum use : uses) {
					if (use.getCode().equals(code)) {
						return use;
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
