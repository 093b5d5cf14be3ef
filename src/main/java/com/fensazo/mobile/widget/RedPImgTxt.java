/*
 * Layers a red dot over an ImgText. Each constructor inflates the same layout into this frame and
 * looks up both children. The public methods then pass the image URL and text on to the ImgText
 * and show or hide the dot.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.mobile.R;

public class RedPImgTxt extends FrameLayout {

    private ImgText mImgText;
    private View redPointView;

    public RedPImgTxt(@NonNull Context context) {
        super(context);
        initViews();
    }

    public RedPImgTxt(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RedPImgTxt(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        mInflater.inflate(R.layout.layout_point_img_text, this);
        // Both lookups rely on these ids being in the inflated layout; a missing one leaves the
        // field null.
        mImgText = findViewById(R.id.rp_img_text);
        redPointView = findViewById(R.id.rp_point);
    }


    public void showRedPoint(boolean b) {
        // INVISIBLE keeps the dot's layout space, so hiding it does not shift the image or text.
        redPointView.setVisibility(b ? VISIBLE : INVISIBLE);
    }

    /**
     * The URL is passed through unchanged to the inner ImgText.
     */
    public void setNetImg(@NonNull String url) {
        mImgText.setNetImg(url);
    }

    public void setDesc(String des) {
        mImgText.setDesc(des);
    }
}
