/*
 * Static helpers that insert, list and rename rows of the User table, each obtaining a UserDao
 * through DBManager.getInstance().getNewSession() on every call.
 */
package com.fensazo.mobile.cache.db;

import com.fensazo.mobile.cache.db.greendao.UserDao;

import java.util.List;

/**
 * 提供针对 user 表的工具类
 */
public class UserTest {

    private static UserDao getUserDao() {
        return DBManager.getInstance().getNewSession().getUserDao();
    }

    public static void insertUser(User user) {
        getUserDao().insert(user);
    }

    public static List<User> getUser() {
        return getUserDao().loadAll();
    }

    /**
     * Renames every user whose name equals key to value; with no match an empty list is passed to
     * updateInTx.
     */
    public static void update(String key, String value) {
        List<User> users = getUserDao().queryBuilder().where(UserDao.Properties.Name.eq(key)).list();
        for (User user : users) {
            user.setName(value);
        }
        getUserDao().updateInTx(users);
    }
}
