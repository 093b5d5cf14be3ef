/*
 * Opens the ISNav image picker set up for a single selection request. It first installs a
 * Glide-backed image loader on the shared ISNav instance, then resolves a Context from the caller
 * to read theme colors. Next it builds an ISListConfig from the caller's multi-select, crop and
 * limit choices, and starts the picker list with the caller's request code. The caller may be a
 * Context or any object whose getActivity() method returns one.
 */
package com.fensazo.mobile.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fensazo.mobile.R;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 选择图片
 */

public class PictureSelectUtil {

    /**
     *
     * @param isMultiSelect 是否多选
     * @param isCrop 是否裁减
     * @param maxSelect 最大可选
     * @param activityOrFragment  哪里调用
     * @param requestCode [requestCode]
     */
    public static void selectPicture(boolean isMultiSelect, boolean isCrop, int maxSelect,
                                     Object activityOrFragment, int requestCode) {

        // The loader is installed on every call, before toListActivity below, so the picker can
        // draw thumbnails through Glide.
        ISNav.getInstance().init(new com.yuyh.library.imgsel.common.ImageLoader() {
            @Override
            public void displayImage (Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        // This Context is only used for getResources() when reading the colors below; the picker
        // itself is started from activityOrFragment.
        Context context = contextOf(activityOrFragment);
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选, 默认true
                .multiSelect(isMultiSelect)
                // 是否记住上次选中记录, 仅当multiSelect为true的时候配置，默认为true
                .rememberSelected(false)
                // “确定”按钮背景色
                .btnBgColor(Color.GRAY)
                // “确定”按钮文字颜色
                .btnTextColor(Color.BLUE)
                // 使用沉浸式状态栏
                .statusBarColor(context.getResources().getColor(R.color.color_F8E152))
                // 返回图标ResId
                .backResId(R.mipmap.ic_arrow_white_left)
                .title("图片")
                .titleColor(context.getResources().getColor(R.color.color_333333))
                .titleBgColor(context.getResources().getColor(R.color.color_F8E152))
                // 裁剪大小。
                .cropSize(1, 1, 200, 200)
                .needCrop(isCrop)
                // 第一个是否显示相机，默认true
                .needCamera(false)
                // 最大选择图片数量，默认9
                .maxNum(maxSelect)
                .build();
        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(activityOrFragment, config, requestCode);
    }

    /**
     * A Context argument is returned as is. Otherwise getActivity() is looked up by reflection, as
     * on a Fragment, and its result is cast to Context. A missing method or failed call is wrapped
     * in IllegalArgumentException.
     */
    private static Context contextOf(Object activityOrFragment) {
        if (activityOrFragment instanceof Context) {
            return (Context) activityOrFragment;
        }
        try {
            return (Context) activityOrFragment.getClass().getMethod("getActivity").invoke(activityOrFragment);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
