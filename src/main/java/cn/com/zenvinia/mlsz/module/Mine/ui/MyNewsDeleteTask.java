/*
 * Deletes from the news table the single row whose Id matches the given bean's id.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.MyNewsDataDao;
import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.jiajixin.nuwa.Hack;

final class MyNewsDeleteTask implements Runnable {
    final MyNewsBean bean;
    final MyNewsActivity activity;

    MyNewsDeleteTask(MyNewsActivity myNewsActivity, MyNewsBean myNewsBean) {
        this.activity = myNewsActivity;
        this.bean = myNewsBean;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        try {
            // The delete runs as a bulk query without detaching cached entities. Any exception is
            // only printed, and run returns normally.
            SessionProvider.getSession().getMyNewsDataDao().queryBuilder().where(MyNewsDataDao.Properties.Id.eq(Long.valueOf(this.bean.getId()))).buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
