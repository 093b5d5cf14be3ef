/*
 * Panel for changing the reading font size. The size starts from the saved setting converted from
 * px to dp. It then changes by dragging the seek bar or by the minus and plus buttons, which step
 * it by one within 16 to 23. A drag updates fontSize on every progress change but hands it to
 * FontManager only on release, while a button click moves the thumb and applies the size at once.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.cache.prefer.SettingPrefer;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.reader.font.FontManager;
import com.warkiz.widget.IndicatorSeekBar;

public class FontBar extends BaseBar implements View.OnClickListener {

    // 最小字体
    private static final int FONT_MIN = 16;
    // 最大字体
    private static final int FONT_MAX = 23;

    private IndicatorSeekBar mIndicatorSeekBar;

    /**
     * Current size in dp, shared by the seek listener and the buttons and read whenever the size
     * is pushed to FontManager.
     */
    private int fontSize;

    public FontBar(Context context) {
        super(context);
    }
    public FontBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar_reader_font, this);

        mIndicatorSeekBar = findViewById(R.id.reader_font_size);
        TextView lowerTextView = findViewById(R.id.reader_font_lower);
        TextView biggerTextView = findViewById(R.id.reader_font_bigger);

        lowerTextView.setOnClickListener(this);
        biggerTextView.setOnClickListener(this);

        // The stored size is in pixels, so it is converted to integer dp to match the seek bar and
        // the FONT_MIN and FONT_MAX bounds used in onClick.
        fontSize = ScreenUtils.pxToDpInt(SettingPrefer.getReadFontSize());
        mIndicatorSeekBar.setProgress(fontSize);

        mIndicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosition) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat,
                                          boolean fromUserTouch) {
                // Only caches the value; the size is applied in onStopTrackingTouch, once per
                // drag.
                fontSize = progress;
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosition, String textBelowTick,
                                         boolean fromTouch) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                FontManager.getInstance().setFontChange(fontSize);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reader_font_lower:
                // Bounds are checked before stepping, so at 16 a minus click does nothing; from 22
                // a plus click gives 23, and a further plus is ignored.
                if (fontSize > FONT_MIN){
                    fontSize--;
                    resetFont();
                }
                break;
            case R.id.reader_font_bigger:
                if (fontSize < FONT_MAX){
                    fontSize++;
                    resetFont();
                }
                break;
        }
    }

    /**
     * 更改字号
     */
    private void resetFont(){
        // Moves the thumb to match the new size, then applies it immediately, unlike a drag, which
        // waits for release.
        mIndicatorSeekBar.setProgress(fontSize);
        FontManager.getInstance().setFontChange(fontSize);
    }

}
