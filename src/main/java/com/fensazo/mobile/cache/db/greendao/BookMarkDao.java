/*
 * Maps BookMark to the BOOK_MARK table for greenDAO. It creates and drops the table, binds entity
 * fields to statement parameters for writes, and builds or refreshes entities from cursor rows for
 * reads. Column position is the shared contract: Property ordinal n, CREATE TABLE column n, bind
 * index n+1 and cursor offset+n must all refer to the same field. The _id key starts null, SQLite
 * assigns it on insert, and it is then copied back into the entity. DaoSession builds one instance
 * per session, each with its own identity scope.
 */
package com.fensazo.mobile.cache.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.fensazo.mobile.cache.db.bean.BookMark;

// Written by hand in the form greenDAO 3.3.0's generator gives (the generator plugin is not part of
// this build). Keep it in step with the entity if the entity changes.
/** 
 * DAO for table "BOOK_MARK".
*/
public class BookMarkDao extends AbstractDao<BookMark, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK_MARK";

    /**
     * Properties of entity BookMark.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are the column position, the entity field name, whether the column is the
         * primary key, and the column name; BookMarkOper's Book_id.eq query is built from these.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Book_id = new Property(1, String.class, "book_id", false, "BOOK_ID");
        /**
         * Primitive-typed properties map to NOT NULL columns; the String and Long ones may hold
         * NULL.
         */
        public final static Property Section_chapter_id = new Property(2, int.class, "section_chapter_id", false, "SECTION_CHAPTER_ID");
        public final static Property Section_title = new Property(3, String.class, "section_title", false, "SECTION_TITLE");
        public final static Property Section_content = new Property(4, String.class, "section_content", false, "SECTION_CONTENT");
        public final static Property Section_index = new Property(5, String.class, "section_index", false, "SECTION_INDEX");
        public final static Property Note_type = new Property(6, int.class, "note_type", false, "NOTE_TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
    }


    /**
     * DaoSession uses the two-argument form below; this one takes no session.
     */
    public BookMarkDao(DaoConfig config) {
        super(config);
    }
    
    public BookMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite assign increasing keys, never reused after deletes, to
        // rows inserted with a NULL id.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_MARK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: book_id
                "\"SECTION_CHAPTER_ID\" INTEGER NOT NULL ," + // 2: section_chapter_id
                "\"SECTION_TITLE\" TEXT," + // 3: section_title
                "\"SECTION_CONTENT\" TEXT," + // 4: section_content
                "\"SECTION_INDEX\" TEXT," + // 5: section_index
                "\"NOTE_TYPE\" INTEGER NOT NULL ," + // 6: note_type
                "\"STATUS\" INTEGER NOT NULL );"); // 7: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookMark entity) {
        // Statements are reused, so clearing comes first. A parameter skipped below for a null
        // value then binds as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it inserts as NULL and SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
        // Primitive fields are always bound, so these columns never receive NULL.
        stmt.bindLong(3, entity.getSection_chapter_id());
 
        String section_title = entity.getSection_title();
        if (section_title != null) {
            stmt.bindString(4, section_title);
        }
 
        String section_content = entity.getSection_content();
        if (section_content != null) {
            stmt.bindString(5, section_content);
        }
 
        String section_index = entity.getSection_index();
        if (section_index != null) {
            stmt.bindString(6, section_index);
        }
        stmt.bindLong(7, entity.getNote_type());
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookMark entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String book_id = entity.getBook_id();
        if (book_id != null) {
            stmt.bindString(2, book_id);
        }
        stmt.bindLong(3, entity.getSection_chapter_id());
 
        String section_title = entity.getSection_title();
        if (section_title != null) {
            stmt.bindString(4, section_title);
        }
 
        String section_content = entity.getSection_content();
        if (section_content != null) {
            stmt.bindString(5, section_content);
        }
 
        String section_index = entity.getSection_index();
        if (section_index != null) {
            stmt.bindString(6, section_index);
        }
        stmt.bindLong(7, entity.getNote_type());
        stmt.bindLong(8, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the same reader handle a row whose entity columns do not start at position
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BookMark readEntity(Cursor cursor, int offset) {
        // Reads the columns in the constructor's parameter order. The int columns use getInt
        // without a null check because they are NOT NULL.
        BookMark entity = new BookMark( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // book_id
            cursor.getInt(offset + 2), // section_chapter_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // section_title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // section_content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // section_index
            cursor.getInt(offset + 6), // note_type
            cursor.getInt(offset + 7) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookMark entity, int offset) {
        // Refreshes an existing instance in place, column by column, so references held elsewhere
        // see the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBook_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSection_chapter_id(cursor.getInt(offset + 2));
        entity.setSection_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSection_content(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSection_index(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNote_type(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BookMark entity, long rowId) {
        // rowId is the SQLite row id of the inserted row, which equals _id because _id is an
        // INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BookMark entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookMark entity) {
        // save() uses this to pick an update when the id is set and an insert when it is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on this entity.
        return true;
    }
    
}
