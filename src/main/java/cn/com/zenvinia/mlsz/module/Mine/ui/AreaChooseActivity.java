/*
 * Shows the areas of one city so the user can pick one, with the city name passed in by newIntent
 * marked as the current choice. onCreate reads that name, attaches the adapter to the
 * pull-to-refresh list, and then calls requestCityAreas with this activity as the receiver.
 * Results come back through onBusinessResultAtMainThread under code 110 or 111. A valid
 * CityAreaAns in either case is flattened by showAreas into the list. A failure under 110 closes
 * the screen, while a failure under 111 falls back to requestAreaList.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.widgets.PullToRefresh.HPullToRefreshListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.api.DiscloseApi;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityAreaAns;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CityBean;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 地区选择
 */
public class AreaChooseActivity extends AppBaseActivity
{
    /**
     * Extra key written by newIntent and read back in onCreate, so both sides must use this
     * constant.
     */
    private static final String INTENT_VALUE_CITY_NAME = "INTENT_VALUE_CITY_NAME";

    private final DiscloseApi service = DiscloseApi.getInstance();

    private HPullToRefreshListView listView;

    private AreaChooseAdapter adapter;
    private String cityName;

    public AreaChooseActivity()
    {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns null when activity is null, so callers must check the result before starting it; a
     * null cityName is stored as is and onCreate then reads null.
     */
    public static Intent newIntent(Activity activity, String cityName)
    {
        Intent intent = null;
        if (activity != null)
        {
            intent = new Intent(activity, AreaChooseActivity.class);
            intent.putExtra(INTENT_VALUE_CITY_NAME, cityName);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_area_choose);

        Intent intent = getIntent();
        if (intent != null)
        {
            cityName = intent.getStringExtra(INTENT_VALUE_CITY_NAME);
        }

        setTitle("区域选择");
        setBackButtonShow(new AreaChooseCloseListener(this));
        listView = (HPullToRefreshListView) findViewById(R.id.id_activity_area_choose_list_view);
        adapter = new AreaChooseAdapter(this);
        // The click listener is set on the adapter field before the adapter is attached to the
        // list view.
        adapter.listener = new CityChooseListener(this);
        listView.getRefreshableView().setAdapter(adapter);
        setNoDataEmptyView(listView);
        // The request is sent only after the adapter exists, because showAreas writes straight
        // into it when the answer arrives.
        service.requestCityAreas(this);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult data)
    {
        super.onBusinessResultAtMainThread(data);
        if (data != null)
        {
            switch (data.code)
            {
                // Code 110: anything other than a valid CityAreaAns tag shows an error and closes
                // the screen, because the early return is skipped.
                case 110:
                    if (data.isValid())
                    {
                        Object tag = data.tag;
                        if (tag != null && tag instanceof CloudDisclose$CityAreaAns)
                        {
                            showAreas((CloudDisclose$CityAreaAns) tag);
                            return;
                        }
                    }
                    showNotifyMessage("加载区域失败,请稍后重试!");
                    finish();
                    break;
                // Code 111: on failure the screen stays open and a second request,
                // requestAreaList, is sent instead of finishing.
                case 111:
                    if (data.isValid())
                    {
                        Object tag = data.tag;
                        if (tag != null && tag instanceof CloudDisclose$CityAreaAns)
                        {
                            CloudDisclose$CityAreaAns city = (CloudDisclose$CityAreaAns) tag;
                            if (city != null)
                            {
                                showAreas(city);
                                return;
                            }
                        }
                    }
                    service.requestAreaList(this);
                    break;
            }
        }
    }

    /**
     * Builds a flat list with the city itself first, copied into an AreaBean with its id and name,
     * followed by its child areas. For example, city X with areas A and B gives [X, A, B]. If
     * getCity returns null, an empty list is set and selectedArea is left unchanged. A null
     * argument changes nothing.
     */
    private void showAreas(CloudDisclose$CityAreaAns city)
    {
        if (city != null)
        {
            List<CloudDisclose$AreaBean> areas = new ArrayList<>();
            CloudDisclose$CityBean cityBean = city.getCity();
            if (cityBean != null)
            {
                List<CloudDisclose$AreaBean> childrenList = city.getArea();
                if (cityBean != null)
                {
                    CloudDisclose$AreaBean area = new CloudDisclose$AreaBean();
                    area.setId(cityBean.getId());
                    area.setName(cityBean.getName());
                    areas.add(area);
                }
                if (childrenList != null)
                {
                    areas.addAll(childrenList);
                }
                adapter.selectedArea = cityName;
            }
            // Runs even when the list is empty, so the adapter's items are always replaced.
            adapter.setItems(areas);
        }
    }
}
