/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (QQ sign-in and share, not rebuilt
 * here). It answers as a phone without QQ: there is never a session, and sign-in and share report
 * an error to their listener at once. No QQ screen is ever started, so no activity result belongs
 * to it.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed"));
    }

    public void logout(Activity activity) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed"));
    }

    /**
     * Returns whether the result came from a QQ screen: never here.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Would hand a QQ screen's result to the listener; no such result exists here.
     */
    public static void handleResultData(Intent data, IUiListener listener) {
    }
}
