/*
 * Numbers three resource kinds 6, 7 and 8, so the codes start at 6 rather than 0. fromCode
 * resolves them.
 */
package com.telverex.common.core.enumeration;

public enum ResourceTypeEnum {

	WALKIN(6),

	CLOCKIN(7),

	READIN(8);

	private ResourceTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * Codes 0 through 5, other unlisted values and null match nothing and return null.
	 */
	public static ResourceTypeEnum fromCode(Integer code) {
		if (code != null) {
			ResourceTypeEnum[] rtes = values();
			if (rtes != null) {
				for (ResourceTypeEnum rte : rtes) {
					if (rte.getCode().equals(code)) {
						return rte;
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
