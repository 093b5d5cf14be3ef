/*
 * Collects system-bar settings in fields through chained setters, then writes them to the
 * activity's window in one init() call. init removes the translucent-bar flags, lets the window
 * draw bar backgrounds, then builds one system UI visibility mask from the layout, dark-icon and
 * hide settings. That mask replaces the previous one rather than adding to it. Where the platform
 * lacks dark bar icons, the bar colour is darkened toward black instead. The static helpers read
 * bar heights from framework dimension resources and detect a navigation bar by comparing real and
 * usable display sizes.
 */
package com.fensazo.mobile.newreader.widget.immersionbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * 状态栏和导航栏：颜色、图标深浅、显示隐藏、内容是否避开系统栏。
 * 先用链式方法设置，再调用 init() 应用到窗口。页面内容总是画到状态栏下面（状态栏默认透明）。
 */
public class ImmersionBar {

    private final Activity mActivity;

    /**
     * Colours are kept as resolved ARGB ints; statusBarColor resolves the resource id at the
     * moment it is called.
     */
    @ColorInt
    private int mStatusBarColor = Color.TRANSPARENT;
    @ColorInt
    private int mNavigationBarColor = Color.BLACK;
    private boolean mStatusBarDarkFont;
    /** 系统不支持深色状态栏图标时，状态栏压暗的程度 */
    private float mStatusBarAlpha;
    private boolean mNavigationBarDarkFont;
    /**
     * Blend ratio toward black for the navigation bar, used only below API 26 when dark icons are
     * requested.
     */
    private float mNavigationBarAlpha;
    /**
     * Defaults to true, so init paints the navigation bar black unless this is turned off.
     */
    private boolean mNavigationBarEnable = true;
    private boolean mFullScreen;
    private boolean mFitsSystemWindows;
    private boolean mHideBarDivider;
    /**
     * With FLAG_SHOW_BAR, init adds no hide flags, so bars hidden by an earlier init come back.
     */
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        return navigationBarColorInt(ContextCompat.getColor(mActivity, navigationBarColor));
    }

    public ImmersionBar navigationBarColorInt(@ColorInt int navigationBarColor) {
        mNavigationBarColor = navigationBarColor;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        // With a ratio of 0, older systems keep the colour unchanged and simply show light icons.
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * @param statusAlpha 系统不支持深色图标时，状态栏叠加黑色的比例（0 到 1）
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mStatusBarDarkFont = isDarkFont;
        // The ratio is reset to 0 when dark icons are off, so a ratio from an earlier call cannot
        // tint a bar with light icons.
        mStatusBarAlpha = isDarkFont ? statusAlpha : 0f;
        return this;
    }

    public ImmersionBar navigationBarDarkFont(boolean isDarkFont) {
        return navigationBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar navigationBarDarkFont(boolean isDarkFont, float navigationAlpha) {
        mNavigationBarDarkFont = isDarkFont;
        mNavigationBarAlpha = isDarkFont ? navigationAlpha : 0f;
        return this;
    }

    /**
     * 为 false 时不改导航栏的颜色和图标
     */
    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        mNavigationBarEnable = navigationBarEnable;
        return this;
    }

    /**
     * 内容是否也铺到导航栏下面
     */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        mFullScreen = isFullScreen;
        return this;
    }

    /**
     * 为 true 时内容的根视图留出系统栏的位置
     */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /**
     * 去掉导航栏上方的分割线
     */
    public ImmersionBar hideBarDivider() {
        mHideBarDivider = true;
        return this;
    }

    /**
     * 把设置应用到窗口
     */
    public void init() {
        Window window = mActivity.getWindow();
        // Translucent flags would override the colours set below, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor and
        // setNavigationBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // LAYOUT_FULLSCREEN is always set, so content lies under the status bar; LAYOUT_STABLE
        // keeps the reported insets steady while bars hide and show.
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (mFullScreen) {
            uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        int statusBarColor = mStatusBarColor;
        if (mStatusBarDarkFont) {
            // The light-status-bar flag exists from API 23. Below that, with ratio 0.2, a
            // transparent bar blends to about 0x33000000, a faint black tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                statusBarColor = ColorUtils.blendARGB(statusBarColor, Color.BLACK, mStatusBarAlpha);
            }
        }
        window.setStatusBarColor(statusBarColor);

        if (mNavigationBarEnable) {
            int navigationBarColor = mNavigationBarColor;
            if (mNavigationBarDarkFont) {
                // Light navigation-bar icons need API 26; below that the colour is darkened as for
                // the status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uiFlags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                } else {
                    navigationBarColor = ColorUtils.blendARGB(navigationBarColor, Color.BLACK, mNavigationBarAlpha);
                }
            }
            window.setNavigationBarColor(navigationBarColor);
            // setNavigationBarDividerColor exists only from API 28, so the divider stays on older
            // systems.
            if (mHideBarDivider && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.setNavigationBarDividerColor(Color.TRANSPARENT);
            }
        }

        switch (mBarHide) {
            case FLAG_HIDE_STATUS_BAR:
                uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                break;
            case FLAG_HIDE_NAVIGATION_BAR:
                // Hiding the navigation bar also lays content out under it, whatever fullScreen
                // says.
                uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                break;
            case FLAG_HIDE_BAR:
                uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                break;
            default:
                break;
        }
        if (mBarHide != BarHide.FLAG_SHOW_BAR) {
            // 从边缘滑动时系统栏临时出现，随后自动隐藏
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        // This call replaces the decor view's whole flag set; flags from earlier calls do not
        // survive.
        window.getDecorView().setSystemUiVisibility(uiFlags);

        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // Only the first child of android.R.id.content, the root placed by setContentView, gets
        // the fits flag. With no layout set yet, this step is skipped.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            // Asking for insets again makes a changed fits flag take effect now instead of at the
            // next inset change.
            root.requestApplyInsets();
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        // Returns 0 when the framework defines no such dimension.
        return getInternalDimension(activity.getResources(), "status_bar_height");
    }

    /**
     * 导航栏高度，没有导航栏时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (!hasNavigationBar(activity)) {
            return 0;
        }
        Resources resources = activity.getResources();
        // Landscape and undefined orientations both use the landscape height.
        boolean portrait = resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return getInternalDimension(resources, portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    /**
     * 屏幕的实际大小比应用可用的大小大时，说明有导航栏
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Example: a 1080x2340 display reporting 1080x2214 usable pixels counts as having a
        // navigation bar.
        return realMetrics.widthPixels > metrics.widthPixels || realMetrics.heightPixels > metrics.heightPixels;
    }

    private static int getInternalDimension(Resources resources, String name) {
        // getIdentifier returns 0 for an unknown name, which maps to a height of 0 here.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
