/*
 * Gives activity status two stored codes, 0 for APPLIED and 1 for ONLINE. fromCode returns the
 * constant whose code equals the argument, so fromCode(1) is ONLINE, and null or 5 yields null.
 */
package com.telverex.common.core.enumeration;

/**
 * 活动状态
 */
public enum ActivityStatusEnum {
	
	APPLIED(0),

	ONLINE(1);
	
	private Integer code;

	private ActivityStatusEnum(Integer code) {
		this.code = code;
	}
	
	public static ActivityStatusEnum fromCode(Integer code) {
		if (code != null) {
			ActivityStatusEnum[] ases = ActivityStatusEnum.values();
			if (ases != null) {
				for (ActivityStatusEnum ase : ases) {
					if (ase.getCode().equals(code)) {
						return ase;
					}
				}
			}
		}
		
		return null;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
	
}
