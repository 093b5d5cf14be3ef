package com.telverex.common.core.constant;

/**
 * Properties文件前缀定义
 *
 */
public class XUConfPropertiesPrefix {

	// =========Common==========

	public static final String TELVEREX_CONF = "telverex.conf";

}
