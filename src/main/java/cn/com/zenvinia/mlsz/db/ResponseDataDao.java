/*
 * Maps ResponseData to RESPONSE_DATA, keyed by the task id string instead of a row id. Properties,
 * bindValues and both readEntity methods agree on the same two positions: task id first, then
 * json. Because the key is text, an insert leaves the entity's key as it was. A second insert with
 * the same task id violates the primary key, so replacing an entry needs insertOrReplace or
 * update.
 */
package cn.com.zenvinia.mlsz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "RESPONSE_DATA" (greenDAO 2 DAO layout). The task id is the primary key, so a
 * task keeps one cached reply.
 */
public class ResponseDataDao extends AbstractDao<ResponseData, String> {

    public static final String TABLENAME = "RESPONSE_DATA";

    /**
     * Properties of entity ResponseData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property TaskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        public final static Property Json = new Property(1, String.class, "json", false, "JSON");
    }

    public ResponseDataDao(DaoConfig config) {
        super(config);
    }

    public ResponseDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A row with a null task id is rejected by the NOT NULL key, while json may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"RESPONSE_DATA\" (" + //
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"JSON\" TEXT);"); // 1: json
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESPONSE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ResponseData entity) {
        // Clearing first leaves a null json as NULL at parameter 2 instead of the previous
        // entity's value.
        stmt.clearBindings();

        String taskId = entity.getTaskId();
        // A null task id is left unbound, so the NOT NULL constraint makes the insert fail.
        if (taskId != null) {
            stmt.bindString(1, taskId);
        }

        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(2, json);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected ResponseData readEntity(Cursor cursor, int offset) {
        ResponseData entity = new ResponseData( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // json
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ResponseData entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected String updateKeyAfterInsert(ResponseData entity, long rowId) {
        // SQLite's row id is ignored here: the key is the task id the entity already carries,
        // returned unchanged.
        return entity.getTaskId();
    }

    @Override
    protected String getKey(ResponseData entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
