/*
 * Shows a four-page swipeable guide of full-screen images and leads to sign-in. initData builds an
 * anonymous PagerAdapter whose instantiateItem inflates one item_guide view per page, picks its
 * image by position and makes the sign-in text visible only on the last page. Tapping that text
 * calls openLogin, which starts SignInActivity and finishes this activity.
 */
package com.fensazo.mobile.view.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.common.sys.SystemInfo;
import com.fensazo.mobile.view.login.activity.SignInActivity;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        SystemInfo.setImmersiveMode(true, getWindow().getDecorView());
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    private void initViewPager() {
        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the inflated page view itself as the key, so comparing
                // by identity is enough to match a page to its view.
                return view == o;
            }

            @Override
            public int getCount() {
                // Must stay equal to the number of cases in instantiateItem's switch; positions 0
                // to 3 each map to one guide image.
                return 4;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem added, so pages scrolled out of range
                // are not kept in the container.
                container.removeView((View) object);
            }

            /**
             * 4 张引导图在java中设置资源图片
              */
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflating with a null parent drops the layout root's parameters, which is why
                // the view is added below with explicit MATCH_PARENT sizes.
                View view = View.inflate(container.getContext(), R.layout.item_guide, null);
                ImageView background = view.findViewById(R.id.guide_bg);
                TextView into = view.findViewById(R.id.jump_to_login);
                switch (position){
                    case 0: background.setImageResource(R.mipmap.bg_guide_1);break;
                    case 1: background.setImageResource(R.mipmap.bg_guide_2);break;
                    case 2: background.setImageResource(R.mipmap.bg_guide_3);break;
                    // Position 3 is the only case that sets the sign-in text VISIBLE; the click
                    // listener below is attached on every page regardless.
                    case 3: background.setImageResource(R.mipmap.bg_guide_4);into.setVisibility(View.VISIBLE);break;
                    default: break;
                }
                into.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openLogin();
                    }
                });
                container.addView(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                return view;
            }
        };
        mViewPager.setAdapter(mAdapter);
    }

    private void openLogin(){
        start(mContext, SignInActivity.class);
        // Finishing removes the guide from the back stack, so Back from sign-in does not return
        // here.
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }
}
