/*
 * Labels the note kinds Line, Note and Mark with codes 1 to 3. fromCode converts a code back.
 */
package com.telverex.common.core.enumeration;

public enum NoteTypeEnum {

	Line(1),

	Note(2),

	Mark(3);

	private NoteTypeEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or an unknown one such as 0, produces null rather than an exception.
	 */
	public static NoteTypeEnum fromCode(Integer code) {
		if (code != null) {
			NoteTypeEnum[] ntes = values();
			if (ntes != null) {
				for (NoteTypeEnum nte : ntes) {
					if (nte.getCode().equals(code)) {
						return nte;
					}
				}
			}
		}
		return null;
	}

	private Integer code;

	public Integer getCode() {
		return this.code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}
}
