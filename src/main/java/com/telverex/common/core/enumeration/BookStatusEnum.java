/*
 * Codes a book as ONLINE (0) or OFFLINE (1). fromCode returns the constant whose code equals the
 * argument, or null for a null argument or any other value, such as 7.
 */
package com.telverex.common.core.enumeration;

/**
 * 图书状态
 */
public enum BookStatusEnum {

	ONLINE(0),
	
	OFFLINE(1);

	private Integer code;

	private BookStatusEnum(Integer code) {
		this.code = code;
	}

	public static BookStatusEnum fromCode(Integer code) {
		if (code != null) {
			BookStatusEnum[] bses = BookStatusEnum.values();
			if (bses != null) {
				for (BookStatusEnum bse : bses) {
					if (bse.getCode().equals(code)) {
						return bse;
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
