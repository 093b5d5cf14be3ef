/*
 * Draws a settings-style row with a title, a subtitle and optional top and bottom divider lines,
 * configured from XML attributes. The constructor first reads the attributes into fields with
 * initAttrs, then inflates the layout and applies those fields with initViews. This order is
 * needed because initViews reads the fields. The public setters update both the stored field and
 * the matching view at run time.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;

public class RightArrowBar extends RelativeLayout {
    private TextView titleTextView;
    private TextView subTitleTextView;
    private View topLine;
    private View bottomLine;

    private CharSequence title;
    private CharSequence subTitle;
    /**
     * Both default to false, so the divider lines are shown unless an attribute hides them.
     */
    private boolean isHideTopLine;
    private boolean isHideBottomLine;
    /**
     * Sizes are stored in pixels and colors as resource ids, which are turned into color values
     * when applied.
     */
    private int subTitleTextSize;
    private int subTitleColor;
    private int titleTextSize;
    private int titleColor;

    public RightArrowBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
        initViews();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The TypedArray is recycled once every value has been read into a field, so no value may
        // be read from it after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RightArrowBar);
        isHideBottomLine = a.getBoolean(R.styleable.RightArrowBar_arrowHideBottomLine, false);
        isHideTopLine = a.getBoolean(R.styleable.RightArrowBar_arrowHideTopLine, false);

        title = a.getString(R.styleable.RightArrowBar_arrowTitle);
        subTitle = a.getString(R.styleable.RightArrowBar_arrowSubTitle);

        // Both text sizes default to 15 dp converted to pixels.
        subTitleTextSize = a.getDimensionPixelSize(R.styleable.RightArrowBar_arrowSubTitleSize, ScreenUtils.dpToPxInt(15));
        subTitleColor = a.getResourceId(R.styleable.RightArrowBar_arrowSubTitleColor, R.color.txt_middle_grey);

        titleTextSize = a.getDimensionPixelSize(R.styleable.RightArrowBar_arrowTitleSize, ScreenUtils.dpToPxInt(15));
        titleColor = a.getResourceId(R.styleable.RightArrowBar_arrowTitleColor, R.color.txt_deep);

        a.recycle();
    }

    private void initViews() {
        // Inflates into this RelativeLayout, so the child views are direct descendants found by id
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_right_arrow, this);

        titleTextView = findViewById(R.id.right_arrow_bar_title);
        subTitleTextView = findViewById(R.id.right_arrow_bar_sub_title);
        topLine = findViewById(R.id.right_arrow_bar_top_line);
        bottomLine = findViewById(R.id.right_arrow_bar_bottom_line);

        titleTextView.setText(title);
        subTitleTextView.setText(subTitle);

        // Lines are only hidden here; they stay visible by default as the layout defines them.
        if (isHideTopLine) {
            topLine.setVisibility(View.GONE);
        }

        if (isHideBottomLine) {
            bottomLine.setVisibility(View.GONE);
        }

        // The unit is pixels because the stored size was already converted from dp.
        subTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        // The stored resource id is resolved to an actual color through the context's resources.
        subTitleTextView.setTextColor(getContext().getResources().getColor(subTitleColor));

        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleTextView.setTextColor(getContext().getResources().getColor(titleColor));
    }

    public void setTitle(CharSequence title) {
        this.title = title;

        titleTextView.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;

        subTitleTextView.setText(subTitle);
    }

    /**
     * Unlike initViews, this can also make the line visible again.
     */
    public void hideTopLine(boolean hide) {
        this.isHideTopLine = hide;

        if (hide) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomLine(boolean hide) {
        this.isHideBottomLine = hide;

        if (hide) {
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
    }
}
