/*
 * Lazily creates one shared DaoSession for the database named mlsz-db. The first call opens it
 * writable through HCFOpenHelper with AppApplication.instance, which must already be set; later
 * calls return the cached session.
 */
package cn.com.zenvinia.mlsz.app;

import cn.com.zenvinia.mlsz.db.DaoMaster;
import cn.com.zenvinia.mlsz.db.DaoSession;
import cn.com.zenvinia.mlsz.db.HCFOpenHelper;

public final class SessionProvider {
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    public static DaoSession getSession(){
        if (daoSession != null){
            return daoSession;
        }
        if (null == daoMaster && null == daoMaster) {
            HCFOpenHelper helper = new HCFOpenHelper(AppApplication.instance, "mlsz-db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        daoSession = daoMaster.newSession();
        return daoSession;
    }

}
