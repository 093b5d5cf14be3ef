/*
 * Shows and hides the soft keyboard for an activity's window; the BaseActivity and Activity
 * overloads run the same steps. Showing first makes the EditText focusable and focused, then sets
 * the window's soft input mode to always visible and asks InputMethodManager to show input for
 * that view. Hiding uses the decor view's window token, so it works whichever view holds focus.
 */
package com.fensazo.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.log.MyLog;

public class KeyboardUtils {

    private static final String Tag = "KeyboardUtils";

    public static void showKeyboard(BaseActivity baseActivity, EditText editText) {
        MyLog.i(Tag, "showKeyboard");
        // The input method shows for the focused view, so the EditText must be made focusable and
        // take focus before showSoftInput is called.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // This soft input mode stays set on the window after the call returns.
        baseActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager =
                (InputMethodManager) baseActivity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(editText, 1);

    }

    public static void hideKeyboard(BaseActivity baseActivity) {
        MyLog.i(Tag, "hideKeyboard");
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        // Flags 0 hide the keyboard without restrictions.
        imm.hideSoftInputFromWindow(
                baseActivity.getWindow().getDecorView().getWindowToken(),
                0
        );
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        MyLog.i(Tag, "showKeyboard");
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);

    }

    public static void hideKeyboard(Activity activity) {
        MyLog.i(Tag, "hideKeyboard");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        imm.hideSoftInputFromWindow(
                activity.getWindow().getDecorView().getWindowToken(),
                0
        );
    }
}
