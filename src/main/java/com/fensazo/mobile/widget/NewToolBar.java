package com.fensazo.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 顶部标题栏：左边返回，中间标题，右边一个文字或图标按钮。
 * In a layout the bar takes android:title (the title), android:text (right text) and
 * android:icon (right icon). Back finishes the activity until setBackOnClickListener replaces it;
 * the right slot shows only once it has a text or an icon.
 */
public class NewToolBar extends FrameLayout {

    // Framework attrs read from the layout. obtainStyledAttributes needs them in ascending id
    // order: icon (0x01010002) < text (0x0101014f) < title (0x010101e1).
    private static final int[] ATTRS = {android.R.attr.icon, android.R.attr.text, android.R.attr.title};
    private static final int ATTR_ICON = 0;
    private static final int ATTR_TEXT = 1;
    private static final int ATTR_TITLE = 2;

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_right;
    private ImageView iv_right;

    public NewToolBar(Context context) {
        this(context, null);
    }

    public NewToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        tv_title.setText(typedArray.getString(ATTR_TITLE));
        String rightText = typedArray.getString(ATTR_TEXT);
        if (!TextUtils.isEmpty(rightText)) {
            setRightTxt(rightText);
        }
        Drawable rightIcon = typedArray.getDrawable(ATTR_ICON);
        if (rightIcon != null) {
            iv_right.setImageDrawable(rightIcon);
            iv_right.setVisibility(VISIBLE);
        }
        typedArray.recycle();
    }

    private void initViews() {
        int barHeight = ScreenUtils.dpToPxInt(48);
        int padding = ScreenUtils.dpToPxInt(12);

        iv_back = new ImageView(getContext());
        iv_back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv_back.setPadding(padding, padding, padding, padding);
        iv_back.setImageResource(R.mipmap.icon_arrow_left);
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        addView(iv_back, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        tv_title = new TextView(getContext());
        tv_title.setTextSize(18);
        tv_title.setTextColor(0xFF333333);
        tv_title.setSingleLine(true);
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        // Side margins keep a long title clear of the buttons.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = barHeight + padding;
        titleParams.rightMargin = barHeight + padding;
        addView(tv_title, titleParams);

        tv_right = new TextView(getContext());
        tv_right.setTextSize(15);
        tv_right.setTextColor(0xFF333333);
        tv_right.setGravity(Gravity.CENTER);
        tv_right.setPadding(padding, 0, padding, 0);
        tv_right.setVisibility(GONE);
        addView(tv_right, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        iv_right = new ImageView(getContext());
        iv_right.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv_right.setPadding(padding, padding, padding, padding);
        iv_right.setVisibility(GONE);
        addView(iv_right, new LayoutParams(barHeight, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setBackIcon(int resId) {
        iv_back.setImageResource(resId);
    }

    public void setBackOnClickListener(OnClickListener listener) {
        iv_back.setOnClickListener(listener);
    }

    /**
     * Shows the text in the right slot in place of any icon; an empty text empties the slot.
     */
    public void setRightTxt(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        iv_right.setVisibility(GONE);
    }

    /**
     * Shows the icon in the right slot in place of any text.
     */
    public void setRightIcon(int resId) {
        iv_right.setImageResource(resId);
        iv_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
    }

    /**
     * The one listener serves the right slot, text or icon.
     */
    public void setRightOnClickListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
        iv_right.setOnClickListener(listener);
    }
}
