/*
 * Lays out up to three text buttons (left, centre, right), whose labels come from XML attributes
 * or setters. A button is visible only while its label is non-empty, so setting a label to null or
 * "" hides it. Click listeners are handed straight to the inner views.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensazo.mobile.R;

/**
 * 底部三个按钮组件
 */
public class BottomButtons extends LinearLayout {

    private TextView leftButton;
    private TextView centerButton;
    private TextView rightButton;

    private String leftBtnTxt;
    private String rightBtnTxt;
    private String centerBtnTxt;

    public BottomButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Absent attributes come back as null, which later hides that button. The TypedArray is
        // recycled after all three reads because it returns to a shared pool.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomButtons);
        leftBtnTxt = typedArray.getString(R.styleable.BottomButtons_leftBtnText);
        rightBtnTxt = typedArray.getString(R.styleable.BottomButtons_rightBtnText);
        centerBtnTxt = typedArray.getString(R.styleable.BottomButtons_centerBtnText);
        typedArray.recycle();
        // initViews runs after the labels are read, since it applies them to the buttons right
        // away.
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this view, so the findViewById calls below search its new
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_bottom_buttons, this);
        leftButton = (TextView) findViewById(R.id.btn_left);
        centerButton = (TextView) findViewById(R.id.btn_center);
        rightButton = (TextView) findViewById(R.id.btn_right);

        setLeftButton();
        setRightButton();
        setCenterButton();
    }


    public void setLeftOnClickListener(View.OnClickListener listener){
        leftButton.setOnClickListener(listener);
    }

    public void setCenterOnClickListener(View.OnClickListener listener){
        centerButton.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener){
        rightButton.setOnClickListener(listener);
    }

    /**
     * Stores the text and reapplies it, so an empty value hides the button and a non-empty one
     * shows it again.
     */
    public void setLeftButtonText(String text){
        this.leftBtnTxt = text;
        setLeftButton();
    }

    public void setRightButtonText(String text){
        this.rightBtnTxt = text;
        setRightButton();
    }

    public void setCenterButtonText(String text){
        this.centerBtnTxt = text;
        setCenterButton();
    }

    /**
     * true makes the centre button visible and false hides it. The stored text is left alone, so a
     * later setCenterButtonText decides visibility from the text once more.
     */
    public void setCenterButtonGone(boolean hasCenter){
        centerButton.setVisibility(hasCenter?VISIBLE:GONE);
    }

    /**
     * Empty or null text gives GONE; otherwise the button becomes VISIBLE with the text. For
     * example, "" hides the left button and "OK" shows it labelled OK.
     */
    private void setLeftButton(){
        if(TextUtils.isEmpty(leftBtnTxt)){
            leftButton.setVisibility(GONE);
        } else {
            leftButton.setVisibility(VISIBLE);
            leftButton.setText(leftBtnTxt);
        }
    }

    private void setRightButton(){
        if(TextUtils.isEmpty(rightBtnTxt)){
            rightButton.setVisibility(GONE);
        } else{
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(rightBtnTxt);
        }
    }

    private void setCenterButton(){
        if(TextUtils.isEmpty(centerBtnTxt)){
            centerButton.setVisibility(GONE);
        } else {
            centerButton.setVisibility(VISIBLE);
            centerButton.setText(centerBtnTxt);
        }
    }



}
