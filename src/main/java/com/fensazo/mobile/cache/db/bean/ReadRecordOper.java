/*
 * Static helpers over ReadRecordDao, each on a fresh session, that save records, find the record
 * before a given time, and list or delete those not yet uploaded.
 */
package com.fensazo.mobile.cache.db.bean;

import com.fensazo.mobile.cache.db.DBManager;
import com.fensazo.mobile.cache.db.greendao.ReadRecordDao;

import java.util.List;

/**
 * 阅读记录（ReadRecord）表的操作
 */
public class ReadRecordOper {

    private static ReadRecordDao getDao() {
        return DBManager.getInstance().getNewSession().getReadRecordDao();
    }

    /**
     * 新增记录，或按 id 覆盖已有记录
     */
    public static void insertOrUpdate(ReadRecord record) {
        // A null id inserts a new row and receives the generated id; a set id replaces the row
        // with that id, or inserts the row if that id is missing.
        getDao().insertOrReplace(record);
    }

    /**
     * 在 startTime 之前结束的最近一条记录，没有时返回 null
     */
    public static ReadRecord getPreRecord(long startTime) {
        // Strictly earlier: with records ending at 1000 and 2000 and startTime 2000, the record
        // ending at 1000 is returned.
        return getDao().queryBuilder()
                .where(ReadRecordDao.Properties.End_time.lt(startTime))
                .orderDesc(ReadRecordDao.Properties.End_time)
                .limit(1)
                .unique();
    }

    /**
     * 尚未上传的记录
     */
    public static List<ReadRecord> getNotUploadRecord() {
        // Matches rows whose IS_UPLOAD column holds 0.
        return getDao().queryBuilder()
                .where(ReadRecordDao.Properties.IsUpload.eq(false))
                .list();
    }

    /**
     * 删除已上传的记录
     */
    public static void deleteRecordList(List<ReadRecord> records) {
        getDao().deleteInTx(records);
    }
}
