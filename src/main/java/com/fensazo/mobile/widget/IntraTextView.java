/*
 * Title-plus-content text pair whose first strings come from the IntraTextView styleable and are
 * applied once the layout is inflated. setTitle and setContent replace them afterwards with any
 * CharSequence.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

/**
 * 标题加内容的文本控件
 */

public class IntraTextView extends LinearLayout {

    private TextView titleTextView;
    private TextView contentTextView;
    private String title;
    private String content;

    public IntraTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attributes are read before initViews because it applies title and content to the
        // views it has just found; a missing attribute yields null, which leaves that text empty.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IntraTextView);
        title = typedArray.getString(R.styleable.IntraTextView_intratext_title);
        content = typedArray.getString(R.styleable.IntraTextView_intratext_content);
        typedArray.recycle();
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.widget_intra_textview, this);
        titleTextView = (TextView) findViewById(R.id.intra_title);
        contentTextView = (TextView) findViewById(R.id.intra_content);
        titleTextView.setText(title);
        contentTextView.setText(content);

    }

    /**
     * Only the view changes; the content field keeps the value read from XML.
     */
    public void setContent(CharSequence content){
        contentTextView.setText(content);
    }

    public void setTitle(CharSequence title){
        titleTextView.setText(title);
    }
}
