/*
 * Holds the reader settings in a lazily created singleton that reads every value from
 * NewReaderPrefer's preferences once, in the constructor, and returns the cached fields
 * afterwards. Setters update the field and write the preference with apply, so readers see the new
 * value at once while saving finishes in the background. The background index is the one value
 * recomputed on change: setTextDrawableIndex saves it, then initTextDrawableIndex reads it back,
 * clamps it and derives the text colour, background colour and drawable from two parallel colour
 * tables. The page mode is stored as a number and converted to PageView.PageMode on request.
 */
package com.fensazo.mobile.newreader.widget.page;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.fensazo.mobile.cache.prefer.NewReaderPrefer;

/**
 * 阅读设置：字号、行距、背景与文字颜色、翻页模式、息屏时间、按键翻页、状态栏与导航栏、屏幕方向。
 * 全部保存在 NewReaderPrefer 的 CONFIG 文件里，重启后仍然有效。
 */
public class ReadBookControl {

    /**
     * Preference keys; renaming one loses the saved value and falls back to its default.
     */
    private static final String KEY_TEXT_SIZE = "textSize";
    private static final String KEY_LINE_MULTIPLIER = "lineMultiplier";
    private static final String KEY_TEXT_DRAWABLE_INDEX = "textDrawableIndex";
    private static final String KEY_PAGE_MODE = "pageMode";
    private static final String KEY_SCREEN_TIME_OUT = "screenTimeOut";
    private static final String KEY_CAN_KEY_TURN = "canKeyTurn";
    private static final String KEY_HIDE_STATUS_BAR = "hideStatusBar";
    private static final String KEY_HIDE_NAVIGATION_BAR = "hideNavigationBar";
    private static final String KEY_NAVBAR_COLOR = "navbarColor";
    private static final String KEY_SCREEN_DIRECTION = "screenDirection";
    private static final String KEY_LINE_CHANGE = "lineChange";

    /** 默认字号（sp），FontPop 的范围是 16 到 22 */
    private static final int DEFAULT_TEXT_SIZE = 18;
    private static final float DEFAULT_LINE_MULTIPLIER = 1.2f;
    /** 背景默认黄色，和 ThemePrefer 的默认主题一致 */
    private static final int DEFAULT_TEXT_DRAWABLE_INDEX = 1;

    /**
     * 背景与文字颜色，下标与 ReaderColorPop 的按钮顺序一致：0 白（粉）、1 黄、2 绿、3 黑（夜间）
     */
    private static final int[] BG_COLORS = {
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F6EBCB"),
            Color.parseColor("#CCE8CF"),
            Color.parseColor("#1C1C1C")};
    /**
     * Parallel to BG_COLORS: the same index picks the text colour for that background, so both
     * arrays must keep the same length and order.
     */
    private static final int[] TEXT_COLORS = {
            Color.parseColor("#333333"),
            Color.parseColor("#3E3D3B"),
            Color.parseColor("#2F3A30"),
            Color.parseColor("#8A8A8A")};
    /**
     * Index of the dark entry in both tables; getDarkStatusIcon compares against it.
     */
    private static final int NIGHT_INDEX = 3;

    /** 翻页模式：0 覆盖，1 仿真，2 滑动 */
    public static final int PAGE_MODE_COVER = 0;
    public static final int PAGE_MODE_SIMULATION = 1;
    public static final int PAGE_MODE_SLIDE = 2;

    /**
     * Created by getInstance, whose synchronized modifier keeps concurrent first calls from
     * building two instances.
     */
    private static ReadBookControl instance;

    private final SharedPreferences preferences;

    private int textSize;
    private float lineMultiplier;
    private int textDrawableIndex;
    private int textColor;
    private int bgColor;
    private Drawable textBackground;
    private int pageMode;
    private int screenTimeOut;
    private boolean canKeyTurn;
    private boolean hideStatusBar;
    private boolean hideNavigationBar;
    private int navbarColor;
    private int screenDirection;
    private long lineChange;

    private ReadBookControl() {
        preferences = NewReaderPrefer.getSP();
        textSize = preferences.getInt(KEY_TEXT_SIZE, DEFAULT_TEXT_SIZE);
        lineMultiplier = preferences.getFloat(KEY_LINE_MULTIPLIER, DEFAULT_LINE_MULTIPLIER);
        pageMode = preferences.getInt(KEY_PAGE_MODE, PAGE_MODE_COVER);
        // Defaults when nothing is saved: timeout index 0, key turning on, both bars shown,
        // navigation bar colour 0 and direction 0.
        screenTimeOut = preferences.getInt(KEY_SCREEN_TIME_OUT, 0);
        canKeyTurn = preferences.getBoolean(KEY_CAN_KEY_TURN, true);
        hideStatusBar = preferences.getBoolean(KEY_HIDE_STATUS_BAR, false);
        hideNavigationBar = preferences.getBoolean(KEY_HIDE_NAVIGATION_BAR, false);
        navbarColor = preferences.getInt(KEY_NAVBAR_COLOR, 0);
        screenDirection = preferences.getInt(KEY_SCREEN_DIRECTION, 0);
        lineChange = preferences.getLong(KEY_LINE_CHANGE, 0);
        // Runs last and reads its own key from preferences, which is already assigned above.
        initTextDrawableIndex();
    }

    public static synchronized ReadBookControl getInstance() {
        if (instance == null) {
            instance = new ReadBookControl();
        }
        return instance;
    }

    /**
     * 按保存的背景下标重新取文字颜色、背景色和背景 Drawable
     */
    public void initTextDrawableIndex() {
        // Reads the stored value rather than taking a parameter, so the preference stays the only
        // source of the index.
        textDrawableIndex = preferences.getInt(KEY_TEXT_DRAWABLE_INDEX, DEFAULT_TEXT_DRAWABLE_INDEX);
        // An out-of-range saved index such as 7 or -1 falls back to 1 instead of failing on the
        // table lookup.
        if (textDrawableIndex < 0 || textDrawableIndex >= BG_COLORS.length) {
            textDrawableIndex = DEFAULT_TEXT_DRAWABLE_INDEX;
        }
        textColor = TEXT_COLORS[textDrawableIndex];
        bgColor = BG_COLORS[textDrawableIndex];
        // A new drawable is built on each call, so callers still holding the previous one keep the
        // previous colour.
        textBackground = new ColorDrawable(bgColor);
    }

    public void setTextDrawableIndex(int textDrawableIndex) {
        // apply updates the in-memory preferences immediately, so the read in
        // initTextDrawableIndex already sees the new index.
        preferences.edit().putInt(KEY_TEXT_DRAWABLE_INDEX, textDrawableIndex).apply();
        initTextDrawableIndex();
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public Drawable getTextBackground() {
        return textBackground;
    }

    /**
     * 深色背景（夜间）时状态栏用浅色图标，其余背景用深色图标
     */
    public boolean getDarkStatusIcon() {
        // After clamping, this is true for indexes 0 to 2 and false only for 3.
        return textDrawableIndex != NIGHT_INDEX;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        // No range check: whatever is passed is stored and returned by getTextSize.
        this.textSize = textSize;
        preferences.edit().putInt(KEY_TEXT_SIZE, textSize).apply();
    }

    public float getLineMultiplier() {
        return lineMultiplier;
    }

    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
        preferences.edit().putFloat(KEY_LINE_MULTIPLIER, lineMultiplier).apply();
    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * 把保存的翻页模式编号换成 PageView 的模式
     */
    public PageView.PageMode getPageMode(int pageMode) {
        // Unknown numbers map to COVER, as 0 does, so a bad saved value still yields a usable
        // mode.
        switch (pageMode) {
            case PAGE_MODE_SIMULATION:
                return PageView.PageMode.SIMULATION;
            case PAGE_MODE_SLIDE:
                return PageView.PageMode.SLIDE;
            default:
                return PageView.PageMode.COVER;
        }
    }

    /**
     * Stores the number as given; only getPageMode(int) interprets it.
     */
    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        preferences.edit().putInt(KEY_PAGE_MODE, pageMode).apply();
    }

    /**
     * R.array.screen_time_out_value 的下标
     */
    public int getScreenTimeOut() {
        return screenTimeOut;
    }

    /**
     * 菜单收起（可以翻页）且设置允许时，音量键翻页
     */
    public boolean getCanKeyTurn(boolean canTurn) {
        // Both must hold: with the setting on but the menu open (canTurn false) the result is
        // false.
        return canKeyTurn && canTurn;
    }

    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    public boolean getHideNavigationBar() {
        return hideNavigationBar;
    }

    /**
     * 导航栏颜色：1 黑、2 白、3 跟随背景，其他值不改颜色
     */
    public int getNavbarColor() {
        return navbarColor;
    }

    /**
     * 屏幕方向：0 跟随系统、1 竖屏、2 横屏、3 跟随重力感应
     */
    public int getScreenDirection() {
        return screenDirection;
    }

    /**
     * 记录阅读页打开的时间
     */
    public void setLineChange(long lineChange) {
        this.lineChange = lineChange;
        preferences.edit().putLong(KEY_LINE_CHANGE, lineChange).apply();
    }
}
