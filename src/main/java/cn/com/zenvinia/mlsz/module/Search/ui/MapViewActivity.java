/*
 * Lets the user pick a place on a Baidu map and hands its address and coordinates back to the
 * caller. The map centre drives the choice: status-change callbacks pass it to
 * updateTargetLocation, which shows the coordinates and starts a reverse geocode whose result goes
 * to a listener built from this activity. Location updates from UserDataManager centre the map
 * once, on the first fix. The locate button looks up that stored point again, and the search
 * button opens SearchLocationActivity, whose returned LatLng is also reverse geocoded. The three
 * text views are the shared state that fillResultIntent copies into the launching intent.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Disclose.ui.PublishTopicActivity;
import cn.com.zenvinia.mlsz.userData.UserDataListener;
import cn.com.zenvinia.mlsz.userData.UserDataManager;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

import java.lang.ref.WeakReference;

public class MapViewActivity extends AppBaseActivity implements View.OnClickListener, UserDataListener {

    public static final String className = MapViewActivity.class.getSimpleName();

    private MapView mapView;
    BaiduMap baiduMap;
    TextView lngText;
    TextView latText;
    TextView addressText;
    private FocusPressLayout searchLayout;
    private ImageView locateButton;
    Intent resultIntent;
    GeoCoder geoCoder;
    private double targetLatitude;
    private double targetLongitude;
    private LatLng selectedLatLng;

    boolean firstLocate = true;
    private final UserDataManager userDataManager = UserDataManager.getInstance();

    // Shows the map centre's coordinates and looks up its address
    static void updateTargetLocation(MapViewActivity activity, MapStatus status) {
        LatLng target = status.target;
        double latitude = target.latitude;
        double longitude = target.longitude;
        activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
        activity.lngText.setText(String.valueOf(longitude));
        activity.latText.setText(String.valueOf(latitude));
    }

    // Puts the chosen address and coordinates into the result intent
    static void fillResultIntent(MapViewActivity activity) {
        // Values are copied as strings from the text views, so whatever the views currently show
        // is what the caller receives. The key "longitud" must be read with exactly that spelling.
        activity.resultIntent.putExtra("address", activity.addressText.getText().toString());
        activity.resultIntent.putExtra("longitud", activity.lngText.getText().toString());
        activity.resultIntent.putExtra("latitude", activity.latText.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);
        mapView = (MapView) findViewById(R.id.id_activity_mapview_mv);
        lngText = (TextView) findViewById(R.id.id_activity_mapview_lng);
        latText = (TextView) findViewById(R.id.id_activity_mapview_lat);
        searchLayout = (FocusPressLayout) findViewById(R.id.ll_search_address);
        locateButton = (ImageView) findViewById(R.id.id_activity_mapview_mylocation_iv);
        addressText = (TextView) findViewById(R.id.id_activity_mapview_address_tv);

        baiduMap = mapView.getMap();

        // The result is written into the intent that launched this screen, so any extras the
        // caller supplied come back along with the address fields.
        resultIntent = getIntent();
        geoCoder = GeoCoder.newInstance();

        searchLayout.setOnClickListener(this);
        locateButton.setOnClickListener(this);

        setTitle("选择地点");
        setBackButtonShow(new MapBackListener(this));
        setRightSeperatorText("确定", new MapSaveListener(this));

        userDataManager.init();
        UserDataManager manager = this.userDataManager;
        // The manager holds this activity only through a WeakReference, so its list does not keep
        // the activity reachable. The add is synchronized on the list itself.
        WeakReference<UserDataListener> reference = new WeakReference<UserDataListener>(this);
        if (!manager.listeners.contains(reference)) {
            synchronized (manager.listeners) {
                manager.listeners.add(reference);
            }
        }

        // geoCoderListener is a field initialised at construction, so it is already non-null here.
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);

        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeListener(this));
    }

    @Override
    public final void onLocationUpdate() {
        // onDestroy sets mapView to null, so a callback arriving after destruction returns here
        // and leaves the released map alone.
        if (mapView == null) {
            return;
        }
        baiduMap.setMyLocationEnabled(true);
        BDLocation location = userDataManager.location;
        if (location != null) {
            if (mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (firstLocate) {
                firstLocate = false;
                targetLatitude = location.getLatitude();
                targetLongitude = location.getLongitude();
                // A coordinate equal to Double.MIN_VALUE is treated as having no fix, and the
                // manager's default coordinates replace both values.
                if (targetLatitude == Double.MIN_VALUE || targetLongitude == Double.MIN_VALUE) {
                    targetLatitude = userDataManager.getDefaultLatitude();
                    targetLongitude = userDataManager.getDefaultLongitude();
                }
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLngZoom(new LatLng(targetLatitude, targetLongitude), baiduMap.getMaxZoomLevel() - 2);
                baiduMap.animateMapStatus(u);
                // The address comes from the location fix even when the default coordinates were
                // substituted above.
                addressText.setText(location.getAddrStr());
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_mapview_mylocation_iv:
                // Uses the coordinates stored on the first fix, or the defaults. Before any fix
                // both fields are still 0.0, so the lookup is for latitude 0, longitude 0.
                LatLng geoLatLng = new LatLng(targetLatitude, targetLongitude);
                double geoLatitude = geoLatLng.latitude;
                double geoLongitude = geoLatLng.longitude;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(geoLatLng));

                lngText.setText(String.valueOf(geoLongitude));
                latText.setText(String.valueOf(geoLatitude));
                showNotifyMessage("返回我的位置");
                break;
            case R.id.ll_search_address:
                startActivityForResult(new Intent(this, SearchLocationActivity.class), 4);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns result code 3 with the intent retargeted at PublishTopicActivity.
        // It finishes without calling super, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            resultIntent.setClass(this, PublishTopicActivity.class);
            setResult(3, resultIntent);
            this.finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 4 matches the startActivityForResult call for the search screen in
            // onClick.
            case 4:
                try {
                    // data is null when the search screen returns nothing. The catch absorbs that
                    // and clears selectedLatLng, so no earlier value is looked up again.
                    selectedLatLng = data.getExtras().getParcelable("addressLatLng");
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedLatLng = null;
                }
                // This path starts only the address lookup; the coordinate text views keep their
                // previous values.
                if (selectedLatLng != null) {
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(selectedLatLng));

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        // The map's lifecycle calls are forwarded in step with the activity's own pause, resume
        // and destroy.
        mapView.onPause();
        userDataManager.release();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The location layer and geocoder are shut down before the map itself. Nulling mapView
        // afterwards makes any later onLocationUpdate return early.
        baiduMap.setMyLocationEnabled(false);
        geoCoder.destroy();
        mapView.onDestroy();
        mapView = null;
        super.onDestroy();
    }


    /**
     * Initialised at construction, before onCreate, which relies on it being set when it registers
     * the geocoder listener.
     */
    OnGetGeoCoderResultListener geoCoderListener = new GeoCodeResultListener(this);
}
