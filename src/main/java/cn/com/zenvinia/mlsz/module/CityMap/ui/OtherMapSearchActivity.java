/*
 * Sets up a search screen: a text field with a clear button, a start-search control, area and type
 * filters, and a pull-to-refresh result list whose adapter reports picks back to this activity.
 * The result panel and the clear button start hidden, and text changes go to an
 * OtherMapSearchTextWatcher built with this activity. Of the views given click listeners, only the
 * clear button has an action in onClick.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;

public class OtherMapSearchActivity extends AppBaseActivity implements View.OnClickListener, SearchResultListener {

    /**
     * Package-visible, unlike the other views, and hidden when the screen opens.
     */
    ImageView cleanButton;
    private EditText searchEdit;

    private FocusPressLayout startSearchLayout;
    private LinearLayout resultsLayout;
    private LinearLayout areaLayout;
    private LinearLayout typeLayout;
    private HPullToRefreshListView resultList;
    private MapDataApi parkService = MapDataApi.getInstance();
    private SearchResultAdapter resultAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_search_park);

        this.setTitle("搜索");
        this.setBackButtonShow(new OtherMapSearchCloseListener(this));

        searchEdit = (EditText) this.findViewById(R.id.id_activity_search_edit_text);

        cleanButton = (ImageView) this.findViewById(R.id.id_activity_search_edit_text_clean);
        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(this);

        startSearchLayout = (FocusPressLayout) this.findViewById(R.id.id_activity_search_start_search);
        startSearchLayout.setOnClickListener(this);

        resultsLayout = (LinearLayout) this.findViewById(R.id.id_activity_search_park_ll);

        areaLayout = (LinearLayout) this.findViewById(R.id.id_activity_search_park_area_ll);
        areaLayout.setOnClickListener(this);

        typeLayout = (LinearLayout) this.findViewById(R.id.id_activity_search_park_type_ll);
        typeLayout.setOnClickListener(this);

        // The result panel starts hidden, and no code in this class makes it visible.
        resultsLayout.setVisibility(View.GONE);

        resultList = (HPullToRefreshListView) this.findViewById(R.id.id_activity_park_search_result_list_view);
        resultAdapter = new SearchResultAdapter(this);
        // The adapter reports selected results through SearchResultListener, which this activity
        // implements.
        resultAdapter.listener = this;
        resultList.getRefreshableView().setAdapter(resultAdapter);

        searchEdit.addTextChangedListener(new OtherMapSearchTextWatcher(this));
    }

    /**
     * Only passes the reply to the base class; this class handles no reply codes.
     */
    @Override protected void onBusinessResultAtMainThread(ResponseResult responseResult) {
        super.onBusinessResultAtMainThread(responseResult);
    }

    @Override public void onClick(View v) {
        // The start-search, area and type views also send their clicks here, but they match no
        // case, so their clicks do nothing.
        switch (v.getId()) {
            case R.id.id_activity_search_edit_text_clean: {
                // Clearing the text also notifies the text watcher added in onCreate, because
                // setText fires TextWatcher callbacks.
                searchEdit.setText("");
                break;
            }

        }
    }
}
