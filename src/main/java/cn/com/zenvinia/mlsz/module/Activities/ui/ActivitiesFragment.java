/*
 * Shows activity topics as a horizontal navigation bar above a pager that holds one
 * ActivityListFragment per topic. When the view is created it sends a database request with task
 * id 210. onBusinessResultMainThread handles that result under code 210 and the later
 * requestTopicList result under code 205. Each non-empty topic list fills the bar, sizes the pages
 * through setupTabs and loads the first topic into the first page. The code 210 handler then asks
 * the network for the topic list, and setUserVisibleHint does the same while no topics are held.
 * topics, tabFragments, currentTopicId and tabViewPager are package-visible and are read by
 * TopicTabSelectListener and TabPagerAdapter.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.base.TaskRequest;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.widgets.NavigationHorizontalScrollView;
import cn.com.zenvinia.library.widgets.ViewPager.MainTabViewPager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Activities.data.ActivitiesApi;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisToticAns;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivitiesFragment extends BaseFragment {

    protected static final String TAG = ActivitiesFragment.class.getSimpleName();


    private final ActivitiesApi requestManager = ActivitiesApi.getInstance();
    private NavigationHorizontalScrollView topicScrollView;
    private Activity activity;
    private TopicNavAdapter topicAdapter;
    private TabPagerAdapter tabAdapter;
    /**
     * Id of the topic last shown. It stays empty until a topic list arrives, and the result
     * handlers and TopicTabSelectListener set it afterwards.
     */
    String currentTopicId = "";
    MainTabViewPager tabViewPager;

    /**
     * Topic list from the last valid result; while it is null or empty, setUserVisibleHint still
     * requests it.
     */
    List<CloudActivities$ActivitisToticAns> topics;
    List<ActivityListFragment> tabFragments = new ArrayList<>();

    /**
     * True from sending requestTopicList until its code 205 result is handled, so repeated
     * visibility hints do not send a second request meanwhile.
     */
    private boolean loading = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        topicScrollView = (NavigationHorizontalScrollView) view.findViewById(R.id.horizontal_ScrollView);
        topicAdapter = new TopicNavAdapter(activity);
        topicScrollView.setAdapter(topicAdapter);
        topicScrollView.setOnItemClickListener(new TopicTabSelectListener(this));
        tabViewPager = (MainTabViewPager) view.findViewById(R.id.id_activities_view_pager);
        tabViewPager.setPagingSwipeEnable(false);
        TaskRequest request = new TaskRequest();
        request.dbTaskId = 210;
        // The callback is wrapped in a WeakReference, so the request object by itself does not
        // keep this fragment reachable.
        request.callback = new WeakReference<>(this);
        requestManager.sendDbRequest(request);
        return view;
    }

    /**
     * Sizes tabFragments to total pages, keeping the pages already made: the fragment manager hands
     * the pager its old page for a position, so the list must hold that same page. An offscreen
     * limit equal to total keeps every page attached when the user moves between topics.
     */
    private void setupTabs(int total) {
        tabViewPager.setOffscreenPageLimit(total);
        while (tabFragments.size() > total) {
            tabFragments.remove(tabFragments.size() - 1);
        }
        for (int i = tabFragments.size(); i < total; i++) {
            tabFragments.add(new ActivityListFragment());
        }
        // A fresh adapter is set each time, so the pager reads the resized tabFragments list
        // instead of an earlier count.
        tabAdapter = new TabPagerAdapter(this, getFragmentManager());
        tabViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a visible fragment with no topics and no request in flight fetches the list.
        if (!isVisibleToUser) {
            return;
        }

        if (topics != null && topics.size() != 0) {
            return;
        }

        if (loading) {
            return;
        }
        // Without network only a toast is shown; loading stays false, so the next visible hint
        // tries again.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            loading = true;
            requestManager.requestTopicList(this);
        } else {
            showToast("请您检查手机是否联网！");
        }
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {
                case 205:
                    // Cleared first, so any code 205 result, valid or not, allows a later request.
                    loading = false;
                    if (result.isValid()) {
                        // A nonzero retryCount counts as failure here: its message is toasted and
                        // the topics already held are kept.
                        if (result.retryCount == 0) {
                            topics = (List<CloudActivities$ActivitisToticAns>) result.tag;
                            if (topics != null && topics.size() > 0) {
                                // Old topic views are removed and the bar reset before the new
                                // items go in, so a list shown earlier from code 210 is replaced
                                // rather than added to.
                                topicScrollView.removeAllViews();
                                topicScrollView.reset();
                                topicScrollView.setVisibility(View.VISIBLE);
                                topicAdapter.setItems(topics);
                                setupTabs(topics.size());
                            }
                        } else {
                            showToast(result.message);
                        }
                    } else showToast(result.message);
                    // Runs whether or not this result was valid; after a failure it reloads the
                    // first topic from the list already held, and loadTopic skips it if that page
                    // already requested it.
                    if (topics != null && topics.size() > 0) {
                        currentTopicId = topics.get(0).getId();
                        tabFragments.get(0).loadTopic(currentTopicId);
                    }
                    break;
                case 210: {
                    if (result.isValid()) {
                        // An invalid or empty cached result sets nothing here; the network request
                        // below still runs.
                        topics = (List<CloudActivities$ActivitisToticAns>) result.tag;
                        if (topics != null && topics.size() > 0) {
                            topicScrollView.setVisibility(View.VISIBLE);
                            topicAdapter.setItems(topics);
                            setupTabs(topics.size());
                            currentTopicId = topics.get(0).getId();
                            tabFragments.get(0).loadTopic(currentTopicId);
                        }
                    }
                    // The network fetch follows the cached list, and setting loading keeps
                    // setUserVisibleHint from sending its own request until code 205 arrives.
                    if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
                        loading = true;
                        requestManager.requestTopicList(this);
                    }
                    break;
                }
            }
        }
    }
}
