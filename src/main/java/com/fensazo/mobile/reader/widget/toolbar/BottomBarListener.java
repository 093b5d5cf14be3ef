/*
 * Four no-argument callbacks, one per bottom-bar action, for a listener to implement.
 */
package com.fensazo.mobile.reader.widget.toolbar;

public interface BottomBarListener {
    /**
     * 目录切换监听
     */
    void onNavClick();

    /**
     * 阅读进度切换监听
     */
    void onProcessClick();

    /**
     * 主题切换监听
     */
    void onThemeClick();

    /**
     * 字体切换监听
     */
    void onTypeFaceClick();
}
