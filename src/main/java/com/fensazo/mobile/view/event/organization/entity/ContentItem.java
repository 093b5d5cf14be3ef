/*
 * Carries one content entry that can be offered for a course claim, as a plain bean whose values
 * are only set and read through accessors, with no checks.
 */
package com.fensazo.mobile.view.event.organization.entity;

/**
 * 可发起领课的内容
 */
public class ContentItem {

    private int id;
    private String name;
    /**
     * Kept as the string it is given; no image loading happens here.
     */
    private String cover;
    private String author;
    private String desc;
    private int courseCount;//章节数
    /**
     * The setter stores any int as given, and the field starts at 0, which matches neither listed
     * code until it is set.
     */
    private int type;//类型（2：音频课，1：其他）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
