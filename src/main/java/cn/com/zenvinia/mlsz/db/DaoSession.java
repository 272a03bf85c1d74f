/*
 * Builds one DAO per table for a single session. Each DAO config is cloned from the master's
 * shared map and given its own identity scope of the requested type, so sessions do not share
 * cached entities. The DAOs are registered by entity class with the base session, which routes
 * generic insert, load and delete calls to the right DAO. clear empties all three scopes.
 */
package cn.com.zenvinia.mlsz.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per entity of the mlsz database (greenDAO 2 layout).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig responseDataDaoConfig;
    private final DaoConfig userDataDaoConfig;
    private final DaoConfig myNewsDataDaoConfig;

    private final ResponseDataDao responseDataDao;
    private final UserDataDao userDataDao;
    private final MyNewsDataDao myNewsDataDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone must happen before initIdentityScope so the master's config stays free of
        // scopes for later sessions. If a DAO class was never registered with the master, get
        // returns null and clone throws.
        responseDataDaoConfig = daoConfigMap.get(ResponseDataDao.class).clone();
        responseDataDaoConfig.initIdentityScope(type);

        userDataDaoConfig = daoConfigMap.get(UserDataDao.class).clone();
        userDataDaoConfig.initIdentityScope(type);

        myNewsDataDaoConfig = daoConfigMap.get(MyNewsDataDao.class).clone();
        myNewsDataDaoConfig.initIdentityScope(type);

        responseDataDao = new ResponseDataDao(responseDataDaoConfig, this);
        userDataDao = new UserDataDao(userDataDaoConfig, this);
        myNewsDataDao = new MyNewsDataDao(myNewsDataDaoConfig, this);

        registerDao(ResponseData.class, responseDataDao);
        registerDao(UserData.class, userDataDao);
        registerDao(MyNewsData.class, myNewsDataDao);
    }

    /**
     * Drops cached entities only. Database rows are untouched, and later loads read them fresh.
     */
    public void clear() {
        responseDataDaoConfig.getIdentityScope().clear();
        userDataDaoConfig.getIdentityScope().clear();
        myNewsDataDaoConfig.getIdentityScope().clear();
    }

    public ResponseDataDao getResponseDataDao() {
        return responseDataDao;
    }

    public UserDataDao getUserDataDao() {
        return userDataDao;
    }

    public MyNewsDataDao getMyNewsDataDao() {
        return myNewsDataDao;
    }

}
