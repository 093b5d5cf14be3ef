/*
 * A text view that, when inflated from XML, loads its typeface from the app's assets, using either
 * a named font or a fixed default.
 */
package com.fensazo.mobile.view.main.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // fontName holds a file name under assets/fonts, without ".ttf".
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
    String font = array.getString(R.styleable.FontTextView_fontName);
    array.recycle();

    // A missing or empty attribute falls back to the default file; otherwise fontName "Bold" loads
    // "fonts/Bold.ttf", and createFromAsset throws if that asset is absent.
    if (TextUtils.isEmpty(font)) {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/Alibaba-PuHuiTi-Regular.ttf");
        setTypeface(fromAsset);
    } else {
        Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf");
        setTypeface(fromAsset);
    }

}

/**
 * Instances created in code skip the attribute lookup and keep the platform typeface.
 */
public FontTextView(Context context) {
    super(context);
}
}
