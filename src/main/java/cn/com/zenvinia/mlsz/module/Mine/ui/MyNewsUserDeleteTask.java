/*
 * Deletes every stored news row that belongs to the logged-in user, in one bulk query.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.db.MyNewsDataDao;
import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

final class MyNewsUserDeleteTask implements Runnable {
    final MyNewsActivity activity;

    MyNewsUserDeleteTask(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        try {
            // If there is no current user or the query throws, the exception is only printed and
            // run returns normally.
            int user_id = LoginDataManager.getInstance().getCurrentUser().getUser_id();
            SessionProvider.getSession().getMyNewsDataDao().queryBuilder().where(MyNewsDataDao.Properties.New_user_id.eq(Integer.valueOf(user_id))).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
