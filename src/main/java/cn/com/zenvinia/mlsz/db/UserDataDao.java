/*
 * Maps UserData to USER_DATA through the AbstractDao hooks. Properties fixes the eleven columns
 * and their positions, and createTable and dropTable manage the table. bindValues copies an entity
 * into an insert or update statement, and the two readEntity methods copy a cursor row back. The
 * key is the autoincrement _id, written into the entity after insert. USER_ID is the only required
 * column besides the key and is bound and read unconditionally. Each string column is bound only
 * when set and read as null when NULL.
 */
package cn.com.zenvinia.mlsz.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USER_DATA" (greenDAO 2 DAO layout).
 */
public class UserDataDao extends AbstractDao<UserData, Long> {

    public static final String TABLENAME = "USER_DATA";

    /**
     * Properties of entity UserData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are the column positions. bindValues uses ordinal plus one and
         * readEntity uses offset plus ordinal, so adding or moving a column means changing the
         * properties, both methods, the constructor order and the create statement together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with int.class to match the primitive field, so no entity ever holds a null
         * user id.
         */
        public final static Property User_id = new Property(1, int.class, "user_id", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Face_image = new Property(4, String.class, "face_image", false, "FACE_IMAGE");
        public final static Property Level_name = new Property(5, String.class, "level_name", false, "LEVEL_NAME");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property Score = new Property(7, String.class, "score", false, "SCORE");
        public final static Property Sex = new Property(8, String.class, "sex", false, "SEX");
        public final static Property Region = new Property(9, String.class, "region", false, "REGION");
        public final static Property Em_value = new Property(10, String.class, "em_value", false, "EM_VALUE");
    }

    public UserDataDao(DaoConfig config) {
        super(config);
    }

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order in this statement matches the property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"TOKEN\" TEXT," + // 2: token
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"FACE_IMAGE\" TEXT," + // 4: face_image
                "\"LEVEL_NAME\" TEXT," + // 5: level_name
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"SCORE\" TEXT," + // 7: score
                "\"SEX\" TEXT," + // 8: sex
                "\"REGION\" TEXT," + // 9: region
                "\"EM_VALUE\" TEXT);"); // 10: em_value
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserData entity) {
        // The statement can serve several entities in turn. Clearing first makes an unset field
        // bind as NULL rather than the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite picks the next autoincrement key on
            // insert.
            stmt.bindLong(1, id);
        }
        // No null check is needed: the primitive always has a value, 0 if never set, which
        // satisfies NOT NULL.
        stmt.bindLong(2, entity.getUser_id());

        String token = entity.getToken();
        if (token != null) {
            // Each optional string follows the same rule: bound when non-null, otherwise left NULL
            // at its position.
            stmt.bindString(3, token);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String face_image = entity.getFace_image();
        if (face_image != null) {
            stmt.bindString(5, face_image);
        }

        String level_name = entity.getLevel_name();
        if (level_name != null) {
            stmt.bindString(6, level_name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(9, sex);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }

        String em_value = entity.getEm_value();
        if (em_value != null) {
            stmt.bindString(11, em_value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected UserData readEntity(Cursor cursor, int offset) {
        // Arguments go to the eleven-argument constructor in column order. Swapping two string
        // columns would still compile and silently exchange those fields.
        UserData entity = new UserData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, UserData entity, int offset) {
        // Overwrites every field of an existing instance, including setting absent strings back to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because the column is declared NOT NULL.
        entity.setUser_id(cursor.getInt(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFace_image(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLevel_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEm_value(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(UserData entity, long rowId) {
        // Writes the SQLite row id into the entity, so after insert the caller's object carries
        // its key. For an INTEGER PRIMARY KEY the row id is the key value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(UserData entity) {
        if (entity != null) {
            // A null entity gives a null key instead of an exception.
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
