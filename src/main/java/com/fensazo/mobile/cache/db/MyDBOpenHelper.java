/*
 * Opens the greenDAO database through DaoMaster.OpenHelper and replaces its upgrade step with a
 * logged call to MigrationHelper.
 */
package com.fensazo.mobile.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.fensazo.mobile.cache.db.greendao.DaoMaster;
import com.fensazo.mobile.cache.db.greendao.UserDao;
import com.fensazo.mobile.common.log.MyLog;

/**
 * 重写 DaoMaster.OpenHelper 的升级方法
 */
public class MyDBOpenHelper extends DaoMaster.OpenHelper {

    public MyDBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MyLog.d("SQLite", "数据库从" + oldVersion + "升级到" + newVersion);
        // Only UserDao is passed, so only the User table is migrated; another entity's table must
        // be added to this list.
        MigrationHelper.migrate(db,
                UserDao.class
        );
    }
}
