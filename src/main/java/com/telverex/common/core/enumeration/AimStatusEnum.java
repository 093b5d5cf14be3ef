/*
 * Records whether a target is set, with UNAIMED as 0 and AIMED as 1. fromCode looks the code up by
 * equality, so fromCode(0) gives UNAIMED, and unknown or null codes give null.
 */
package com.telverex.common.core.enumeration;

/**
 * 目标状态
 */
public enum AimStatusEnum {
	
	UNAIMED(0),
	
	AIMED(1);
	
	private Integer code;
	
	private AimStatusEnum(Integer code) {
		this.code = code;
	}
	
	public static AimStatusEnum fromCode(Integer code) {
		if (code != null) {
			AimStatusEnum[] ases = AimStatusEnum.values();
			if (ases != null) {
				for (AimStatusEnum ase : ases) {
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
