/*
 * Maps the reader's theme buttons to ThemePrefer theme constants, and those constants to colours.
 * setTheme reads the clicked view's id, applies the theme to the given TextPageManager and then
 * stores it through ThemePrefer. getThemeColor and getTextColor turn a theme value back into a
 * background colour resource id and a packed ARGB text colour.
 */
package com.fensazo.mobile.common.utils;

import android.view.View;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.ThemePrefer;
import com.fensazo.mobile.reader.widget.readview.TextPageManager;

/**
 * 主题管理类.
 */

public class ThemeUtils {

    public static void setTheme(TextPageManager textPageManager, View view) {
        int theme;
        switch (view.getId()){
            case R.id.reader_theme_green:
                theme = ThemePrefer.GREEN;
                break;
            case R.id.reader_theme_yellow:
                theme = ThemePrefer.YELLOW;
                break;
            case R.id.reader_theme_black:
                theme = ThemePrefer.NIGHT;
                break;
            // Any view id other than the three listed buttons falls back to NORMAL.
            default:
                theme = ThemePrefer.NORMAL;
                break;
        }
        textPageManager.setTheme(theme);
        ThemePrefer.setTheme(theme);
    }

    public static int getThemeColor(int theme){
        switch (theme){
            case ThemePrefer.YELLOW:
                return R.color.yellow;
            case ThemePrefer.GREEN:
                return R.color.green;
            case ThemePrefer.NIGHT:
                return R.color.black;
            default:
                return R.color.white;
        }
    }

    public static int getTextColor(int theme) {
        switch (theme){
            case ThemePrefer.NIGHT:
                // These are ARGB ints, not resource ids as in getThemeColor. NIGHT gets opaque
                // white text and every other theme gets opaque black.
                return 0xFFFFFFFF;
            default:
                return 0xFF000000;
        }

    }
}
