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

/**
 * Reloads one page of 50 news rows for the current user from the local database.
 */
final class MyNewsLoadTask implements Runnable {
    final MyNewsActivity activity;
    final int page;
    final int pageSize = 50;

    MyNewsLoadTask(MyNewsActivity myNewsActivity, int i) {
        this.activity = myNewsActivity;
        this.page = i;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void run() {
        try {
            // The list is emptied first, so this replaces what was shown rather than appending to
            // it.
            this.activity.newsList.clear();
            MyNewsDataDao myNewsDataDao = SessionProvider.getSession().getMyNewsDataDao();
            int user_id = LoginDataManager.getInstance().getCurrentUser().getUser_id();
            // page * pageSize is passed alongside pageSize 50. For example, page 2 gives 100.
            List<MyNewsData> list = myNewsDataDao.queryBuilder().where(MyNewsDataDao.Properties.New_user_id.eq(Integer.valueOf(user_id))).offset(this.page * this.pageSize).limit(this.pageSize).orderDesc(new de.greenrobot.dao.Property[]{MyNewsDataDao.Properties.New_time}).build().list();
            if (list != null) {
                for (MyNewsData myNewsData : list) {
                    // A record whose JSON fails to parse ends the loop. setItems and the page
                    // step are then skipped.
                    MyNewsBean myNewsBean = JSON.parseObject(myNewsData.getData(), MyNewsBean.class);
                    myNewsBean.setId(myNewsData.getId());
                    this.activity.newsList.add(myNewsBean);
                }
            }
            this.activity.adapter.setItems(this.activity.newsList);
            this.activity.page = this.activity.page + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception, and always with (true, true), unlike MyNewsLoadMoreTask;
        // on the main thread, as the list's views may be touched there only.
        NetworkUtils.post(new Runnable() {
            @Override
            public void run() {
                activity.listView.finishRefresh(true, true);
            }
        });
    }
}
