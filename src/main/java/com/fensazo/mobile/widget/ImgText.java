/*
 * Icon-plus-text component whose icon resource, description and icon size come from the ImgTxt
 * styleable, defaulting to icon_person_home and 25dp. Both constructors fill those three fields
 * first and only then call initViews, which sizes and fills the inflated views. Later calls to
 * setImg, setNetImg or setDesc replace the content directly.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.ScreenUtils;

/**
 * 图片文字组件
 */

public class ImgText extends RelativeLayout {

    private ImageView mImageView;
    private TextView mTextView;
    private String txt;
    private int resImg;
    private int imgSize;

    public ImgText(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        TypedArray array = context.obtainStyledAttributes(attributeSet,R.styleable.ImgTxt);
        txt = array.getString(R.styleable.ImgTxt_imgTxvDesc);
        resImg = array.getResourceId(R.styleable.ImgTxt_imgTxtIcon, R.mipmap.icon_person_home);
        imgSize = array.getDimensionPixelSize(R.styleable.ImgTxt_imgTxtIconSize, ScreenUtils.dpToPxInt(25));
        // Recycling before initViews is fine because the values have already been copied into
        // fields.
        array.recycle();
        initViews(context);
    }

    public ImgText(Context context){
        super(context);
        initAttrs(context);
        initViews(context);
    }

    private void initAttrs(Context context){
        // Without an AttributeSet this reads the attributes from the context theme, so the
        // defaults apply unless the theme sets them.
        TypedArray array = context.obtainStyledAttributes(R.styleable.ImgTxt);
        txt = array.getString(R.styleable.ImgTxt_imgTxvDesc);
        resImg = array.getResourceId(R.styleable.ImgTxt_imgTxtIcon, R.mipmap.icon_person_home);
        imgSize = array.getDimensionPixelSize(R.styleable.ImgTxt_imgTxtIconSize, ScreenUtils.dpToPxInt(25));
        array.recycle();
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_image_text,this);
        mImageView = findViewById(R.id.img_txt_icon);
        mTextView = findViewById(R.id.img_txt_desc);
        // The cast needs the icon's params to be RelativeLayout.LayoutParams; width and height
        // both get imgSize, which makes the icon square.
        LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
        params.width = params.height = imgSize;
        mImageView.setLayoutParams(params);
        mImageView.setImageResource(resImg);
        mTextView.setText(txt);
    }

    public void setImg(@DrawableRes int resIdImg){
        mImageView.setImageResource(resIdImg);
    }

    public void setNetImg(@NonNull String netImg){
        // Loads through the application instance App.INSTANCE rather than this view's own context.
        ImageLoader.getInstance().displayCricleImage(App.INSTANCE, netImg, mImageView);
    }

    public void setDesc(String txt){
        mTextView.setText(txt);
    }

}
