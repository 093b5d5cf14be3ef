/*
 * Codes activity types as 0 for AIMED and 1 for RANKED. fromCode loops over values() comparing
 * with equals, and returns null when the argument is null or matches neither code, for example 2.
 */
package com.telverex.common.core.enumeration;

/**
 * 活动类型
 */
public enum ActivityTypeEnum {
	
	AIMED(0),
	
	RANKED(1);
	
	private Integer code;
	
	private ActivityTypeEnum(Integer code) {
		this.code = code;
	}
	
	public static ActivityTypeEnum fromCode(Integer code) {
		if (code != null) {
			ActivityTypeEnum[] ates = ActivityTypeEnum.values();
			if (ates != null) {
				for (ActivityTypeEnum ate : ates) {
					if (ate.getCode().equals(code)) {
						return ate;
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
