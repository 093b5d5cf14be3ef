/*
 * Holds one DAO per table for a single session. The constructor copies each DAO's configuration
 * from the master's map, gives the copy an identity scope of the requested type, builds the DAO on
 * it and registers the DAO by entity class. DBManager creates a new DaoSession on every request,
 * so these caches are never shared between requests.
 */
package com.fensazo.mobile.cache.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.fensazo.mobile.cache.db.User;
import com.fensazo.mobile.cache.db.bean.BookMark;
import com.fensazo.mobile.cache.db.bean.ReadRecord;


// Written by hand in the form greenDAO 3.3.0's generator gives (the generator plugin is not part of
// this build). Keep it in step with the entity if the entity changes.
/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig bookMarkDaoConfig;
    private final DaoConfig readRecordDaoConfig;

    private final UserDao userDao;
    private final BookMarkDao bookMarkDao;
    private final ReadRecordDao readRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the master's shared configuration;
        // without the clone, every session would use one scope.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // With IdentityScopeType.Session, loading the same key twice in this session returns the
        // same object.
        userDaoConfig.initIdentityScope(type);

        bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        readRecordDaoConfig = daoConfigMap.get(ReadRecordDao.class).clone();
        readRecordDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        readRecordDao = new ReadRecordDao(readRecordDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update and delete calls
        // find the right DAO.
        registerDao(User.class, userDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(ReadRecord.class, readRecordDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public BookMarkDao getBookMarkDao() {
        return bookMarkDao;
    }

    public ReadRecordDao getReadRecordDao() {
        return readRecordDao;
    }

}
