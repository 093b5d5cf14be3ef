/*
 * Holds one card type offered for sale. Every field is a wrapper type, so any value that is never
 * set stays null rather than 0 or false.
 */
package com.fensazo.mobile.view.person.entity;

/**
 * 读书卡类型
 */
public class ReadCardType {

    private Integer id;
    private String name;
    private String description;
    private Long chapterNumLimit;//可读收费章节数上限
    /**
     * Prices are in fen: 990 means 9.90 yuan.
     */
    private Integer levelprice;//价格（分）
    private Integer vipprice;//VIP价格（分）
    /**
     * getVipped can return null, and using it directly as a condition then throws
     * NullPointerException.
     */
    private Boolean vipped;//是否按VIP价格

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getChapterNumLimit() {
        return chapterNumLimit;
    }

    public void setChapterNumLimit(Long chapterNumLimit) {
        this.chapterNumLimit = chapterNumLimit;
    }

    public Integer getLevelprice() {
        return levelprice;
    }

    public void setLevelprice(Integer levelprice) {
        this.levelprice = levelprice;
    }

    public Integer getVipprice() {
        return vipprice;
    }

    public void setVipprice(Integer vipprice) {
        this.vipprice = vipprice;
    }

    public Boolean getVipped() {
        return vipped;
    }

    public void setVipped(Boolean vipped) {
        this.vipped = vipped;
    }
}
