/*
 * Describes one stage of the level-clearing activity: its number, title, picture and the chapter
 * count a reader must reach.
 */
package com.fensazo.mobile.http.entity.snatch;

/**
 * 闯关夺币-关卡
 */
public class ActivityCgdbLevel {

    private Integer level;//关卡
    private String name;//关卡名称
    private String image;//关卡图片
    /**
     * A nullable Integer; with a value of 5, a reader must finish five chapters to clear this
     * stage.
     */
    private Integer chapterNum;//过关需阅读章节数

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(Integer chapterNum) {
        this.chapterNum = chapterNum;
    }
}
