/*
 * Appends the next page of the current user's stored news to the activity's newsList. It queries
 * up to 50 records newest first and parses each record's JSON into a MyNewsBean carrying the row
 * id. It then hands the whole list to the adapter, steps the activity's page counter, and finishes
 * the list refresh with a flag saying whether this page held anything.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.mlsz.app.SessionProvider;
import cn.com.zenvinia.mlsz.db.MyNewsData;
import cn.com.zenvinia.mlsz.db.MyNewsDataDao;
import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;
import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;

import java.util.List;

final class MyNewsLoadMoreTask implements Runnable {
    final MyNewsActivity activity;
    final int page;
    /**
     * Rows per page; the query offset is page times this value, so page 2 skips 100 records.
     */
    final int pageSize = 50;

    MyNewsLoadMoreTask(MyNewsActivity myNewsActivity, int i) {
        this.activity = myNewsActivity;
        this.page = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        boolean hasMore = false;
        try {
            int user_id = LoginDataManager.getInstance().getCurrentUser().getUser_id();
            List<MyNewsData> list = SessionProvider.getSession().getMyNewsDataDao().queryBuilder().where(MyNewsDataDao.Properties.New_user_id.eq(Integer.valueOf(user_id))).offset(this.page * this.pageSize).limit(this.pageSize).orderDesc(new de.greenrobot.dao.Property[]{MyNewsDataDao.Properties.New_time}).build().list();
            boolean loaded;
            // A null or empty result leaves newsList and the adapter untouched and reports no more
            // pages.
            if (list == null || list.size() <= 0) {
                loaded = false;
            } else {
                for (MyNewsData myNewsData : list) {
                    MyNewsBean myNewsBean = JSON.parseObject(myNewsData.getData(), MyNewsBean.class);
                    myNewsBean.setId(myNewsData.getId());
                    this.activity.newsList.add(myNewsBean);
                }
                // The full accumulated list is handed to the adapter, not just the new page.
                this.activity.adapter.setItems(this.activity.newsList);
                loaded = true;
            }
            // page advances even when the page came back empty.
            this.activity.page = this.activity.page + 1;
            hasMore = loaded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, hasMore stays false. The list's views are touched on the main thread.
        final boolean more = hasMore;
        NetworkUtils.post(new Runnable() {
            @Override
            public void run() {
                activity.listView.finishRefresh(true, more);
            }
        });
    }
}
