/*
 * Lists the user's messages in a pull-to-refresh swipe list and opens a detail screen for each
 * one. A pull-to-refresh resets page to 0 and queues a load task. isReady queues a load-more task
 * for the current page. Both tasks get this activity, and the inline comment says the load fills
 * newsList. The static helpers take the activity explicitly: one opens a detail screen, and the
 * others queue delete tasks, with clear-all also emptying the local list right away.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshSwipeListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.SwipeListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Activities.ui.ActivitiesDetailActivity;
import cn.com.zenvinia.mlsz.module.Disclose.ui.DetailActivity;
import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.jiajixin.nuwa.Hack;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.handmark.pulltorefresh.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class MyNewsActivity extends AppBaseActivity implements SwipeListPullCheck, MyNewsItemListener,
        PullToRefreshBase.OnRefreshListener<SwipeMenuListView> {

    HPullToRefreshSwipeListView listView;

    MyNewsAdapter adapter;
    List<MyNewsBean> newsList;

    /**
     * The page number handed to the load tasks. It is set back to 0 on refresh and changed nowhere
     * else in this class.
     */
    int page = 0;

    public MyNewsActivity() {
        // Keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * new_id is parsed as a long, so an id that is not numeric throws NumberFormatException.
     */
    static void showNewsDetail(MyNewsActivity activity, MyNewsBean bean) {
        activity.openNewsDetail(bean.getNew_type(), Long.parseLong(bean.getNew_id()));
    }

    /**
     * The list is emptied as soon as the delete task is queued, without waiting for its outcome,
     * and the adapter gets the now empty list.
     */
    static void clearAllNews(MyNewsActivity activity) {
        NetworkUtils.execute(new MyNewsUserDeleteTask(activity));
        activity.newsList.clear();
        activity.adapter.setItems(activity.newsList);
    }

    /**
     * Only queues the delete task. Neither newsList nor the adapter is changed here.
     */
    static void deleteNews(MyNewsActivity activity, MyNewsBean bean) {
        NetworkUtils.execute(new MyNewsDeleteTask(activity, bean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_news);

        setTitle("我的消息");
        setBackButtonShow(new MyNewsBackClickListener(this));
        setRightButtonShow("清理", new MyNewsClearClickListener(this));

        listView = (HPullToRefreshSwipeListView) findViewById(R.id.id_activity_my_news_lv);
        adapter = new MyNewsAdapter(this);
        // Setting the adapter's listener routes item taps to onItemClick.
        adapter.listener = this;

        listView.setOnRefreshListener(this);
        // This activity serves as both the refresh listener and the load-more check.
        listView.setOnLoadMoreListener(this);
        listView.setHasMoreInitially(true);
        listView.getRefreshableView().setAdapter(adapter);
        setNoDataEmptyView(listView);

        // The refresh starts the background load, which fills this list.
        newsList = new ArrayList<>();
        listView.setRefreshing(true);

        listView.getRefreshableView().setMenuCreator(new MyNewsSwipeMenuCreator(this));

        listView.getRefreshableView().setOnMenuItemClickListener(new MyNewsItemMenuListener(this));
    }

    @Override
    public final void onItemClick(MyNewsBean newsBean) {
        Analytics.onEvent("1133");
        openNewsDetail(newsBean.getNew_type(), Long.parseLong(newsBean.getNew_id()));
    }

    /**
     * Type 1 opens DetailActivity with a new_id extra, and type 2 opens ActivitiesDetailActivity
     * with an activities_id extra. Any other type does nothing. The id goes back to a string after
     * being parsed as a long, so "0012" is passed on as "12".
     */
    final void openNewsDetail(int newType, long newId) {
        switch (newType) {
            case 1:
                Intent discloseIntent = new Intent(this, DetailActivity.class);
                discloseIntent.putExtra("new_id", String.valueOf(newId));
                startActivity(discloseIntent);
                break;
            case 2:
                Intent activityIntent = new Intent(this, ActivitiesDetailActivity.class);
                activityIntent.putExtra("activities_id", String.valueOf(newId));
                startActivity(activityIntent);
                break;
        }
    }

    @Override
    public final boolean isReady() {
        // Queues a load-more task on every call and always returns true.
        NetworkUtils.execute(new MyNewsLoadMoreTask(this, page));
        return true;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        page = 0;
        NetworkUtils.execute(new MyNewsLoadTask(this, page));
    }

    @Override
    public final void onRefreshComplete() {
    }
}
