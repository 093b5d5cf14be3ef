/*
 * Builds a small confirm dialog entirely in code, with no layout file: a message, a thin rule, and
 * a row of two equal-width buttons. The constructor creates the views, sizes the window to 80% of
 * the screen width, and attaches both click listeners, so the dialog is usable right after
 * construction. The buttons are kept in fields only so the two setters can change their labels.
 */
package com.fensazo.mobile.view.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 确认对话框：一句提示，下面“取消”和“确定”两个按钮。
 * An empty or null message asks whether to delete, as the comment screens use it. Either button
 * closes the dialog first and then calls OnViewClick. The views are built in the constructor,
 * so the button texts can be set before or after show().
 */
public class ConfirmDialog extends Dialog {

    private TextView tv_cancel;
    private TextView tv_confirm;

    public ConfirmDialog(Context context, String message, final OnViewClick viewClick) {
        super(context);
        // Must come before setContentView; Android throws if a window feature is requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Rounds the white panel by 8dp; the transparent window background set below lets those
        // corners show.
        background.setCornerRadius(ScreenUtils.dpToPx(8));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(background);

        TextView tv_message = new TextView(context);
        tv_message.setText(TextUtils.isEmpty(message) ? "确定要删除吗？" : message);
        tv_message.setTextSize(16);
        tv_message.setTextColor(0xFF333333);
        tv_message.setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPxInt(24);
        // Vertical padding is one and a half times the horizontal, so 24dp gives 36dp above and
        // below the message.
        tv_message.setPadding(padding, padding + padding / 2, padding, padding + padding / 2);
        root.addView(tv_message);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // A 1px full-width line separates the message from the buttons.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = ScreenUtils.dpToPxInt(48);
        tv_cancel = newButton(context, "取消", 0xFF999999);
        // Zero width with weight 1 on both buttons splits the row evenly around the 1px divider.
        buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFE5E5E5);
        buttons.addView(divider, new LinearLayout.LayoutParams(1, buttonHeight));
        tv_confirm = newButton(context, "确定", 0xFF16AEC2);
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        root.addView(buttons);

        setContentView(root);
        Window window = getWindow();
        // Without this, the default window background would draw a rectangle behind the rounded
        // corners.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division happens before the multiplication and truncates, so a 1085px screen gives
        // 108 * 8 = 864px.
        lp.width = ScreenUtils.getScreenWidth() / 10 * 8;
        window.setAttributes(lp);

        // viewClick must be non-null, as neither listener checks it before the call.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                viewClick.onCancle();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                viewClick.onConfirm();
            }
        });
    }

    /**
     * The cancel and confirm buttons share size and gravity here and differ only in text and
     * color.
     */
    private TextView newButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void setCancelText(String text) {
        tv_cancel.setText(text);
    }

    public void setConfirmText(String text) {
        tv_confirm.setText(text);
    }

    /**
     * onCancle is spelled this way in every implementer, and the cancel button calls it by that
     * name.
     */
    public interface OnViewClick {
        void onConfirm();

        void onCancle();
    }
}
