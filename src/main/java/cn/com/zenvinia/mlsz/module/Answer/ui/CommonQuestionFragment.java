/*
 * One page of common questions for a single category. A pull to refresh posts a request for the
 * category in typeId, tagged 603 and held through a weak callback. The main-thread result either
 * fills the list adapter or shows a toast, and every 603 outcome finishes the refresh indicator.
 * The adapter receives callback as its listener when the view is created.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.NetworkUtil;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Answer.service.AnswerService;
import cn.com.zenvinia.mlsz.module.Answer.service.request.CommonQuestionsRequest;

import com.handmark.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class CommonQuestionFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ListView> {
    private AnswerService requestManager = AnswerService.getInstance();
    HPullToRefreshListView listView;
    HashMap<String, String> cache;
    private CommonQuestionAdapter adapter;
    /**
     * Category id sent with every refresh request.
     */
    String typeId;
    /**
     * Copied into the adapter in onCreateView, so it must be assigned before the view is created;
     * a later assignment does not reach the adapter.
     */
    QuestionSelectListener callback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_common_question_tab,
                        container, false);
        //绑定组件
        listView = (HPullToRefreshListView) view.findViewById(R.id.lv_common_question_tab);
        //添加适配器
        adapter = new CommonQuestionAdapter(this.getActivity());
        adapter.listener = this.callback;
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setAdapter(adapter);
        //设置空白页面
        showEmptyView(listView);
        cache = new HashMap<>();
        return view;
    }

    @Override
    protected final void onBusinessResultMainThread(ResponseResult result) {
        super.onBusinessResultMainThread(result);
        if (result != null) {
            switch (result.code) {
                // 603 matches the code set on the request in onRefresh.
                case 603: {
                    // 常见问题某一分类
                    if (result.isValid()) {
                        // Only a first-attempt result replaces the list; a retried one keeps the
                        // current items and shows the message.
                        if (result.retryCount == 0) {
                            List list = (List) result.tag;
                            adapter.setItems(list);
                        } else {
                            showToast(result.message);
                        }
                    } else {
                        showToast(result.message);
                    }
                    // Runs after success and failure alike, so the pull indicator is always
                    // finished for a 603 result.
                    listView.setRefreshCompleteWithWait(true, true);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void onRefreshComplete() {

    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network no request is sent, so the refresh is completed here rather than in
        // the result handler.
        if (NetworkUtil.isNetworkAvailable(AppApplication.instance)) {
            CommonQuestionsRequest request = new CommonQuestionsRequest(typeId);
            request.dbTaskId = 603;
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "robot/problem_content";
            requestManager.sendPostRequest(request);
        } else {
            showToast("请您检查手机是否联网！");
            listView.setRefreshCompleteWithWait(true, true);
        }
    }
}
