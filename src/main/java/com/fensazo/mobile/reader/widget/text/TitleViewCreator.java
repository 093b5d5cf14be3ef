/*
 * Creates the small grey header and footer labels of a reader page and keeps references to them
 * for later updates. createTitleView makes the chapter title at the top left, and
 * createBottomTextView makes the footer pinned to the bottom-right corner. The setters write into
 * these stored views, so each needs its create method to have run first. Both labels use a fixed
 * pixel size derived from 10dp.
 */
package com.fensazo.mobile.reader.widget.text;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;

public class TitleViewCreator {
    private static final int marginLeft = ScreenUtils.dpToPxInt(15);
    /**
     * This value serves as the title's top margin and as the footer's right margin.
     */
    private float marginTop = ScreenUtils.dpToPxInt(15);
    private TextView mTextView;
    private TextView bottomTextView;
    private int titleSize = ScreenUtils.dpToPxInt(10);
    private int bottomSize = ScreenUtils.dpToPxInt(10);
    public TextView createTitleView(Context context) {
        mTextView = new TextView(context);
        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(marginLeft, (int)marginTop, 0, 0);
        mTextView.setLayoutParams(textViewLayoutParams);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTextView.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
        mTextView.setText("章节名称");
        return mTextView;
    }
    public TextView createBottomTextView(Context context) {
        bottomTextView = new TextView(context);
        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The right margin is marginTop and the bottom margin is marginLeft, and both are 15dp.
        textViewLayoutParams.setMargins(0, 0, (int)marginTop, marginLeft);
        // The view fills its parent, so this gravity places the text in the bottom-right corner.
        bottomTextView.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
        bottomTextView.setLayoutParams(textViewLayoutParams);
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomSize);
        bottomTextView.setTextColor(context.getResources().getColor(R.color.txt_light_grey));
        bottomTextView.setText("0%");
        return bottomTextView;
    }
    /**
     * 设置底部文字
     */
    public void setBottomText( String describe) {
        // The same layout and gravity as in createBottomTextView are applied again before the text
        // changes.
        FrameLayout.LayoutParams textViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textViewLayoutParams.setMargins(0, 0, (int)marginTop, marginLeft);
        bottomTextView.setGravity(Gravity.BOTTOM|Gravity.RIGHT);
        bottomTextView.setLayoutParams(textViewLayoutParams);
        bottomTextView.setText(describe);
    }
    public TextView getTextView() {
        return mTextView;
    }
    public TextView getBottomTextView() {
        return bottomTextView;
    }

    public void setText(String describe) {
        mTextView.setText(describe);
    }
    /**
     * This takes a resolved color value, unlike createTitleView, which looks up a color resource.
     */
    public void setTextColor(int themeColor) {
        mTextView.setTextColor(themeColor);
    }
}
