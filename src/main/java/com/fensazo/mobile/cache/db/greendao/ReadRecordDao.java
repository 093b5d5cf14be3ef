/*
 * Maps ReadRecord to the READ_RECORD table for greenDAO, using the same position contract as the
 * other DAOs: Property ordinal n, CREATE TABLE column n, bind index n+1 and cursor offset+n are
 * one field. Times and durations are 64-bit integers, and the upload flag is stored as an integer
 * 0 or 1 and read back with a nonzero test. The _id key is assigned by SQLite when bound as NULL
 * and copied back after insert. ReadRecordOper's queries use the End_time and IsUpload properties.
 */
package com.fensazo.mobile.cache.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.fensazo.mobile.cache.db.bean.ReadRecord;

// Written by hand in the form greenDAO 3.3.0's generator gives (the generator plugin is not part of
// this build). Keep it in step with the entity if the entity changes.
/** 
 * DAO for table "READ_RECORD".
*/
public class ReadRecordDao extends AbstractDao<ReadRecord, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "READ_RECORD";

    /**
     * Properties of entity ReadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the column position, the entity field name, whether the column is the
         * primary key, and the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, int.class, "book_id", false, "BOOK_ID");
        public final static Property Begin_time = new Property(2, long.class, "begin_time", false, "BEGIN_TIME");
        public final static Property End_time = new Property(3, long.class, "end_time", false, "END_TIME");
        public final static Property Milliseconds = new Property(4, long.class, "milliseconds", false, "MILLISECONDS");
        public final static Property Percentage = new Property(5, int.class, "percentage", false, "PERCENTAGE");
        public final static Property Index = new Property(6, String.class, "index", false, "INDEX");
        /**
         * A boolean property kept in an INTEGER column, so query values such as eq(false) are
         * compared against 0 or 1.
         */
        public final static Property IsUpload = new Property(7, boolean.class, "isUpload", false, "IS_UPLOAD");
    }


    public ReadRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ReadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is quoted, which lets INDEX, an SQL keyword, serve as a column name.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" INTEGER NOT NULL ," + // 1: book_id
                "\"BEGIN_TIME\" INTEGER NOT NULL ," + // 2: begin_time
                "\"END_TIME\" INTEGER NOT NULL ," + // 3: end_time
                "\"MILLISECONDS\" INTEGER NOT NULL ," + // 4: milliseconds
                "\"PERCENTAGE\" INTEGER NOT NULL ," + // 5: percentage
                "\"INDEX\" TEXT," + // 6: index
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 7: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadRecord entity) {
        // Clearing stops a reused statement from keeping a value when id or index is skipped
        // below; the skipped parameter binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id inserts as NULL, so SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Every field except id and index is a primitive and is always bound, so those NOT NULL
        // columns never get NULL.
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getBegin_time());
        stmt.bindLong(4, entity.getEnd_time());
        stmt.bindLong(5, entity.getMilliseconds());
        stmt.bindLong(6, entity.getPercentage());
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(7, index);
        }
        // true is stored as 1 and false as 0, matching the nonzero test on the read side.
        stmt.bindLong(8, entity.getIsUpload() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBook_id());
        stmt.bindLong(3, entity.getBegin_time());
        stmt.bindLong(4, entity.getEnd_time());
        stmt.bindLong(5, entity.getMilliseconds());
        stmt.bindLong(6, entity.getPercentage());
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(7, index);
        }
        stmt.bindLong(8, entity.getIsUpload() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the reader handle rows whose entity columns start after position 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadRecord readEntity(Cursor cursor, int offset) {
        // getShort(...) != 0 turns the stored 0 or 1 back into the flag; any nonzero value reads
        // as true.
        ReadRecord entity = new ReadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // book_id
            cursor.getLong(offset + 2), // begin_time
            cursor.getLong(offset + 3), // end_time
            cursor.getLong(offset + 4), // milliseconds
            cursor.getInt(offset + 5), // percentage
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // index
            cursor.getShort(offset + 7) != 0 // isUpload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.getInt(offset + 1));
        // Times are read as long so millisecond timestamps keep their full range.
        entity.setBegin_time(cursor.getLong(offset + 2));
        entity.setEnd_time(cursor.getLong(offset + 3));
        entity.setMilliseconds(cursor.getLong(offset + 4));
        entity.setPercentage(cursor.getInt(offset + 5));
        entity.setIndex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsUpload(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReadRecord entity, long rowId) {
        // rowId equals _id here because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadRecord entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadRecord entity) {
        // save() uses this to pick an update for a set id and an insert for a null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on this entity.
        return true;
    }
    
}
