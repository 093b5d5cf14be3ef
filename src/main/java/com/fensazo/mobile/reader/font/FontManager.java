/*
 * Passes font size changes, in px, to a single registered listener through a shared instance
 * created on the first getInstance call. Setting a listener replaces the previous one, and recycle
 * clears it so later changes are dropped.
 */
package com.fensazo.mobile.reader.font;

/**
 * Function 字体管理器
 *
 */

public class FontManager {

    private FontChangeListener mFontChangeListener;

    private static FontManager instance;

    private FontManager(){}

    public static FontManager getInstance(){
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * 监测字体变化
     * @param size 修改后的大小 px
     */
    public void setFontChange(int size){
        if (mFontChangeListener != null) {
            mFontChangeListener.onChange(size);
        }
    }

    /**
     * 设置监听
     * @param listener
     */
    public void setOnFontChangeListener(FontChangeListener listener){
        mFontChangeListener = listener;
    }

    /**
     * 清空资源
     */
    public void recycle(){
        mFontChangeListener = null;
    }
}
