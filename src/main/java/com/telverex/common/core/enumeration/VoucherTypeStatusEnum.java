/*
 * Marks a voucher type ONLINE with code 0 or OFFLINE with code 1. fromCode turns a stored integer
 * into its constant.
 */
package com.telverex.common.core.enumeration;

public enum VoucherTypeStatusEnum {

	ONLINE(0),

	OFFLINE(1);

	private VoucherTypeStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or any code besides 0 and 1, yields null.
	 */
	public static VoucherTypeStatusEnum fromCode(Integer code) {
		if (code != null) {
			VoucherTypeStatusEnum[] vtses = values();
			if (vtses != null) {
				for (VoucherTypeStatusEnum vtse : vtses) {
					if (vtse.getCode().equals(code)) {
						return vtse;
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
