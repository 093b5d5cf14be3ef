/*
 * Title row that wraps a ListTitle on the left and a description on the right, both seeded from
 * the NewListTitle styleable. The setters update the stored value and forward it to the child
 * view, and the right side can be given its own click listener.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

public class NewListTitle extends FrameLayout {

    private ListTitle listTitle;
    private TextView descTextView;
    private LinearLayout rightLayout;

    private String title;
    private String rightDesc;

    public NewListTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewListTitle);
        title = typedArray.getString(R.styleable.NewListTitle_newListTitle);
        rightDesc = typedArray.getString(R.styleable.NewListTitle_newRightDesc);
        typedArray.recycle();
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_new_list_title, this);
        rightLayout = findViewById(R.id.new_list_right_layout);
        listTitle = findViewById(R.id.new_list_title);
        descTextView = findViewById(R.id.new_title_right_desc);
        // Goes through ListTitle.setTitle so the nested title's own field stays in step; the
        // inflated layout must hold a ListTitle under new_list_title.
        listTitle.setTitle(title);
        descTextView.setText(rightDesc);
    }

    public void setRightClickListener(View.OnClickListener l) {
        // The listener is set on the whole right layout, not just on the description text.
        rightLayout.setOnClickListener(l);
    }

    public void setTitle(String title) {
        this.title = title;
        listTitle.setTitle(title);
    }

    public void setRightDesc(String desc) {
        this.rightDesc = desc;
        descTextView.setText(desc);
    }

}
