/*
 * Keeps one lazily built DaoMaster over a writable database named fensazo.db and hands out new
 * DaoSessions from it to the table helper classes.
 */
package com.fensazo.mobile.cache.db;

import com.fensazo.mobile.cache.db.greendao.DaoMaster;
import com.fensazo.mobile.cache.db.greendao.DaoSession;
import com.fensazo.mobile.common.base.App;

/**
 * 数据库管理：打开（必要时创建或升级）数据库，提供会话
 */
public class DBManager {

    private static final String DB_NAME = "fensazo.db";

    private static DBManager instance;

    private final DaoMaster daoMaster;

    private DBManager() {
        MyDBOpenHelper helper = new MyDBOpenHelper(App.INSTANCE, DB_NAME, null);
        // The database is opened once, here, and nothing in this class closes it.
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    /**
     * Synchronized so two threads making the first call cannot build two instances and open the
     * database twice.
     */
    public static synchronized DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * 每次调用都新开一个会话，各会话的实体缓存互不共享
     */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
