package com.fensazo.mobile.reader.font;

/**
 * 字体改变监听器
 *
 */

public interface FontChangeListener {
    /**
     * 系统字体大小改变
     *
     * @param fontSize px
     */
    void onChange(int fontSize);
}
