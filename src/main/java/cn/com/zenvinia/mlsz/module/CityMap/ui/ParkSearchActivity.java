/*
 * Lets the user search parks by keyword and pick an administrative area from a drop-down, then
 * opens a chosen park's map page. onCreate wires the views, starts an unfiltered park load and
 * posts an area request to the shared MapDataApi. All answers return through
 * onBusinessResultAtMainThread, which keeps the area answer in entranceAns and fills the result
 * list from the 1012 answer. The area button builds an AreaPopupWindow from that cached answer, or
 * re-requests the data when it is missing; the areaLoading flag stops a second request while one
 * is pending. Tapping a result row calls onSelected, which starts MapParkActivity.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.library.widgets.picker.AreaPopupWindow;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.CityMap.api.MapDataApi;
import cn.com.zenvinia.mlsz.module.CityMap.request.AllAreasRequest;
import cn.com.zenvinia.mlsz.protocol.CityPark$AreasBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$DetailsBean;
import cn.com.zenvinia.mlsz.protocol.CityPark$EntranceAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ParkSearchActivity extends AppBaseActivity implements View.OnClickListener, ParkEntranceListener {

    //缓存业务数据
    private MapDataApi businessManager = MapDataApi.getInstance();

    private EditText searchEditText;
    ImageView cleanButton;

    private FocusPressLayout startSearchLayout;

    private LinearLayout parkLayout;
    private LinearLayout areaLayout;
    private LinearLayout typeLayout;

    TextView areaText;
    private TextView typeText;

    private HPullToRefreshListView resultListView;
    private ParkSearchAdapter resultAdapter;

    AreaPopupWindow areaPopup;
    View ghostView;

    /**
     * Latest area answer. While it is null, the area button sends a reload instead of opening the
     * popup. Once it is set, it supplies the popup's rows.
     */
    CityPark$EntranceAns entranceAns;
    /**
     * Nothing in this class assigns it, so doSearch passes whatever value it holds, which is null
     * until something sets it.
     */
    String cityCode;

    /**
     * Set before an area request goes out and cleared by the 1010 result. While it is set, taps on
     * the area button send no new request.
     */
    private boolean areaLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_park);

        setTitle("搜索");
        setBackButtonShow(new ParkSearchCloseListener(this));

        resultListView = (HPullToRefreshListView) findViewById(R.id.id_activity_park_search_result_list_view);
        ghostView = findViewById(R.id.id_search_map_ghost_view);

        searchEditText = (EditText) findViewById(R.id.id_activity_search_edit_text);

        cleanButton = (ImageView) findViewById(R.id.id_activity_search_edit_text_clean);
        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(this);

        startSearchLayout = (FocusPressLayout) findViewById(R.id.id_activity_search_start_search);
        startSearchLayout.setOnClickListener(this);

        parkLayout = (LinearLayout) findViewById(R.id.id_activity_search_park_ll);

        areaLayout = (LinearLayout) findViewById(R.id.id_activity_search_park_area_ll);
        areaLayout.setOnClickListener(this);

        typeLayout = (LinearLayout) findViewById(R.id.id_activity_search_park_type_ll);
        typeLayout.setOnClickListener(this);

        areaText = (TextView) findViewById(R.id.id_activity_search_park_area_tv);
        typeText = (TextView) findViewById(R.id.id_activity_search_park_type_tv);

        parkLayout.setVisibility(View.VISIBLE);

        resultAdapter = new ParkSearchAdapter(this);
        // Setting the listener routes taps on result rows back to onSelected below.
        resultAdapter.listener = this;
        resultListView.getRefreshableView().setAdapter(resultAdapter);

        //请求数据
        businessManager.loadParkEntrances("", "", this);

        //请求区域
        areaLoading = true;
        // Follows the unfiltered park load just above, which passes an empty city code and
        // keyword. dbTaskId 1011 is the same number case 1011 switches on below. The WeakReference
        // callback does not by itself keep the activity from being garbage collected while the
        // request is pending.
        AllAreasRequest request = new AllAreasRequest();
        request.dbTaskId = 1011;
        request.callback = new WeakReference<>(this);
        businessManager.sendDbRequest(request);

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Concatenating with an empty string turns the Editable into a String, so an empty field sends
     * an empty keyword along with the current cityCode.
     */
    final void doSearch() {
        businessManager.loadParkEntrances(cityCode, "" + searchEditText.getText(), this);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);

        if (result != null) {
            switch (result.code) {
                case 1010:
                    if (result.isValid()) {
                        if (result.tag != null && (result.tag instanceof CityPark$EntranceAns)) {
                            entranceAns = (CityPark$EntranceAns) result.tag;
                        }
                    } else {
                        showNotifyMessage("区域数据请求失败，请重试..");
                    }

                    // Cleared whether or not the result was valid, so a later tap on the area
                    // button can retry.
                    areaLoading = false;
                    break;
                case 1011:
                    if(result.isValid()) {
                        if (result.tag != null && (result.tag instanceof CityPark$EntranceAns)) {
                            entranceAns = (CityPark$EntranceAns) result.tag;
                        }
                    }

                    // Runs even when the 1011 result was invalid or carried no answer, so a list
                    // load follows every 1011 result.
                    businessManager.loadCityParkList(ParkSearchActivity.this);
                    break;
                case 1012:
                    if (result.isValid()) {
                        if (result.tag != null && (result.tag instanceof CityPark$EntranceAns)) {
                            List<CityPark$DetailsBean> ans = ((CityPark$EntranceAns) result.tag).getListDetails();

                            // Replaces the list rows with the details list of this answer.
                            resultAdapter.setItems(ans);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onSelected(CityPark$DetailsBean item) {
        Intent intent = new Intent(this, MapParkActivity.class);
        intent.putExtra("parkId", item.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_search_edit_text_clean:
                searchEditText.setText("");
                break;
            case R.id.id_activity_search_start_search:
                //搜索

                doSearch();

            // The search case above has no break. A tap on the search button therefore runs
            // doSearch and then continues into this case, which also hides the keyboard.
            case R.id.id_activity_search_park_type_ll:
                //搜索类型改变
                hideKeyboard();
                break;
            case R.id.id_activity_search_park_area_ll:
                //行政县域
                Analytics.onEvent("1165");

                // Without area data, a list load is sent only when none is pending, and no popup
                // is shown on this tap.
                if (entranceAns == null) {
                    //区域获取失败
                    if (!areaLoading) {
                        areaLoading = true;
                        businessManager.loadCityParkList(this);
                    }
                } else {
                    // Any popup still open is dismissed first, so each tap shows one newly built
                    // popup.
                    if (areaPopup != null) {
                        areaPopup.dismiss();
                        areaPopup = null;
                    }
                    areaPopup = AreaPopupWindow.create(this, new SearchPopupItemClickListener(this));
                    areaPopup.setOnDismissListener(new SearchPopupDismissListener(this));

                    //把区域数据转换成弹窗的列表项
                    CharSequence areaName = areaText.getText();
                    if (entranceAns != null) {
                        List<CloudDisclose$AreaBean> areas = new ArrayList<>();
                        List<CityPark$AreasBean> listArea = entranceAns.getListArea();
                        if (listArea != null) {
                            // Each area becomes a popup row whose id is the area's type value and
                            // whose name is its name. A null area list gives a popup with no rows.
                            for (CityPark$AreasBean area : listArea) {
                                CloudDisclose$AreaBean item = new CloudDisclose$AreaBean();
                                item.setId(area.getType());
                                item.setName(area.getName());
                                areas.add(item);
                            }
                        }
                        // The area label's current text is passed to the adapter as selectedName
                        // before the rows are set.
                        if (areaName != null) {
                            areaPopup.adapter.selectedName = areaName.toString();
                        }
                        areaPopup.adapter.setItems(areas);
                    }
                    areaPopup.showAsDropDown(areaLayout);
                    ghostView.setVisibility(View.VISIBLE);
                }

                // Runs on both branches, whether the popup opened or a reload was sent.
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    /**
     * The window token is null while the field is not attached to a window, and then nothing is
     * hidden. Any Throwable is printed rather than passed on.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            IBinder iBinder = searchEditText.getWindowToken();
            if (iBinder != null) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
