package com.fensazo.mobile.reader.widget.readview;

import java.util.Vector;

/**
 * 阅读状态回调：章节、翻页、点击和章节文件缺失
 */
public interface OnReadStateChangeListener {

    /**
     * 打开了第 chapter 章
     */
    void onChapterChanged(int chapter);

    /**
     * 翻到第 chapter 章从 position（字节位置）开始的一页
     */
    void onPageChanged(int chapter, int position);

    /**
     * 第 chapter 章没有缓存文件，需要先下载
     */
    void onLoadChapterFailure(int chapter);

    void onCenterClick();

    void onFlip();

    void onLongClick(Vector<String> chars, float x, float y);
}
