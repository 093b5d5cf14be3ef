/*
 * Generic avatar widget with the same logic as the personal-page version but inflating
 * widget_header_view: a round avatar from a URL plus a level badge chosen by resource name. The
 * badge is gone for NO_LEVEL and shown otherwise. setNoSignStatus makes it invisible, keeping its
 * space, and sets the default avatar.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ImageLoader;
import com.fensazo.mobile.common.utils.UIUtils;

/**
 * 头像控件
 */
public class HeaderView extends FrameLayout{

    private ImageView avatarImageView;
    private ImageView levelImageView;

    public final static int NO_LEVEL = -1;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.widget_header_view, this);
        avatarImageView = (ImageView) findViewById(R.id.header_icon);
        levelImageView = (ImageView) findViewById(R.id.header_level);
    }

    public void setHeaderIcon(int level, String picURL){
        ImageLoader.getInstance().displayCricleImage(getContext(), picURL, avatarImageView);
        UIUtils.showViews(avatarImageView);

        if (level != NO_LEVEL) {
            UIUtils.showViews(levelImageView);
            // Adds one because badge names start at ic_lv1 while the level passed in starts at 0.
            levelImageView.setImageResource(getLevelImgRes(level + 1));
        } else {
            UIUtils.goneViews(levelImageView);
        }

    }

    //level从1开始
    private int getLevelImgRes(int level){
        // Out-of-range values are pinned, so level 40 still resolves to ic_lv21 and level -5 to
        // ic_lv1.
        if (level > 21) {
            level = 21;
        } else if (level < 1) {
            level = 1;
        }

        return getResources().getIdentifier("ic_lv" + level, "mipmap", getContext().getPackageName());
    }

    public void setNoSignStatus(){
        levelImageView.setVisibility(INVISIBLE);
        avatarImageView.setImageResource(R.mipmap.icon_default_header);
    }

}
