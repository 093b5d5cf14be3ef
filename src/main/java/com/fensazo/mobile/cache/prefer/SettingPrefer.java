/*
 * Keeps reading settings in the "setting_prefer" file: a chapter comment switch, font size per
 * book, reading position per book, bookmarks and a theme number. Per-book values use the book id
 * followed by a fixed suffix as the key. The font size methods without a book id reuse the same
 * key with an empty id. Every write uses its own editor and apply().
 */
package com.fensazo.mobile.cache.prefer;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensazo.mobile.cache.AppCache;
import com.fensazo.mobile.common.utils.ScreenUtils;

public class SettingPrefer {

    //章评开关
    private static final String IS_SHOW_COMMENT_BUTTON = "is_show_comment_button";

    public static boolean getIsShowCommentButton() {
        // The comment button counts as on until false has been stored.
        return getBoolean(IS_SHOW_COMMENT_BUTTON, true);
    }

    public  static void setIsShowCommentButton(boolean isShow) {
        saveBoolean(IS_SHOW_COMMENT_BUTTON,isShow);
    }

    private static String getFontSizeKey(String bookId){
        return bookId + "-readFontSize";
    }

    /**
     * 保存字体大小
     *
     * @param bookId
     * @param fontSize
     */
    public static void saveFontSize(String bookId, int fontSize) {
        saveInt(getFontSizeKey(bookId), fontSize);
    }

    /**
     * 保存默认字体大小
     * @param fontSize
     */
    public static void saveFontSize(int fontSize) {
        // With an empty id the size is kept under the key "-readFontSize", apart from every
        // per-book size.
        saveFontSize("",fontSize);
    }

    //获取字体大小
    public static int getReadFontSize(String bookId) {
        // With nothing saved, the size is 16 dp converted to pixels for the current screen.
        return getSettingPreferences().getInt(getFontSizeKey(bookId), ScreenUtils.dpToPxInt(16));
    }

    /**
     * 获取默认字体大小
     * @return
     */

    public static int getReadFontSize() {
        return getReadFontSize("");
    }


    private static String getChapterKey(String bookId) {
        return bookId + "-chapter";
    }

    private static String getStartPosKey(String bookId) {
        return bookId + "-startPos";
    }

    private static String getEndPosKey(String bookId) {
        return bookId + "-endPos";
    }

    /**
     * 保存阅读进度
     *
     * @param bookId
     */
    public static synchronized void saveReadProgress(String bookId, int chapterId, int startPos, int endPos) {
        saveInt(getChapterKey(bookId), chapterId);
        saveInt(getStartPosKey(bookId), startPos);
        saveInt(getEndPosKey(bookId), endPos);
    }

    //获取阅读进度
    public static int[] getReadProgress(String bookId) {
        // Index 0 is the chapter id, 1 the start position and 2 the end position; any unsaved
        // value reads as 0, so a book with no progress gives {0, 0, 0}.
        int[] progress = new int[3];
        progress[0] = getSettingPreferences().getInt(getChapterKey(bookId), 0);
        progress[1] = getSettingPreferences().getInt(getStartPosKey(bookId), 0);
        progress[2] = getSettingPreferences().getInt(getEndPosKey(bookId), 0);
        return progress;
    }

    //删除记录的阅读进度
    public static void removeReadProgress(String bookId) {
        // Removes all three entries, so a later getReadProgress returns zeros.
        remove(getChapterKey(bookId));
        remove(getStartPosKey(bookId));
        remove(getEndPosKey(bookId));
    }


    /**
     * 清除书签
     */
    public void clearBookMarks(String bookId) {
        // Unlike the rest of the class this is an instance method; for book "42" it removes the
        // key "42-marks".
        remove(getBookMarksKey(bookId));
    }

    /**
     * 书签相关
     */
    private String getBookMarksKey(String bookId) {
        return bookId + "-marks";
    }


    public final static String IS_NIGHT = "isNight";

    public static void saveReadTheme(int theme) {
        // Stored in this file, separate from the theme id that ThemePrefer keeps in its own file.
        saveInt("readTheme", theme);
    }


    private static void remove(String key) {
        SharedPreferences.Editor editor = getSettingPreferences().edit();
        editor.remove(key);
        editor.apply();
    }

    // ============================================  private util  ===============================
    private static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getSettingPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private static void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSettingPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    private static void saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = getSettingPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private static boolean getBoolean(String key, boolean defaultValue) {
        return getSettingPreferences().getBoolean(key, defaultValue);
    }


    private static SharedPreferences getSettingPreferences() {
        return AppCache.getContext().getSharedPreferences("setting_prefer", Context.MODE_PRIVATE);
    }

}
