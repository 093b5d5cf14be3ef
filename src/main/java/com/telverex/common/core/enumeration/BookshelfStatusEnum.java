/*
 * Codes a bookshelf entry as ONLINE (0) or OFFLINE (1). fromCode tests each constant's code with
 * equals, so fromCode(1) yields OFFLINE, and null or 2 yields null.
 */
package com.telverex.common.core.enumeration;

/**
 * 书架状态
 */
public enum BookshelfStatusEnum {

	ONLINE(0),

	OFFLINE(1);
	

	private Integer code;

	private BookshelfStatusEnum(Integer code) {
		this.code = code;
	}

	public static BookshelfStatusEnum fromCode(Integer code) {
		if (code != null) {
			BookshelfStatusEnum[] bses = BookshelfStatusEnum.values();
			if (bses != null) {
				for (BookshelfStatusEnum bse : bses) {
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
