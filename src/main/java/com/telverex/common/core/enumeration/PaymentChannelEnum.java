/*
 * Identifies payment channels by short string codes. fromCode maps a channel string back to ALIPAY
 * or WXPAY.
 */
package com.telverex.common.core.enumeration;

public enum PaymentChannelEnum {

	ALIPAY("Ali"),

	WXPAY("WX");

	private PaymentChannelEnum(String code) {
		this.code = code;
	}

	/**
	 * String.equals makes the match case-sensitive, so "Ali" resolves while "ali" yields null, as
	 * does a null code.
	 */
	public static PaymentChannelEnum fromCode(String code) {
		if (code != null) {
			PaymentChannelEnum[] pces = values();
			if (pces != null) {
				for (PaymentChannelEnum pce : pces) {
					if (pce.getCode().equals(code)) {
						return pce;
					}
				}
			}
		}
		return null;
	}

	private String code;

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
