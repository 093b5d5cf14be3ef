package com.fensazo.mobile.newreader.widget.immersionbar;

/**
 * 隐藏哪些系统栏
 */
public enum BarHide {
    /** 隐藏状态栏 */
    FLAG_HIDE_STATUS_BAR,
    /** 隐藏导航栏 */
    FLAG_HIDE_NAVIGATION_BAR,
    /** 状态栏和导航栏都隐藏 */
    FLAG_HIDE_BAR,
    /** 状态栏和导航栏都显示 */
    FLAG_SHOW_BAR
}
