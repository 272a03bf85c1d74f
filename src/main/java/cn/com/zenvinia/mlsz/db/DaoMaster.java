/*
 * Ties the schema to SQLite for the response, user and news tables. Static helpers create or drop
 * all three tables, and OpenHelper creates them on a new database at SCHEMA_VERSION. A DaoMaster
 * built on an open database registers each DAO class, so newSession can hand out sessions that
 * share one config map. Upgrade handling is left to OpenHelper subclasses.
 */
package cn.com.zenvinia.mlsz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the mlsz database (greenDAO 2 layout).
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to SQLiteOpenHelper. Raising it makes Android call onUpgrade on
     * existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ResponseDataDao.createTable(db, ifNotExists);
        UserDataDao.createTable(db, ifNotExists);
        MyNewsDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ResponseDataDao.dropTable(db, ifExists);
        UserDataDao.dropTable(db, ifExists);
        MyNewsDataDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // false is passed because on a new database no table exists yet, so plain CREATE TABLE
            // is enough.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ResponseDataDao.class);
        registerDaoClass(UserDataDao.class);
        registerDaoClass(MyNewsDataDao.class);
    }

    public DaoSession newSession() {
        // The default Session scope caches entities per session, so repeated loads of one key
        // return the same object until clear.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
