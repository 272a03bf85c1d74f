/*
 * Runs a keyword search with paged results and keeps a search history, reading at most ten
 * entries. Until a search succeeds, the list shows the history through historyAdapter. startSearch
 * sends a request with task id 313, and each load-more sends one with id 314 carrying the last
 * page flag. Both go through SearchRequestManager with a weak callback to this activity. Replies
 * arrive in onBusinessResultAtMainThread, which swaps the list's adapter to the results or to a
 * single placeholder row. The searching flag gates first-page replies, and stopSearching clears
 * it. History is read from preferences in onCreate and written back, joined with semicolons, in
 * onPause.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Search.request.SearchRequestManager;
import cn.com.zenvinia.mlsz.module.Disclose.request.SearchRequest;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchReqAns;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppBaseActivity implements View.OnClickListener, ListPullCheck {

    EditText searchInput;
    View clearButton;
    HPullToRefreshListView resultList;
    SearchHistoryAdapter historyAdapter;
    private SearchResultAdapter resultAdapter;
    /**
     * Paging token from the last non-empty reply. When it is null or empty, isListReady sends no
     * further request.
     */
    String pageFlag;


    SearchRequestManager searchManager = SearchRequestManager.getInstance();

    List<String> historyList = new ArrayList<>();
    boolean searching = false;
    /**
     * Caps how many stored entries are loaded; a stored string with 12 entries yields only the
     * first 10.
     */
    private final int maxHistory = 10;
    private final String historyKey = "SP_VALUE_HISTORY";
    private FocusPressLayout deleteHistoryLayout;
    LinearLayout historyLayout;

    // Starts a new search for the given text, resetting paging
    static void startSearch(SearchActivity activity, CharSequence text) {
        // Null or empty text does nothing, so the list and the searching flag keep their current
        // state.
        if (text != null && text.length() > 0) {
            String keyword = text.toString();
            activity.searching = true;
            // Cleared so this search starts at the first page. isListReady sends nothing until a
            // reply supplies a new flag.
            activity.pageFlag = null;
            SearchRequestManager manager = activity.searchManager;
            SearchRequest request = new SearchRequest(keyword, null);
            // Task id 313 is the type onBusinessResultAtMainThread uses to treat the reply as a
            // first page.
            request.dbTaskId = 313;
            // The callback is weak, so a pending request does not keep a finished activity
            // reachable.
            request.callback = new WeakReference<>(activity);
            request.url = ServerConfig.apiBaseUrl + "search/index";
            manager.send(request);
        }
    }

    static boolean stopSearching(SearchActivity activity) {
        // Replies tagged 313 are ignored while this flag is false. Replies tagged 314 still
        // complete the list's loading state, but with false.
        activity.searching = false;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle("搜索");
        setBackButtonShow(new SearchBackListener(this));

        findViewById(R.id.id_activity_search_start_search).setOnClickListener(this);
        clearButton = findViewById(R.id.id_activity_search_edit_text_clean);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.GONE);
        searchInput = (EditText) findViewById(R.id.id_activity_search_edit_text);
        deleteHistoryLayout = (FocusPressLayout) findViewById(R.id.delete_history);
        historyLayout = (LinearLayout) findViewById(R.id.ll_delete_history);
        deleteHistoryLayout.setOnClickListener(this);
        resultList = (HPullToRefreshListView) findViewById(R.id.id_activity_search_result_list_view);


        // History is stored as one semicolon-joined string. For example, "a;;b;" splits to "a",
        // "", "b"; the empty piece is skipped, giving [a, b].
        String history = PrefsUtils.getString(historyKey);
        if (!TextUtils.isEmpty(history)) {
            String[] temp = history.split(";");
            if (temp != null) {
                for (String t : temp) {
                    if (historyList.size() >= maxHistory) {
                        break;
                    }
                    if (!TextUtils.isEmpty(t)) {
                        historyList.add(t);
                    }
                }
            }
        }

        resultList.setOnLoadMoreListener(this);
        resultList.setHasMoreInitially(true);

        resultList.setOnTouchListener(new SearchTouchListener(this));
        ListView refreshableView = resultList.getRefreshableView();
        refreshableView.setOnTouchListener(new ResultListTouchListener(this));
        historyAdapter = new SearchHistoryAdapter(this);
        historyAdapter.itemListener = new HistoryItemListener(this);
        historyAdapter.setData(historyList);
        // The same list view hosts both adapters: history is shown first, and results replace it
        // after a successful 313 reply.
        resultList.getRefreshableView().setAdapter(historyAdapter);
        resultList.setRefreshCompleteWithWait(true, false);


        resultAdapter = new SearchResultAdapter(this);

        resultAdapter.itemListener = new ResultItemListener(this);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // The delete-history row is shown only when at least one entry was loaded.
        if (historyList.size() > 0 && historyList != null) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any error from focusing or from the input method service is printed and swallowed, so
        // resuming never fails because of the keyboard.
        try {
            searchInput.requestFocus();
            if (searchInput.getText() != null) {
                searchInput.setSelection(searchInput.getText().length());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        // History is saved on every pause in the format onCreate parses; for example, [a, b] is
        // stored as "a;b;".
        StringBuffer buffer = new StringBuffer();
        for (String t : historyList) {
            if (!TextUtils.isEmpty(t)) {
                buffer.append(t).append(";");
            }
        }
        PrefsUtils.putString(historyKey, buffer.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_search_edit_text_clean:
                searchInput.setText("");
                break;

            case R.id.delete_history:
                Analytics.onEvent("1136");
                // remove() drops only the history key from the default preferences file.
                PrefsUtils.getPreferences().edit().remove(historyKey).commit();
                // The in-memory list must be cleared as well, or the next onPause would write the
                // removed entries back.
                historyList.clear();
                historyAdapter.setData(historyList);
                historyLayout.setVisibility(View.GONE);
                // The history adapter is reattached because the result adapter may be the one
                // currently shown.
                resultList.getRefreshableView().setAdapter(historyAdapter);
                resultList.setRefreshCompleteWithWait(true, false);
                break;

            default:
                break;
        }
    }

    final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder token = searchInput.getWindowToken();
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult msg) {
        super.onBusinessResultAtMainThread(msg);
        if (msg == null) {
            return;
        }

        switch (msg.type) {

            case 313:
                // First-page replies that arrive after stopSearching are dropped without touching
                // the list.
                if (searching) {
                    boolean success = false;
                    if (msg.isValid()) {
                        Object data = msg.tag;
                        if (data != null && data instanceof CloudSearch$SearchReqAns) {
                            CloudSearch$SearchReqAns ans = (CloudSearch$SearchReqAns) data;
                            List<CloudSearch$SearchResultData> resultData = ans.getComplaint_list();
                            // An empty list counts as a failure, just like an invalid reply or an
                            // unexpected tag type.
                            if (resultData != null && resultData.size() > 0) {
                                success = true;
                                // The flag is replaced only by a non-empty page. After startSearch
                                // cleared it, a failed first page leaves it null, which blocks
                                // load-more.
                                pageFlag = ans.getPage_flag();
                                resultAdapter.setData(resultData);
                                resultList.getRefreshableView().setAdapter(resultAdapter);
                                resultList.setRefreshCompleteWithWait(true, true);
                            }
                        }
                    }

                    if (!success) {
                        List<String> result = new ArrayList<>();
                        result.add("无结果");
                        // The placeholder row is passed straight to the adapter and historyList is
                        // not touched, so onPause still saves the real history.
                        historyAdapter.setData(result);
                        resultList.getRefreshableView().setAdapter(historyAdapter);
                        resultList.setRefreshCompleteWithWait(true, success);
                    }
                }
                break;


            case 314:
                boolean loadMoreSuccess = false;
                if (searching) {
                    if (msg.isValid()) {
                        Object data = msg.tag;
                        if (data != null && data instanceof CloudSearch$SearchReqAns) {
                            CloudSearch$SearchReqAns ans = (CloudSearch$SearchReqAns) data;
                            List<CloudSearch$SearchResultData> resultData = ans.getComplaint_list();
                            if (resultData != null && resultData.size() > 0) {
                                // A failed page keeps the previous flag, so the next load-more
                                // asks for the same page again.
                                pageFlag = ans.getPage_flag();
                                resultAdapter.addData(resultData);
                                loadMoreSuccess = true;
                            }
                        }
                    }
                }
                // Loading is always completed, even when not searching, so the list leaves its
                // loading state. The second argument reports whether rows were appended.
                resultList.setRefreshCompleteWithWait(true, loadMoreSuccess);
                break;


        }
    }



    @Override
    public final boolean isListReady(HPullToRefreshListView view) {
        if (!TextUtils.isEmpty(pageFlag)) {
            // The keyword is read again from the input, so text edited after a search is sent with
            // the old page flag.
            CharSequence text = searchInput.getText();
            if (text != null && text.length() > 0) {
                String keyword = text.toString();
                final int type = 314;

                SearchRequest request = new SearchRequest(keyword, pageFlag);
                request.dbTaskId = type;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "search/index";
                searchManager.send(request);
                return true;
            }
        }
        resultList.setRefreshCompleteWithWait(true, false);
        return true;
    }


}
