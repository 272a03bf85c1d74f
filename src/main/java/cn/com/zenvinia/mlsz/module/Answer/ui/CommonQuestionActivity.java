/*
 * Screen listing common questions by category. On creation it shows a wait dialog and, if the
 * network is up, sends a GET for the category list tagged with task id 602; without a network it
 * closes. The main-thread result either shows an empty view, or rebuilds the horizontal navigation
 * and creates one CommonQuestionFragment per category behind a non-swipeable pager. It then
 * selects a starting category from the "content" extra. The wait dialog closes in every 602
 * outcome, and the screen finishes unless the categories loaded.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Answer.service.AnswerService;
import cn.com.zenvinia.mlsz.module.Answer.service.request.ProblemTypeRequest;
import cn.com.zenvinia.mlsz.protocol.CloudAnswer$CommonTopicAns;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommonQuestionActivity extends AppBaseActivity {

    public static String commonQuestionBeanKey = "commonQuestionBean";
    private AnswerService requestManager = AnswerService.getInstance();
    MainTabViewPager viewPager;
    private LinearLayout questionLayout;
    private HPullToRefreshListView listView;
    /**
     * One page per category, added when the 602 result arrives; each page gets pageCallback as its
     * callback.
     */
    List<CommonQuestionFragment> fragments = new ArrayList<>();
    private TopicPagerAdapter pagerAdapter;
    private CommonQuestionNavigation navigation;
    private CommonTopicAdapter navigationAdapter;
    List<CloudAnswer$CommonTopicAns> topics;
    /**
     * Set only by a valid first-attempt 602 result, whether or not it holds categories. If it is
     * still false after the result is handled, the screen reports failure and finishes.
     */
    private boolean dataLoaded;
    String pendingTitle = "";
    /**
     * Picks the starting category once topics load; a null or empty value selects the first.
     */
    private String content = "";
    private QuestionSelectListener pageCallback = new QuestionResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonquestion);
        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        setTitle(getString(R.string.common_question_title));
        setBackButtonShow(new BackClickListener(this));
        questionLayout = (LinearLayout) findViewById(R.id.id_common_question_layout);
        listView = (HPullToRefreshListView) findViewById(R.id.id_fragment_activities_cover_listview);
        //初始化导航
        navigation = (CommonQuestionNavigation) findViewById(R.id.horizontal_ScrollView);
        navigationAdapter = new CommonTopicAdapter(this);
        navigation.setAdapter(navigationAdapter);
        navigation.setOnItemClickListener(new TopicSelectHandler(this));
        viewPager = (MainTabViewPager) findViewById(R.id.id_activities_view_pager);
        viewPager.setPagingSwipeEnable(false);//禁止滑动
        viewPager.setOnPageChangeListener(new PageChangeAdapter(this));
        //加载数据
        showWaitDialog("努力加载中...");
        dataLoaded = false;
        if (!NetworkUtil.isNetworkConnected()) {
            showNotifyMessage("网络未连接！");
            finish();
        } else {
            ProblemTypeRequest request = new ProblemTypeRequest();
            // 602 comes back as result.code, which is how onBusinessResultAtMainThread picks this
            // response. The callback is held weakly so a pending request does not keep the
            // activity reachable.
            request.dbTaskId = 602;
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "robot/problem_type";
            requestManager.sendGetRequest(request);
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 602: {
                    // 常见问题分类
                    if (result.isValid()) {
                        // A nonzero retryCount counts as failure: the message is shown and
                        // dataLoaded stays false, so the screen then also finishes.
                        if (result.retryCount == 0) {
                            topics = (List<CloudAnswer$CommonTopicAns>) result.tag;
                            // An empty category list still counts as loaded: the empty view
                            // replaces the question layout and the screen stays open.
                            if (topics == null
                                    || topics.size() <= 0) {
                                listView.setVisibility(View.VISIBLE);
                                questionLayout.setVisibility(View.GONE);
                                setNoDataEmptyView(listView);
                            } else {
                                // removeAllViews drops the navigation's container, so init must
                                // follow to add a new container and an empty view cache before
                                // items are set.
                                navigation.removeAllViews();
                                navigation.init();
                                navigation.setVisibility(View.VISIBLE);
                                navigationAdapter.setItems(topics);
                                int count = topics.size();
                                // The off-screen limit equals the page count, so every category
                                // page is kept alive once created; with 5 categories the limit is
                                // 5.
                                viewPager.setOffscreenPageLimit(count);
                                for (int i = 0; i < count; i++) {
                                    CommonQuestionFragment item = new CommonQuestionFragment();
                                    item.callback = pageCallback;
                                    fragments.add(item);
                                }
                                pagerAdapter = new TopicPagerAdapter(this, getSupportFragmentManager());
                                viewPager.setAdapter(pagerAdapter);
                            }
                            dataLoaded = true;
                        } else {
                            showNotifyMessage(result.message);
                        }
                    } else {
                        showNotifyMessage(result.message);
                    }
                    // Starting category from the content extra: 便民服务 selects index 1, 办事指引 index
                    // 0, any other nonempty text index 2, and no text index 0. select also reports
                    // the index to the TopicSelectHandler set in onCreate.
                    if (topics != null && topics.size() > 0) {
                        if (!TextUtils.isEmpty(content)){
                            if (content.equals("便民服务")){
                                navigation.select(1);
                            }else if (content.equals("办事指引")){
                                navigation.select(0);
                            }else {
                                navigation.select(2);
                            }
                        }else {
                            navigation.select(0);
                        }
                    }
                    // Both branches hide the wait dialog. Only a failed load adds the failure
                    // message and finishes, after any message already shown from result.message.
                    if (dataLoaded) {
                        hideWaitDialog();
                    } else {
                        hideWaitDialog();
                        showNotifyMessage("服务器请求失败!");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
