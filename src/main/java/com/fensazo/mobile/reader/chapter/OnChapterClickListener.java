package com.fensazo.mobile.reader.chapter;

import com.fensazo.mobile.cache.db.bean.ChapterInfo;

/**
 * 章节点击监听事件
 */
public interface OnChapterClickListener {
    /**
     * 获取章节信息
     * @param info 当前章节
     * @param position 当前章节下标
     */
    void onClick(ChapterInfo info, int position);
}
