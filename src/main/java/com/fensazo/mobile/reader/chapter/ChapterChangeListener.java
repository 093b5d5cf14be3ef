package com.fensazo.mobile.reader.chapter;

/**
 * 章节变化回调
 */
public interface ChapterChangeListener {
    /**
     * 章节切换
     * @param position 章节数
     */
    void onChapterChange(int position);

    /**
     * 书籍章节目录发生变化
     */
    void onBookChange();

    /**
     * 章节本地缓存信息变化
     */
    void onChapterInfoChange();
}
