/*
 * Plain mutable holder for one place in the book: chapter index, a start and end position, the
 * chapter title and a text excerpt. Fields start at 0 or null, and nothing checks that startPos <=
 * endPos or that chapter is in range.
 */
package com.fensazo.mobile.reader.widget.searchbox;

/**
 * 书内位置（搜索结果、书签、想法跳转用）
 */
public class PositionInfo {

    private int chapter;//章节序号
    /**
     * Positions are stored exactly as set, and this class does no conversion between units.
     */
    private int startPos;//开始位置
    private int endPos;//结束位置
    private String title;//章节标题
    private String desc;//内容摘要

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
