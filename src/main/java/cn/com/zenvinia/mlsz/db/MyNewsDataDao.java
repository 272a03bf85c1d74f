/*
 * Maps MyNewsData to the MY_NEWS_DATA table through the AbstractDao hooks. Properties fixes each
 * field's column and position, and createTable and dropTable manage the table. bindValues writes
 * an entity into an insert or update statement, and the readEntity overloads turn a cursor row
 * back into an entity. The key is the autoincrement _id, copied into the entity after each insert.
 * Every column is nullable, and a null field becomes SQL NULL.
 */
package cn.com.zenvinia.mlsz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MY_NEWS_DATA" (greenDAO 2 DAO layout).
 */
public class MyNewsDataDao extends AbstractDao<MyNewsData, Long> {

    public static final String TABLENAME = "MY_NEWS_DATA";

    /**
     * Properties of entity MyNewsData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal is its column position. bindValues binds at ordinal plus one and
         * readEntity reads at offset plus ordinal, so the properties, both methods and the create
         * statement must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property New_user_id = new Property(1, Integer.class, "new_user_id", false, "NEW_USER_ID");
        public final static Property New_time = new Property(2, Long.class, "new_time", false, "NEW_TIME");
        public final static Property Data = new Property(3, String.class, "data", false, "DATA");
    }

    public MyNewsDataDao(DaoConfig config) {
        super(config);
    }

    public MyNewsDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists set, this can run on a database that may already have the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_NEWS_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NEW_USER_ID\" INTEGER," + // 1: new_user_id
                "\"NEW_TIME\" INTEGER," + // 2: new_time
                "\"DATA\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_NEWS_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MyNewsData entity) {
        // The statement may serve several entities in turn. Clearing first makes a null field bind
        // as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With a null id nothing is bound here, so SQLite assigns the next autoincrement value
            // on insert.
            stmt.bindLong(1, id);
        }

        Integer new_user_id = entity.getNew_user_id();
        if (new_user_id != null) {
            // The Integer user id is widened to long for binding and read back with getInt.
            stmt.bindLong(2, new_user_id);
        }

        Long new_time = entity.getNew_time();
        if (new_time != null) {
            stmt.bindLong(3, new_time);
        }

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. It is nonzero when other columns
        // come first in the query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected MyNewsData readEntity(Cursor cursor, int offset) {
        MyNewsData entity = new MyNewsData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // new_user_id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // new_time
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MyNewsData entity, int offset) {
        // Overwrites every field of an existing instance, setting absent values back to null,
        // instead of building a new instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNew_user_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNew_time(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(MyNewsData entity, long rowId) {
        // Copies SQLite's row id into the entity, since _id is an INTEGER PRIMARY KEY and so the
        // row id is the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(MyNewsData entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
