/*
 * Codes a chapter's state as draft (0), published (1) or obsolete (2). fromCode scans the three
 * constants by equality, so fromCode(2) gives OBSOLETED, and null or 3 gives null.
 */
package com.telverex.common.core.enumeration;

/**
 * 图书章节状态
 */
public enum BookChapterStatusEnum {

	// 草稿
	DRAFT(0),
	
	// 发表
	PUBLISHED(1),

	// 废除
	OBSOLETED(2);

	private Integer code;
	
	private BookChapterStatusEnum(Integer code) {
		this.code = code;
	}
	
	public static BookChapterStatusEnum fromCode(Integer code) {
		if (code != null) {
			BookChapterStatusEnum[] bcses = BookChapterStatusEnum.values();
			if (bcses != null) {
				for (BookChapterStatusEnum bcse : bcses) {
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
