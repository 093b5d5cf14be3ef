/*
 * Base for reader activities. It sets the saved night mode before super.onCreate builds the UI,
 * and it registers the activity with AppActivityManager from onCreate until onDestroy. It also
 * creates one ImmersionBar per activity. Night mode and the immersion switch are read from
 * NewReaderPrefer's shared preferences on each call. initImmersionBar only configures
 * mImmersionBar; the window changes only when a subclass calls init on it.
 */
package com.fensazo.mobile.newreader.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.NewReaderPrefer;
import com.fensazo.mobile.newreader.utils.AppActivityManager;
import com.fensazo.mobile.newreader.widget.immersionbar.ImmersionBar;

/**
 * 阅读器页面的基类：登记到 AppActivityManager，沉浸式状态栏，夜间模式，屏幕方向
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Renaming these keys would make saved settings unreadable, so the defaults given in the
     * getters below would apply.
     */
    private static final String KEY_NIGHT_THEME = "nightTheme";
    private static final String KEY_IMMERSION_STATUS_BAR = "immersionStatusBar";

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 夜间模式要在界面生成前设好
        getDelegate().setLocalNightMode(isNightTheme() ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().add(this);
        // ImmersionBar.with only stores the activity; nothing reaches the window until init is
        // called.
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal happens after super.onDestroy, so the manager still lists the activity while its
        // own teardown runs.
        AppActivityManager.getInstance().remove(this);
    }

    /**
     * 每次重新应用系统栏前调用：沉浸时状态栏透明，否则为黑色；内容先不铺到导航栏下
     */
    protected void initImmersionBar() {
        // The same builder is reused on every call, so this reset keeps an earlier
        // fullScreen(true) from carrying into the next init.
        mImmersionBar.fullScreen(false);
        if (isImmersionBarEnabled()) {
            // statusBarColor takes a colour resource id, which ImmersionBar resolves with
            // ContextCompat.
            mImmersionBar.statusBarColor(android.R.color.transparent);
        } else {
            mImmersionBar.statusBarColor(R.color.black);
        }
    }

    /**
     * 是否使用沉浸式状态栏（默认使用）
     */
    public boolean isImmersionBarEnabled() {
        return NewReaderPrefer.getSP().getBoolean(KEY_IMMERSION_STATUS_BAR, true);
    }

    public boolean isNightTheme() {
        return NewReaderPrefer.getSP().getBoolean(KEY_NIGHT_THEME, false);
    }

    /**
     * 保存夜间模式并应用到本页面（模式变化时界面会重建）
     */
    public void setNightTheme(boolean isNightTheme) {
        // apply() updates the in-memory preferences at once and writes to disk later, so
        // isNightTheme returns the new value immediately.
        NewReaderPrefer.getSP().edit().putBoolean(KEY_NIGHT_THEME, isNightTheme).apply();
        getDelegate().setLocalNightMode(isNightTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * 屏幕方向：0 跟随系统、1 竖屏、2 横屏、3 跟随重力感应
     */
    public void setOrientation(int screenDirection) {
        // Any value other than 1, 2 or 3, including negatives, falls to the default and leaves
        // orientation to the system.
        switch (screenDirection) {
            case 1:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 3:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            default:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                break;
        }
    }
}
