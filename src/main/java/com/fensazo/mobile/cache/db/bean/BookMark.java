/*
 * greenDAO entity for one locally saved highlight. BookMarkDao writes and reads it in the
 * BOOK_MARK table, and BookMarkOper manages it. The constructor's argument order and the getters
 * feed that DAO's column mapping.
 */
package com.fensazo.mobile.cache.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地划线（未上传的笔记），上传成功后删除
 */
@Entity
public class BookMark {

    /**
     * Null before insert. BookMarkDao leaves the column unbound so SQLite assigns the key, then
     * copies the key back through updateKeyAfterInsert.
     */
    @Id(autoincrement = true)
    private Long id;

    /** 书id */
    private String book_id;

    /** 章节号 */
    private int section_chapter_id;

    /** 章节标题 */
    private String section_title;

    /** 划线内容 */
    private String section_content;

    /** 位置：章节号,开始字节,结束字节 */
    private String section_index;

    /** 笔记类型：1 划线 */
    private int note_type;

    /**
     * Stored in the NOT NULL STATUS column; as a primitive it is 0 unless set.
     */
    private int status;

    /**
     * Parameter order matches BookMarkDao.readEntity, which passes columns 0 to 7 in this order,
     * so reordering here needs the same change there.
     */
    public BookMark(Long id, String book_id, int section_chapter_id, String section_title,
                    String section_content, String section_index, int note_type, int status) {
        this.id = id;
        this.book_id = book_id;
        this.section_chapter_id = section_chapter_id;
        this.section_title = section_title;
        this.section_content = section_content;
        this.section_index = section_index;
        this.note_type = note_type;
        this.status = status;
    }

    /**
     * Leaves strings null and ints 0; because the int columns are NOT NULL, an unset entity is
     * saved with 0 in each of them.
     */
    public BookMark() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBook_id() {
        return this.book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getSection_chapter_id() {
        return this.section_chapter_id;
    }

    public void setSection_chapter_id(int section_chapter_id) {
        this.section_chapter_id = section_chapter_id;
    }

    public String getSection_title() {
        return this.section_title;
    }

    public void setSection_title(String section_title) {
        this.section_title = section_title;
    }

    public String getSection_content() {
        return this.section_content;
    }

    public void setSection_content(String section_content) {
        this.section_content = section_content;
    }

    public String getSection_index() {
        return this.section_index;
    }

    public void setSection_index(String section_index) {
        this.section_index = section_index;
    }

    public int getNote_type() {
        return this.note_type;
    }

    public void setNote_type(int note_type) {
        this.note_type = note_type;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
