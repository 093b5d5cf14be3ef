/*
 * Single-text section title whose first text comes from the listTitleText attribute and can be
 * replaced later with setTitle.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class ListTitle extends LinearLayout {

    private TextView mTextView;
    private String title;

    /**
     * The attributes are read first because initViews shows the stored title as soon as the view
     * is found.
     */
    public ListTitle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttrs(context, attributeSet);
        initViews(context);
    }

    private void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ListTitle);
        title = typedArray.getString(R.styleable.ListTitle_listTitleText);
        typedArray.recycle();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_list_title, this);
        mTextView = findViewById(R.id.title);
        mTextView.setText(title);
    }

    /**
     * Updates the field as well as the view, so title keeps matching what is shown.
     */
    public void setTitle(String txt){
        title = txt;
        mTextView.setText(title);
    }
}
