/*
 * Static helpers over BookMarkDao, each getting its DAO from a session opened just for that call.
 */
package com.fensazo.mobile.cache.db.bean;

import com.fensazo.mobile.cache.db.DBManager;
import com.fensazo.mobile.cache.db.greendao.BookMarkDao;

import java.util.List;

/**
 * 本地划线（BookMark）表的操作
 */
public class BookMarkOper {

    /**
     * A new session per call means a fresh identity scope every time, so two loads of the same row
     * give two separate objects.
     */
    private static BookMarkDao getDao() {
        return DBManager.getInstance().getNewSession().getBookMarkDao();
    }

    /**
     * 保存一条划线，插入后 bookMark 带上数据库 id
     */
    public static void insertBookMark(BookMark bookMark) {
        getDao().insert(bookMark);
    }

    /**
     * 按 id 删除一条划线
     */
    public static void deleteBookMark(BookMark bookMark) {
        getDao().delete(bookMark);
    }

    /**
     * 某本书的全部本地划线
     */
    public static List<BookMark> getDrawLineByBookId(String bookId) {
        return getDao().queryBuilder()
                .where(BookMarkDao.Properties.Book_id.eq(bookId))
                .list();
    }

    /**
     * 全部本地划线（待上传）
     */
    public static List<BookMark> getAllLines() {
        return getDao().loadAll();
    }

    /**
     * 删除已上传的划线
     */
    public static void deleteLines(List<BookMark> lines) {
        // Deletes the whole list in one transaction, so on failure either every row is removed or
        // none is.
        getDao().deleteInTx(lines);
    }
}
