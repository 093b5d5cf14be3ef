/*
 * Base dialog that binds ButterKnife-annotated members in onCreate and offers helpers that size
 * and place its window by editing the window's layout attributes: centered with dp dimensions,
 * centered at nine tenths of screen width, placed near the top, or full width at the bottom.
 */
package com.fensazo.mobile.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.fensazo.mobile.common.utils.ScreenUtils;

public class BaseDialog extends Dialog{

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Width and height arrive in dp and are converted to pixels before being stored, with the
     * dialog centered.
     */
    protected void setParams(int w, int h) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) ScreenUtils.dpToPx(w);
        params.height = (int) ScreenUtils.dpToPx(h);
        params.gravity = Gravity.CENTER;
    }

    protected void setCenterParams() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Divides before multiplying, so a 1080 px wide screen gives 1080 / 10 * 9 = 972 px, and
        // any remainder of the division is dropped.
        params.width = ScreenUtils.getScreenWidth() / 10 * 9;
        params.gravity = Gravity.CENTER;
    }

    protected void setParams(int h) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With top gravity, y is the offset from the top edge, one sixth of screen height, e.g.
        // 1920 / 6 = 320 px.
        params.y = ScreenUtils.getScreenHeight() / 6;
        params.width = ScreenUtils.getScreenWidth() / 10 * 9;
        params.height = (int) ScreenUtils.dpToPx(h);
        params.gravity = Gravity.TOP;
    }

    protected void setBottomParams(int h) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = (int) ScreenUtils.dpToPx(h);
        params.gravity = Gravity.BOTTOM;
    }

    protected void setButtomParam() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.gravity = Gravity.BOTTOM;
    }
}
