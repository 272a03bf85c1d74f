package cn.com.zenvinia.mlsz.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

/**
 * The app's open helper for the mlsz database. The tables only hold caches, the saved login and
 * local messages, so an upgrade drops and recreates them.
 */
public class HCFOpenHelper extends DaoMaster.OpenHelper {

    public HCFOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
