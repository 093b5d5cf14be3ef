/*
 * Marks a resource ACCEPTABLE with code 0 or UNACCEPTABLE with code 1. fromCode converts stored
 * integers back.
 */
package com.telverex.common.core.enumeration;

public enum ResourceStatusEnum {

	ACCEPTABLE(0),

	UNACCEPTABLE(1);

	private ResourceStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Returns null for a null argument or for any code other than 0 and 1.
	 */
	public static ResourceStatusEnum fromCode(Integer code) {
		if (code != null) {
			ResourceStatusEnum[] rses = values();
			if (rses != null) {
				for (ResourceStatusEnum rse : rses) {
					if (rse.getCode().equals(code)) {
						return rse;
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
