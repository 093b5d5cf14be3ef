/*
 * Tracks voucher use as UNUSED 0, PARTIAL_USED 1 and USED 2. fromCode converts a stored code back.
 */
package com.telverex.common.core.enumeration;

public enum VoucherStatusEnum {

	UNUSED(0),

	PARTIAL_USED(1),

	USED(2);

	private VoucherStatusEnum(Integer code) {
		this.code = code;
	}

	/**
	 * A null code, or one outside 0 to 2, returns null.
	 */
	public static VoucherStatusEnum fromCode(Integer code) {
		if (code != null) {
			VoucherStatusEnum[] vses = values();
			if (vses != null) {
				for (VoucherStatusEnum vse : vses) {
					if (vse.getCode().equals(code)) {
						return vse;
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
