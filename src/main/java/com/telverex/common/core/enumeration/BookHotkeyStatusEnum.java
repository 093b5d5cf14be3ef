/*
 * Stores a hot keyword's state as ONLINE (0) or OFFLINE (1). fromCode checks both constants with
 * equals and returns the match or null, so fromCode(0) is ONLINE and fromCode(null) is null.
 */
package com.telverex.common.core.enumeration;

/**
 * 图书热词状态
 */
public enum BookHotkeyStatusEnum {

	ONLINE(0),

	OFFLINE(1);

	private Integer code;

	private BookHotkeyStatusEnum(Integer code) {
		this.code = code;
	}

	public static BookHotkeyStatusEnum fromCode(Integer code) {
		if (code != null) {
			BookHotkeyStatusEnum[] bhses = BookHotkeyStatusEnum.values();
			if (bhses != null) {
				for (BookHotkeyStatusEnum bhse : bhses) {
					if (bhse.getCode().equals(code)) {
						return bhse;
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
