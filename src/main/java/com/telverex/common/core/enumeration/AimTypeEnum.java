/*
 * Codes a target as FIXED (0) or RANGED (1). fromCode walks the constants and returns the first
 * with an equal code, or null when given null or an unmatched value such as -1.
 */
package com.telverex.common.core.enumeration;

/**
 * 目标类型
 */
public enum AimTypeEnum {
	
	FIXED(0),
	
	RANGED(1);
	
	private Integer code;
	
	private AimTypeEnum(Integer code) {
		this.code = code;
	}
	
	public static AimTypeEnum fromCode(Integer code) {
		if (code != null) {
			AimTypeEnum[] ates = AimTypeEnum.values();
			if (ates != null) {
				for (AimTypeEnum ate : ates) {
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
