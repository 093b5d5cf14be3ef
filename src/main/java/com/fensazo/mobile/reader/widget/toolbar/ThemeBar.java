/*
 * Theme panel that only inflates its layout into itself; it keeps no state and is shown or hidden
 * through BaseBar by ToolBarManager.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fensazo.mobile.R;

public class ThemeBar extends BaseBar {

    public ThemeBar(Context context) {
        super(context);
    }
    public ThemeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar_reader_theme, this);
    }

}
