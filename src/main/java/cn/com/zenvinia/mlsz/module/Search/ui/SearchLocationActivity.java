/*
 * Lets the user type a place name and runs a Baidu POI search, limited to one fixed city, after
 * every edit. It keeps a comma-separated history of typed names in a private preferences file.
 * Text changes switch the screen between the results list and the history panel, and search
 * results go to a listener built from this activity. On pause, the trimmed input is moved to the
 * front of the stored history. The clear button wipes the preferences file and shows the
 * empty-history state.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.mlsz.R;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchLocationActivity extends AppBaseActivity implements TextWatcher, View.OnClickListener {

    public static final String TAG_NAME = SearchLocationActivity.class.getSimpleName();

    private PoiSearch poiSearch;
    EditText addressInput;

    ListView searchResultList;
    LocationSearchAdapter searchResultAdapter;
    private ListView historyList;
    LocationHistoryAdapter historyAdapter;

    private LinearLayout addressLayout;
    private LinearLayout noHistoryLayout;
    private LinearLayout clearHistoryLayout;
    private RelativeLayout historyRecordLayout;
    private ImageView clearTextButton;
    private Button clearHistoryButton;
    private SharedPreferences prefs;

    private TextView emptyHistoryText;
    private String historyRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);

        historyRecordLayout = (RelativeLayout) findViewById(R.id.ll_history_address);

        addressLayout = (LinearLayout) findViewById(R.id.ll_address);
        noHistoryLayout = (LinearLayout) findViewById(R.id.ll_no_history);
        addressInput = (EditText) findViewById(R.id.ed_address);
        addressInput.addTextChangedListener(this);
        clearTextButton = (ImageView) findViewById(R.id.iv_text_delete);
        clearHistoryLayout = (LinearLayout) findViewById(R.id.ll_delete_history);
        clearTextButton.setOnClickListener(new ClearTextListener(this));
        emptyHistoryText = (TextView) findViewById(R.id.tv_name_history);
        clearHistoryButton = (Button) findViewById(R.id.btn_detail_history);
        clearHistoryButton.setOnClickListener(this);

        // Created here and destroyed in onDestroy; the result listener is attached a few lines
        // below.
        poiSearch = PoiSearch.newInstance();
        searchResultAdapter = new LocationSearchAdapter(this);
        historyAdapter = new LocationHistoryAdapter(this);
        historyAdapter.refresh();
        searchResultList = (ListView) findViewById(R.id.lv_search_result);
        historyList = (ListView) findViewById(R.id.lv_search_history);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));

        setTitle("搜索位置");
        setBackButtonShow(new LocationBackListener(this));

        // poiResultListener is a field initialised at construction, so it already exists at this
        // call.
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

        // The file name and the key are both "search_history", and onResume, onTextChanged and
        // onPause all read that one key.
        prefs = getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String name = prefs.getString("search_history", "");
        // With nothing stored, the empty-state text is shown and the clear button hidden.
        // Otherwise the adapter is refreshed and reattached so entries saved by an earlier onPause
        // appear.
        if (name == null || name.equals("")) {
            // 没有历史搜索记录
            emptyHistoryText.setText(getResources().getText(R.string.map_address_history_record));
            // 将清空历史按钮设置为隐藏
            clearHistoryButton.setVisibility(View.GONE);
        } else {
            // 存在历史搜索记录
            noHistoryLayout.setVisibility(View.GONE);
            historyAdapter.refresh();
            historyList.setAdapter(historyAdapter);
            clearHistoryButton.setVisibility(View.VISIBLE);
        }
        // Focus and the soft keyboard are requested again on every resume, not only on the first
        // start.
        addressInput.setFocusable(true);
        addressInput.setFocusableInTouchMode(true);
        addressInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) addressInput
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(addressInput, 0);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text shows the results and hides history. Empty text brings the history panel
        // back and shows the empty-state row only when nothing is stored.
        if (s != null && s.length() > 0) {
            clearTextButton.setVisibility(View.VISIBLE);
            noHistoryLayout.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
            historyRecordLayout.setVisibility(View.GONE);
        } else {
            searchResultList.setVisibility(View.GONE);
            clearTextButton.setVisibility(View.GONE);
            historyRecordLayout.setVisibility(View.VISIBLE);
            historyRecord = prefs.getString("search_history", "");
            if (historyRecord == null || historyRecord.equals("")) {
                noHistoryLayout.setVisibility(View.VISIBLE);
                emptyHistoryText.setText(getResources().getText(R.string.map_address_history_record));
            } else {
                // 存在历史搜索记录
                noHistoryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including when the text becomes empty. The search is restricted to
        // the fixed city and asks for 10 results per page.
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city("深圳市").keyword(addressInput.getText().toString()).pageCapacity(10));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("TAG", "onPause");
        // 不为空则保存
        String name = addressInput.getText().toString().trim();
        if (name.length() > 0) {
            // 获取手机文件中保存的历史记录
            historyRecord = prefs.getString("search_history", "");
            // Each stored entry ends with a comma, so "b,a," splits to [b, a].
            String[] history = historyRecord.split(",");//保存为arrayList
            ArrayList<String> list = new ArrayList<String>(Arrays.asList(history));

            if (list.size() > 0) {//如果历史记录不为空
                //判断是否包含的查看过的历史记录
                for (int i = 0; i < list.size(); i++) {
                    // An existing copy is removed so the name appears only once at the front;
                    // history "b,a," with input "a" becomes "a,b,".
                    if (name.equals(list.get(i))) {
                        list.remove(i);
                        break;
                    }
                }
                //将查询记录添加到最上面的位置
                list.add(0, name);
            }

            if (list.size() > 0) {
                StringBuilder newHistory = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    newHistory.append(list.get(i) + ",");
                }
                // Each entry is written followed by a comma, the same format the split above reads
                // back.
                prefs.edit().putString("search_history", newHistory.toString()).commit();
            } else {
                prefs.edit().putString("search_history", name + ",").commit();
            }

        }
    }

    @Override
    protected void onDestroy() {
        poiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_detail_history:
                // 清除前清除文件“search_history”中的数据
                prefs.edit().clear().commit();
                historyAdapter.refresh();
                // 更新显示的历史记录
                historyList.setAdapter(historyAdapter);
                noHistoryLayout.setVisibility(View.VISIBLE);
                emptyHistoryText.setText(getResources().getText(R.string.map_address_history_record));
                searchResultList.setVisibility(View.GONE);
                historyList.setVisibility(View.VISIBLE);
                // The delete-history row is hidden because there is nothing left to clear.
                clearHistoryLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Initialised at construction, so onCreate can register it with the POI search.
     */
    OnGetPoiSearchResultListener poiResultListener = new PoiResultListener(this);
}
