package com.fensazo.mobile.view.main.utils;

import android.widget.FrameLayout;

import com.fensazo.mobile.R;

public class SplashUtils {

    /**
     * channel must not be null, because a switch on a null String throws NullPointerException.
     */
    public static void splashBgSet(String channel, FrameLayout layout) {
        // Only the "hw" channel gets the splash background
        switch (channel) {
            case "hw":
                layout.setBackgroundResource(R.mipmap.bg_splash);
        }
    }
}
