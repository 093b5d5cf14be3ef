/*
 * Maps the FOLLOW and UNFOLLOW states to integer codes 1 and 2. fromCode turns a stored code back
 * into its constant.
 */
package com.telverex.common.core.enumeration;

public enum FollowStatusEnum {

	FOLLOW(1),

	UNFOLLOW(2);

	private FollowStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Compares with Integer.equals, so a boxed 2 finds UNFOLLOW. A null or unknown code returns
	 * null.
	 */
	public static FollowStatusEnum fromCode(Integer code) {
		if (code != null) {
			FollowStatusEnum[] fses = values();
			if (fses != null) {
				for (FollowStatusEnum fse : fses) {
					if (fse.getCode().equals(code)) {
						return fse;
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
