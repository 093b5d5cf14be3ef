/*
 * greenDAO entity for one reading span. ReadRecordDao stores it in READ_RECORD, and ReadRecordOper
 * queries it by end time and by upload flag.
 */
package com.fensazo.mobile.cache.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 阅读记录：一段连续阅读的起止时间与位置，上传成功后删除
 */
@Entity
public class ReadRecord {

    /**
     * Null until insert; ReadRecordDao copies the generated row id back, after which
     * insertOrReplace overwrites that same row.
     */
    @Id(autoincrement = true)
    private Long id;

    /** 书id */
    private int book_id;

    /** 开始时间（毫秒时间戳） */
    private long begin_time;

    /** 结束时间（毫秒时间戳） */
    private long end_time;

    /** 阅读时长（毫秒） */
    private long milliseconds;

    /** 阅读进度（百分比） */
    private int percentage;

    /** 阅读位置 */
    private String index;

    /** 是否已上传 */
    private boolean isUpload;

    /**
     * Argument order matches the columns 0 to 7 read in ReadRecordDao.readEntity, so change both
     * together.
     */
    public ReadRecord(Long id, int book_id, long begin_time, long end_time, long milliseconds,
                      int percentage, String index, boolean isUpload) {
        this.id = id;
        this.book_id = book_id;
        this.begin_time = begin_time;
        this.end_time = end_time;
        this.milliseconds = milliseconds;
        this.percentage = percentage;
        this.index = index;
        this.isUpload = isUpload;
    }

    /**
     * Every primitive starts at 0 or false. A record saved without setIsUpload(true) therefore has
     * IS_UPLOAD 0 and is returned by ReadRecordOper.getNotUploadRecord.
     */
    public ReadRecord() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBook_id() {
        return this.book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public long getBegin_time() {
        return this.begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getMilliseconds() {
        return this.milliseconds;
    }

    public void setMilliseconds(long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public int getPercentage() {
        return this.percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getIndex() {
        return this.index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * The getIsUpload/setIsUpload pair backs the isUpload property, which the DAO stores as 1 for
     * true and 0 for false.
     */
    public boolean getIsUpload() {
        return this.isUpload;
    }

    public void setIsUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }
}
