/*
 * Maps the comment states PUBLISHED and OBSOLETED to integer codes 1 and 2. fromCode converts a
 * stored code back into its constant.
 */
package com.telverex.common.core.enumeration;

public enum CommentStatusEnum {

	PUBLISHED(1),

	OBSOLETED(2);

	private CommentStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Scans the constants in declaration order using equals. A null code, or one that matches no
	 * constant such as 3, yields null.
	 */
	public static CommentStatusEnum fromCode(Integer code) {
		if (code != null) {
			CommentStatusEnum[] cses = values();
			if (cses != null) {
				for (CommentStatusEnum cse : cses) {
					if (cse.getCode().equals(code)) {
						return cse;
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
