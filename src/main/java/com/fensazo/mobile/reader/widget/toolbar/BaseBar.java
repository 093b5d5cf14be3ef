/*
 * Base for the reader's toolbar panels: each constructor calls the subclass's initView before
 * returning, and showBar and hideBar switch between VISIBLE and GONE only when the state differs.
 */
package com.fensazo.mobile.reader.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseBar extends LinearLayout{

    public BaseBar(Context context) {
        // initView runs inside the super constructor, before subclass field initializers, so a
        // subclass field declared with an initializer takes that value only after initView
        // returns.
        super(context);
        initView(context);
    }

    public BaseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public abstract void initView(Context context);

    public void showBar(){
        if (getVisibility()!=View.VISIBLE){
            setVisibility(View.VISIBLE);
        }
    }
    public void hideBar(){
        if (getVisibility() != View.GONE)
            setVisibility(View.GONE);
    }
}
