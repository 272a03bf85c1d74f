/*
 * Lets the user type a keyword, search places through TencentSearch and pick a result, returning
 * its coordinates to the caller. Each text change starts a search; SearchResponseListener loads
 * the answers into resultAdapter. Typing shows the result list, and an empty field shows the
 * history panel instead. Picked keywords are kept in one comma-joined preference string, read into
 * searchKeywords at creation and rewritten after a pick. A pick arrives through onAddressSelected,
 * which sets the activity result and finishes.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.SearchParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地址界面
 */
public class SearchAddressActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener, LocationPickListener {

	public static final String TAG = SearchAddressActivity.class.getSimpleName();

	/**
	 * Package-visible so that ClearInputListener, HistoryItemClickListener and the text watcher
	 * can use it.
	 */
	EditText keywordInput;

	private LinearLayout noHistoryLayout;

	private RelativeLayout historyLayout;

	private LinearLayout deleteHistoryView;

	private ImageView deleteKeyWordButton;

	private HPullToRefreshListView resultList, historyList;

	/**
	 * Package-visible so that SearchResponseListener can fill it with results.
	 */
	SearchResultAdapter resultAdapter;

	SearchHistoryAdapter historyAdapter;

	private TencentSearch search;

	/**
	 * In-memory copy of the stored history, most recent first; the history adapter is given this
	 * same list.
	 */
	private List<String> searchKeywords = new ArrayList<>();

	public SearchAddressActivity() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_address);
		setTitle("搜索位置");

		this.setBackButtonShow(new SearchBackListener(this));

		historyLayout = (RelativeLayout) findViewById(R.id.id_activity_search_address_history_layout);
		noHistoryLayout = (LinearLayout) findViewById(R.id.id_activity_search_address_no_history_layout);
		keywordInput = (EditText) findViewById(R.id.id_activity_search_address_key_word_input);
		// Registered here and removed in onDestroy.
		keywordInput.addTextChangedListener(this);

		deleteKeyWordButton = (ImageView) findViewById(R.id.id_activity_search_address_delete_key_word);
		deleteHistoryView = (LinearLayout) findViewById(R.id.id_activity_search_address_delete_history);
		deleteHistoryView.setOnClickListener(this);

		deleteKeyWordButton.setOnClickListener(new ClearInputListener(this));

		resultList = (HPullToRefreshListView) findViewById(R.id.id_activity_search_address_search_result_list);
		historyList = (HPullToRefreshListView) findViewById(R.id.id_activity_search_address_search_history_list);
		final ListView refreshableView = historyList.getRefreshableView();
		refreshableView.setOnItemClickListener(new HistoryItemClickListener(this));

		search = new TencentSearch(this);

		resultAdapter = new SearchResultAdapter(this);
		// Routes row taps from the result list back to onAddressSelected on this activity.
		resultAdapter.pickListener = this;
		historyAdapter = new SearchHistoryAdapter(this);
		final ListView historyListView = historyList.getRefreshableView();
		historyListView.setAdapter(historyAdapter);

		final ListView resultListView = resultList.getRefreshableView();
		resultListView.setAdapter(resultAdapter);

		String keywordsHistory = PrefsUtils.getString("location_search_history");
		if (TextUtils.isEmpty(keywordsHistory)) {
			noHistoryLayout.setVisibility(View.VISIBLE);
		}else{
			noHistoryLayout.setVisibility(View.GONE);
			// A stored string such as "a,b," splits into [a, b], because String.split drops
			// trailing empty strings.
			String[] keywordsHistoryList = keywordsHistory.split(",");
			for (String index : keywordsHistoryList) {
				searchKeywords.add(index);
			}
			historyAdapter.setItems(searchKeywords);
		}
	}

	@Override
	protected void onDestroy() {
		keywordInput.removeTextChangedListener(this);
		super.onDestroy();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A non-empty field shows results and hides the history panel; an empty one shows the
		// history panel again. The no-history hint appears only when searchKeywords is empty.
		if (s != null && s.length() > 0) {
			deleteKeyWordButton.setVisibility(View.VISIBLE);
			noHistoryLayout.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.GONE);
		} else {
			resultList.setVisibility(View.GONE);
			deleteKeyWordButton.setVisibility(View.GONE);
			historyLayout.setVisibility(View.VISIBLE);
			if (searchKeywords.size() == 0) {
				noHistoryLayout.setVisibility(View.VISIBLE);
			}else{
				noHistoryLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		String city = "深圳";
		// Runs after every edit, including when the field is cleared, so an empty trimmed keyword
		// is also sent.
		String keyword = keywordInput.getText().toString().trim();
		// Limits the search to the fixed city region with autoExtend off.
		SearchParam.Region region = new SearchParam.Region().poi(city).autoExtend(false);
		SearchParam param = new SearchParam().keyword(keyword).boundary(region);
		search.search(param, new SearchResponseListener(this));
	}

	private void saveSearchHistory(String keyword) {
		if (!TextUtils.isEmpty(keyword)) {
			// Example: with [a, b, c] and keyword b, b is removed at index 1 and put first, giving
			// [b, a, c], which is stored as "b,a,c,".
			if (searchKeywords.size() > 0) {
				for (int index = 0; index < searchKeywords.size(); index++) {
					String key = searchKeywords.get(index);
					if (keyword.equals(key)) {
						searchKeywords.remove(index);
						break;
					}
				}
				searchKeywords.add(0, keyword);
			}

			int size = searchKeywords.size();
			if (size > 0) {
				StringBuilder builder = new StringBuilder();
				for (int index = 0; index < size; index++) {
					builder.append(searchKeywords.get(index));
					builder.append(",");
				}
				PrefsUtils.putString("location_search_history", builder.toString());
			}else{
				// With an empty list, only the preference is written as "keyword,", and
				// searchKeywords stays empty until it is reloaded in onCreate.
				PrefsUtils.putString("location_search_history", keyword+",");
			}
		}
	}

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		switch (id) {
			case R.id.id_activity_search_address_delete_history:
				// Clears the stored string and the in-memory list together so they stay in step.
				PrefsUtils.putString("location_search_history", "");
				searchKeywords.clear();
				historyAdapter.setItems(searchKeywords);
				noHistoryLayout.setVisibility(View.VISIBLE);
				resultList.setVisibility(View.GONE);
				historyList.setVisibility(View.VISIBLE);
				deleteHistoryView.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	public final void onAddressSelected(String address, Location location) {
		// 0 is Activity.RESULT_CANCELED, the code returned when no location came with the pick.
		int resultCode = 0;
		Intent data = new Intent();
		if (location != null) {
			resultCode = Activity.RESULT_OK;
			// History is saved only for picks that have a location.
			saveSearchHistory(address);
			Bundle bundle = new Bundle();
			// Coordinates go back as floats under addressLat and addressLng.
			bundle.putFloat("addressLat", location.lat);
			bundle.putFloat("addressLng", location.lng);
			data.putExtras(bundle);
		}
		setResult(resultCode, data);
		finish();
	}
}
