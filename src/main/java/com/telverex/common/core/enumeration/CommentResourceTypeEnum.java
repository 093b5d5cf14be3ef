/*
 * Lists the kinds of resource a comment can attach to, and BOOKNOTE, with code 1, is the only one.
 * fromCode(1) returns BOOKNOTE, and because no constant uses 0, fromCode(0) returns null, as does
 * a null argument.
 */
package com.telverex.common.core.enumeration;

/**
 * 评论资源类型
 */
public enum CommentResourceTypeEnum {

	BOOKNOTE(1);

	private Integer code;

	private CommentResourceTypeEnum(Integer code) {
		this.code = code;
	}

	public static CommentResourceTypeEnum fromCode(Integer code) {
		if (code != null) {
			CommentResourceTypeEnum[] crtes = CommentResourceTypeEnum.values();
			if (crtes != null) {
				for (CommentResourceTypeEnum crte : crtes) {
					if (crte.getCode().equals(code)) {
						return crte;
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
