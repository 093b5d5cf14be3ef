/*
 * Turns a banner into a recommendation icon by copying its logo, name and jump parameter; it never
 * reads the banner's method.
 */
package com.fensazo.mobile.view.main.entity;

/**
 * 把 banner 数据转换为推荐页图标
 */
public class BannerCovert {

    /**
     * method 为 100 的 banner 作推荐页图标：图片作图标，跳转参数原样交给点击跳转
     */
    public static RecIconInfo convertBanner(BannerInfo info) {
        RecIconInfo iconInfo = new RecIconInfo();
        iconInfo.setIcon(info.getLogo());
        iconInfo.setName(info.getName());
        iconInfo.setExtraInfo(info.getPara());
        return iconInfo;
    }
}
