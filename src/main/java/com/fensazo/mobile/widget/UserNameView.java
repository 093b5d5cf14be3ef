/*
 * Name label that pairs a user name with a VIP badge. The layout is inflated in the constructor
 * and its two child views are captured. setNameVip then switches the icon, its visibility and the
 * text colour together, based on the grade.
 */
package com.fensazo.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fensazo.mobile.R;

public class UserNameView extends LinearLayout {
    private TextView tv_name;
    private ImageView iv_vip;

    public UserNameView(Context context) {
        this(context, null);
    }

    public UserNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserNameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search the whole view.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_name, this);

        tv_name = layout.findViewById(R.id.tv_vip_layout_name);
        iv_vip = layout.findViewById(R.id.iv_vip_layout_vip);
    }

    public void setNameVip(String name, int grade) {
        tv_name.setText(name);
        // Any positive grade counts as VIP. Zero and negative grades still set the non-VIP icon,
        // but hide it with GONE so it takes no space.
        if (grade > 0) {
            iv_vip.setImageResource(R.mipmap.icon_vip_true);
            iv_vip.setVisibility(VISIBLE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.txt_vip_red));
        } else {
            iv_vip.setImageResource(R.mipmap.icon_vip_false);
            iv_vip.setVisibility(GONE);
            tv_name.setTextColor(getContext().getResources().getColor(R.color.txt_deep));
        }
    }
}
