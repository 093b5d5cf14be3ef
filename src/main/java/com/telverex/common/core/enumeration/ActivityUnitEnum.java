/*
 * Separates activities run by an individual (code 0) from those run by a community (code 1).
 * fromCode(0) returns INDIVIDUAL, while a null argument or any code other than 0 or 1 returns
 * null.
 */
package com.telverex.common.core.enumeration;

/**
 * 活动单位
 */
public enum ActivityUnitEnum {
	
	INDIVIDUAL(0),
	
	COMMUNITY(1);
	
	private Integer code;
	
	private ActivityUnitEnum(Integer code) {
		this.code = code;
	}
	
	public static ActivityUnitEnum fromCode(Integer code) {
		if (code != null) {
			ActivityUnitEnum[] aues = ActivityUnitEnum.values();
			if (aues != null) {
				for (ActivityUnitEnum aue : aues) {
					if (aue.getCode().equals(code)) {
						return aue;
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
