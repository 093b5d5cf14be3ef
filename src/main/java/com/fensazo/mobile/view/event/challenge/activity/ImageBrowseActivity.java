/*
 * Shows a list of image strings from the intent in a swipeable pager, with a label of the form "n
 * of total" that follows the visible page. initView reads the "imgList" and "index" extras and
 * installs ImageBrowseAdapter. It then registers a page listener that rewrites the label, moves to
 * the start index and sets the label once itself. The back icon finishes the activity.
 */
package com.fensazo.mobile.view.event.challenge.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.base.BaseActivity;
import com.fensazo.mobile.view.event.challenge.adapter.ImageBrowseAdapter;

import java.util.ArrayList;

public class ImageBrowseActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager vp_content;
    @BindView(R.id.tv_image_index)
    TextView  tv_image_index;
    @BindString(R.string.image_index)
    String    imageIndex;

    private ArrayList<String> imgList;
    private int               currentPosition;

    @Override
    protected void initView(Bundle savedState) {
        // The label code below calls imgList.size(), so callers must supply the "imgList" extra.
        imgList = getIntent().getStringArrayListExtra("imgList");
        currentPosition = getIntent().getIntExtra("index", 0);

        vp_content.setAdapter(new ImageBrowseAdapter(this, imgList));
        vp_content.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // imageIndex is a format string taking two ints: the one-based position and the
                // count, so page 0 of 5 is formatted with 1 and 5.
                String indexStr = String.format(imageIndex, position + 1, imgList.size());
                tv_image_index.setText(indexStr);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        vp_content.setCurrentItem(currentPosition);

        // ViewPager dispatches onPageSelected only when the item changes, so starting at index 0
        // would leave the label unset without this line.
        String indexStr = String.format(imageIndex, currentPosition + 1, imgList.size());
        tv_image_index.setText(indexStr);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_browse;
    }

    @OnClick(R.id.iv_back)
    public void onclick(View view) {
        // Only iv_back is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
