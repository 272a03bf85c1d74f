/*
 * Shows park locations as markers on an embedded map view. onCreate shows a wait dialog and sends
 * one park-list request for the default type "1". The answer, matched by code 816, closes the
 * dialog, is cached under that type, and has each of its items drawn as a marker with a shared
 * icon. The pause, resume and destroy overrides forward the activity lifecycle to the map view.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.os.Bundle;
import android.widget.CheckBox;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Discovery.model.CityParkMapItem;
import cn.com.zenvinia.mlsz.module.Discovery.request.DiscoveryApi;
import cn.com.zenvinia.mlsz.module.Discovery.request2.ParkMapListRequest;
import cn.jiajixin.nuwa.Hack;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 城市公园页面
 */
public class CityParkActivity extends AppBaseActivity {
    private static final String logTag = CityParkActivity.class.getSimpleName();

    private DiscoveryApi discoverService = DiscoveryApi.getInstance();
    private MapView mapView;
    private CheckBox checkBoxOne, checkBoxTwo;
    private TencentMap tencentMap;
    /**
     * Type key for the request and for the cache below; only "1" is ever set in this class.
     */
    private String parkType = "1";
    /**
     * One icon descriptor, built once and reused for every marker.
     */
    private BitmapDescriptor parkIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_publish_location);
    /**
     * Park items cached per type and keyed by parkType; an entry is written when a valid answer
     * arrives.
     */
    private HashMap<String, List<CityParkMapItem>> parkItemsByType = new HashMap<>();

    public CityParkActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_park);
        setTitle(getString(R.string.discover_map_city_park));
        setBackButtonShow(new CityParkBackListener(this));
        mapView = (MapView) findViewById(R.id.map_city_park);
        checkBoxOne = (CheckBox) findViewById(R.id.cb_park_one);
        checkBoxTwo = (CheckBox) findViewById(R.id.cb_park_two);
        tencentMap = mapView.getMap();
        showWaitDialog("正在加载...");
        ParkMapListRequest parkRequest = new ParkMapListRequest(parkType);
        parkRequest.callback = new WeakReference<>(this);
        // Echoed back as response.code, which case 816 matches.
        parkRequest.dbTaskId = 816;
        parkRequest.url = ServerConfig.apiBaseUrl + "map/getParkMapList";
        discoverService.sendPostRequest(parkRequest);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult response) {
        super.onBusinessResultAtMainThread(response);
        if(response != null) {
            switch (response.code) {
                case 816:
                    // Hidden before the validity check, so the dialog closes on both success and
                    // failure.
                    hideWaitDialog();
                    // Only a valid, first-try answer whose tag is a List is drawn; anything else
                    // shows the server message instead.
                    if(response.isValid() && response.retryCount == 0 && response.tag != null && response.tag instanceof List) {
                        List<CityParkMapItem> datas = (List<CityParkMapItem>) response.tag;
                        parkItemsByType.put(parkType, datas);
                        for (CityParkMapItem item : datas) {
                            // Each item supplies its own marker options, and only the icon is
                            // replaced here.
                            tencentMap.addMarker(item.getOptions().icon(parkIcon));
                        }
                    } else {
                        showNotifyMessage(response.message);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded to the map view so it pauses and resumes with the
        // activity.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed and its reference dropped before the base class tears the
        // activity down.
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }
}
