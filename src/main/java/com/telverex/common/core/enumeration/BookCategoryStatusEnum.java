/*
 * Marks a book category ONLINE with code 0 and OFFLINE with code 1. fromCode searches by equals
 * and returns null for a null argument or an unknown code, so fromCode(1) is OFFLINE and
 * fromCode(2) is null.
 */
package com.telverex.common.core.enumeration;

/**
 * 图书分类状态
 */
public enum BookCategoryStatusEnum {

	ONLINE(0),

	OFFLINE(1);

	private Integer code;

	private BookCategoryStatusEnum(Integer code) {
		this.code = code;
	}

	public static BookCategoryStatusEnum fromCode(Integer code) {
		if (code != null) {
			BookCategoryStatusEnum[] bcses = BookCategoryStatusEnum.values();
			if (bcses != null) {
				for (BookCategoryStatusEnum bcse : bcses) {
					if (bcse.getCode().equals(code)) {
						return bcse;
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
