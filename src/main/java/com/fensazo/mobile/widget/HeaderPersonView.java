/*
 * Avatar widget for the personal page that loads a round avatar from a URL and overlays a level
 * badge chosen by resource name. setHeaderIcon shows the badge for any level except NO_LEVEL.
 * setNoSignStatus swaps in the default avatar and hides the badge while keeping its space.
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
 * 个人页头像
 */
public class HeaderPersonView extends FrameLayout {
    private ImageView avatarImageView;
    private ImageView levelImageView;

    public final static int NO_LEVEL = -1;

    public HeaderPersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.widget_header_view_person, this);
        avatarImageView = (ImageView) findViewById(R.id.header_icon);
        levelImageView = (ImageView) findViewById(R.id.header_level);
    }

    public void setHeaderIcon(int level, String picURL){
        ImageLoader.getInstance().displayCricleImage(getContext(), picURL, avatarImageView);
        UIUtils.showViews(avatarImageView);

        if (level != NO_LEVEL) {
            UIUtils.showViews(levelImageView);
            // The incoming level is zero-based: level 0 maps to ic_lv1 and level 3 to ic_lv4.
            levelImageView.setImageResource(getLevelImgRes(level + 1));
        } else {
            UIUtils.goneViews(levelImageView);
        }

    }

    //level从1开始
    private int getLevelImgRes(int level){
        // Clamps the value to 1..21, so 30 becomes ic_lv21; getIdentifier returns 0 if no mipmap
        // with that name exists.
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
