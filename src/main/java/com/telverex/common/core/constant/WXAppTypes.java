package com.telverex.common.core.constant;

/**
 * 微信APP类型
 */
public class WXAppTypes {
}
