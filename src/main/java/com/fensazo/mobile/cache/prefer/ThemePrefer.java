/*
 * Stores the chosen reading theme as an int in the "theme_prefer" file and paints a screen-sized
 * bitmap in the matching background colour.
 */
package com.fensazo.mobile.cache.prefer;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ScreenUtils;

public class ThemePrefer {

    /**
     * These ids are the ones setTheme stores and getThemeDrawable matches; setTheme saves other
     * values as given.
     */
    public final static int NORMAL = 0;
    public final static int YELLOW = 1;
    public final static int GREEN = 2;
    public final static int NIGHT = 3;



    private static final String THEME_ID = "theme_id";

    public static int getTheme() {
        return getInt(THEME_ID);
    }

    public static void setTheme(int themeId){
        saveInt(THEME_ID,themeId);
    }



    private static int getInt(String key) {
        // With no saved theme the default is YELLOW, not NORMAL.
        return getThemePreferences().getInt(key, YELLOW);
    }

    private static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getThemePreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static Bitmap getThemeDrawable(int id){
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 1920 screen needs 1080 * 1920 * 4 =
        // 8,294,400 bytes, and every call creates a new bitmap.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        // An id outside 0 to 3 matches no case, so the bitmap is returned with its initial
        // transparent pixels.
        switch (id){
            case NORMAL:
                bitmap.eraseColor(ContextCompat.getColor(AppCache.getContext(), R.color.white));
                break;
            case YELLOW:
                bitmap.eraseColor(ContextCompat.getColor(AppCache.getContext(),R.color.yellow));
                break;
            case GREEN:
                bitmap.eraseColor(ContextCompat.getColor(AppCache.getContext(),R.color.green));
                break;
            case NIGHT:
                bitmap.eraseColor(ContextCompat.getColor(AppCache.getContext(),R.color.black));
                break;
        }
        return bitmap;
    }


    private static SharedPreferences getThemePreferences() {
        return AppCache.getContext().getSharedPreferences("theme_prefer", Context.MODE_PRIVATE);
    }
}
