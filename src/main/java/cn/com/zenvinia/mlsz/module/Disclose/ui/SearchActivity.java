/*
 * Search screen with one list that swaps between two adapters: a history adapter listing past
 * keywords, or a single no-result line, and a result adapter for server hits. Keyword history is
 * loaded from preferences on create as a semicolon-joined string, capped at maxHistory entries,
 * and written back on pause. A search sends task 313 for the first page and stores pageFlag;
 * load-more sends task 314 with that flag, and both results are handled in
 * onBusinessResultAtMainThread. Back, touch, text-change and item-tap handling sits in separate
 * listener classes built with this activity.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.PullToRefresh.ListPullCheck;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.module.Disclose.request.SearchRequest;
import cn.com.zenvinia.mlsz.module.Location.ui.SearchHistoryAdapter2;
import cn.com.zenvinia.mlsz.module.Location.ui.SearchResultAdapter2;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchReqAns;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppBaseActivity implements View.OnClickListener, ListPullCheck {
    DiscloseApi requestManager = DiscloseApi.getInstance();
    SearchHistoryAdapter2 historyAdapter;
    private SearchResultAdapter2 resultAdapter;
    /**
     * Cursor for the next page of results; cleared by search and set only by a 313 or 314 answer
     * that has items.
     */
    String pageFlag;
    /**
     * Held by historyAdapter through setItems and saved to preferences in onPause.
     */
    List<String> historyList = new ArrayList<String>();
    /**
     * Set by search; while false, 313 results are dropped and 314 results add nothing and end
     * paging.
     */
    boolean searching = false;
    EditText searchEditText;
    LinearLayout deleteHistoryContainer;
    HPullToRefreshListView resultListView;
    private FocusPressLayout deleteHistoryLayout;
    View cleanButton;
    /**
     * Upper bound on entries loaded in onCreate; onPause saves whatever the list holds at that
     * time.
     */
    private final int maxHistory = 10;
    /**
     * Preference key for the semicolon-joined history string.
     */
    private final String historyKey = "SP_VALUE_HISTORY";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle("搜索");
        setBackButtonShow(new SearchBackClickListener(SearchActivity.this));

        findViewById(R.id.id_activity_search_start_search).setOnClickListener(this);
        cleanButton = findViewById(R.id.id_activity_search_edit_text_clean);
        cleanButton.setOnClickListener(this);
        cleanButton.setVisibility(View.GONE);
        searchEditText = (EditText) findViewById(R.id.id_activity_search_edit_text);

        deleteHistoryLayout = (FocusPressLayout) findViewById(R.id.delete_history);
        deleteHistoryContainer = (LinearLayout) findViewById(R.id.ll_delete_history);
        deleteHistoryLayout.setOnClickListener(this);
        resultListView = (HPullToRefreshListView) findViewById(R.id.id_activity_search_result_list_view);

        // Entries are separated by ';' and empty pieces are skipped, e.g. "a;;b;" loads as a and
        // b.
        String historyStr = PrefsUtils.getString(historyKey);
        if (!TextUtils.isEmpty(historyStr)) {
            String[] strs = historyStr.split(";");
            if (strs != null) {
                for (String aStr : strs) {
                    // Stops once the list already holds maxHistory entries, so 12
                    // stored entries load as 10.
                    if (historyList.size() >= maxHistory) {
                        break;
                    }
                    if (!TextUtils.isEmpty(aStr)) {
                        historyList.add(aStr);
                    }
                }
            }
        }

        resultListView.setOnLoadMoreListener(this);
        resultListView.setHasMoreInitially(true);
        resultListView.setOnTouchListener(new SearchTouchHideListener(SearchActivity.this));
        resultListView.getRefreshableView()
                .setOnTouchListener(new SearchTouchDismissListener(SearchActivity.this));

        historyAdapter = new SearchHistoryAdapter2(SearchActivity.this);
        historyAdapter.callback = new SearchHistoryItemListener(SearchActivity.this);
        historyAdapter.setItems(historyList);
        // History is shown first, and paging is ended with hasData false since history has no
        // further pages.
        resultListView.getRefreshableView().setAdapter(historyAdapter);
        resultListView.setRefreshCompleteWithWait(true, false);

        resultAdapter = new SearchResultAdapter2(SearchActivity.this);
        resultAdapter.callback = new SearchResultClickListener(SearchActivity.this);

        searchEditText.addTextChangedListener(new SearchTextWatcher(SearchActivity.this));
        // The delete-history row is visible only when some history was loaded.
        if ((historyList.size() > 0) && (historyList != null)) {
            deleteHistoryContainer.setVisibility(View.VISIBLE);
        } else {
            deleteHistoryContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a new search for the given text, discarding the previous page flag.
     */
    void search(CharSequence text) {
        // Null or empty text sends nothing and leaves searching and pageFlag as they were.
        if ((text != null) && (text.length() > 0)) {
            String keyword = text.toString();
            searching = true;
            // Clearing the cursor means a load-more before the 313 result arrives ends paging
            // instead of using the previous search's cursor.
            pageFlag = null;
            // A null flag asks for the first page; its result returns under code 313.
            SearchRequest request = new SearchRequest(keyword, null);
            request.dbTaskId = 313;
            request.callback = new WeakReference<>(this);
            request.url = ServerConfig.apiBaseUrl + "search/index";
            requestManager.sendPostRequest(request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the field takes focus, the caret moves to the end (text "abc" puts it at
        // 3) and the soft keyboard is forced open; any failure is only printed.
        try {
            searchEditText.requestFocus();
            if (searchEditText.getText() != null) {
                searchEditText.setSelection(searchEditText.getText().length());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        // Each non-empty entry is written followed by ';', e.g. [a, b] becomes "a;b;" and an empty
        // list stores an empty string, which onCreate reads back as no history.
        StringBuffer sb = new StringBuffer();
        for (String str : historyList) {
            if (!TextUtils.isEmpty(str)) {
                sb.append(str);
                sb.append(";");
            }
        }
        PrefsUtils.putString(historyKey, sb.toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_search_edit_text_clean:
                // Only clears the field; the list on screen is left as it is.
                searchEditText.setText("");
                break;
            case R.id.id_activity_search_start_search:
                search(searchEditText.getText());
                break;
            case R.id.delete_history:
                Analytics.onEvent("1136");
                // Removes only the history key, then empties the in-memory list.
                PrefsUtils.getPrefs().edit().remove(historyKey).commit();
                historyList.clear();
                // The history adapter is reattached so the emptied history is shown even when
                // search results were on screen.
                historyAdapter.setItems(historyList);
                deleteHistoryContainer.setVisibility(View.GONE);
                resultListView.getRefreshableView().setAdapter(historyAdapter);
                // Paging is ended with hasData false, as for the initial history view.
                resultListView.setRefreshCompleteWithWait(true, false);
                break;
            default:
                break;
        }
    }

    final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder windowToken = searchEditText.getWindowToken();
            // A view not attached to a window has no token, so nothing is hidden.
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result != null) {
            switch (result.code) {
                // first page of search results
                case 313:
                    // Results that arrive while searching is false are dropped entirely, without
                    // touching the refresh state.
                    if (searching) {
                        boolean hasData = false;
                        List<CloudSearch$SearchResultData> data = null;
                        if (result.isValid() && (result.tag != null) && (result.tag instanceof CloudSearch$SearchReqAns)) {
                            data = ((CloudSearch$SearchReqAns) result.tag).getComplaint_list();
                            if ((data != null) && (data.size() > 0)) {
                                hasData = true;
                                // Here the cursor is read from the answer itself, not from the
                                // last item as NearbyFragment does.
                                pageFlag = ((CloudSearch$SearchReqAns) result.tag).getPage_flag();
                            }
                        }
                        if (hasData) {
                            resultAdapter.setItems(data);
                            resultListView.getRefreshableView().setAdapter(resultAdapter);
                            resultListView.setRefreshCompleteWithWait(true, true);
                        } else {
                            // With no hits the history adapter is reused to show one no-result
                            // line; historyList itself is unchanged, but the adapter holds errList
                            // until setItems is called with the history again.
                            List<String> errList = new ArrayList<String>();
                            errList.add("无结果");
                            historyAdapter.setItems(errList);
                            resultListView.getRefreshableView().setAdapter(historyAdapter);
                            resultListView.setRefreshCompleteWithWait(true, false);
                        }
                    }
                    break;
                // next page of search results
                case 314: {
                    boolean hasData = false;
                    List<CloudSearch$SearchResultData> data = null;
                    // Every check sits in one condition, so any failure leaves hasData false and
                    // ends paging.
                    if (searching && result.isValid() && (result.tag != null) && (result.tag instanceof CloudSearch$SearchReqAns)) {
                        data = ((CloudSearch$SearchReqAns) result.tag).getComplaint_list();
                        if ((data != null) && (data.size() > 0)) {
                            hasData = true;
                            pageFlag = ((CloudSearch$SearchReqAns) result.tag).getPage_flag();
                        }
                    }
                    if (hasData) {
                        // Only pages with items are appended, and an empty page keeps the previous
                        // pageFlag.
                        resultAdapter.addItems(data);
                    }
                    resultListView.setRefreshCompleteWithWait(true, hasData);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Always returns true. A 314 request goes out only when a cursor exists and the field is not
     * empty; the keyword is read from the field at this moment, not from the search that set
     * pageFlag.
     */
    @Override
    public final boolean isListReady(HPullToRefreshListView listView) {
        if (!TextUtils.isEmpty(pageFlag)) {
            CharSequence text = searchEditText.getText();
            if ((text != null) && (text.length() > 0)) {
                SearchRequest request = new SearchRequest(text.toString(), pageFlag);
                request.dbTaskId = 314;
                request.callback = new WeakReference<>(this);
                request.url = ServerConfig.apiBaseUrl + "search/index";
                requestManager.sendPostRequest(request);
                return true;
            }
        }
        // Reached when there is no cursor or no text, so paging ends with hasData false.
        resultListView.setRefreshCompleteWithWait(true, false);
        return true;
    }
}
