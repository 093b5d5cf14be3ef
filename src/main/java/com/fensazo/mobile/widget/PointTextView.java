/*
 * Inflates a layout holding one text view and fills it with the pointText attribute, which
 * setTextContent can later replace. It has only the constructor that takes an AttributeSet, the
 * one layout inflation calls.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class PointTextView extends LinearLayout {

    private TextView mTextView;
    /**
     * Initial text from XML; null when the attribute is absent.
     */
    private String text;

    public PointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PointTextView);
        text = array.getString(R.styleable.PointTextView_pointText);
        array.recycle();
        initViews();
    }

    private void initViews() {
        // Inflated into this layout so tv_content is found on the next line.
        LayoutInflater.from(getContext()).inflate(R.layout.textview_point, this);
        mTextView = (TextView) findViewById(R.id.tv_content);
        mTextView.setText(text);
    }

    /**
     * Changes only the shown text; the text field keeps the XML value.
     */
    public void setTextContent(String content) {
        mTextView.setText(content);
    }
}
