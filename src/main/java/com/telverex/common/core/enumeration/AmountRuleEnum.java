/*
 * Codes the rule for setting the amount actually paid: MAX as 0 and CUSTOMIZED as 1. fromCode(1)
 * returns CUSTOMIZED, and null or any other code returns null.
 */
package com.telverex.common.core.enumeration;

/**
 * 实付费用制定规则
 */
public enum AmountRuleEnum {
	
	MAX(0),
	
	CUSTOMIZED(1);
	
	private Integer code;
	
	private AmountRuleEnum(Integer code) {
		this.code = code;
	}
	
	public static AmountRuleEnum fromCode(Integer code) {
		if (code != null) {
			AmountRuleEnum[] ares = AmountRuleEnum.values();
			if (ares != null) {
				for (AmountRuleEnum are : ares) {
					if (are.getCode().equals(code)) {
						return are;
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
