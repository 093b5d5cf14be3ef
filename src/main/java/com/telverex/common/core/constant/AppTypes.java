/*
 * Two independent sets of client labels: the calling channel (app, h5, srv) and the mobile OS.
 */
package com.telverex.common.core.constant;

/**
 * App类型常量
 */
public class AppTypes {

    public static final String APP = "app";
    public static final String H5 = "h5";
    public static final String SRV = "srv";

    public static final String ANDROID = "android";
    public static final String IOS = "ios";
}
