/*
 * Shows the weather for a location: current conditions, a notice text with an optional icon, an
 * hourly strip and a multi-day forecast strip. onCreate reads the coordinates from LocationHelper,
 * posts a reverse-geocoding job through NetworkUtils and calls loadWeather. loadWeather sends a
 * POST request through BusinessResultDispatcher with task id 826. The answer comes back in
 * onBusinessResultAtMainThread, which fills the views from a CloudWeather$ForecastWeatherMixAns
 * and hands the hour and day lists to their adapters. A result with request code 1 that carries an
 * address and coordinates reloads the weather through onActivityResult.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.base.ResponseResult;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.NetworkUtils;
import cn.com.zenvinia.library.utils.ServerConfig;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.mlsz.DrawableIds;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.MainFrameWork.business.BusinessResultDispatcher;
import cn.com.zenvinia.mlsz.module.MainFrameWork.network.WeatherNoticeRequest;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastHourInfo;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeather;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeatherMixAns;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$WeatherNoticeAns;
import cn.com.zenvinia.mlsz.userData.LocationHelper;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.object.param.Geo2AddressParam;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

public class WeatherDetailActivity extends AppBaseActivity {
    LinearLayoutForListView hourlyListView;
    LinearLayoutForListView futureListView;
    TextView titleText;
    private TextView weekText;
    private TextView dateText;
    private TextView descText;
    private TextView lunarDateText;
    private TextView temperatureText;
    private TextView curTempText;
    private TextView tipTimeText;
    private ImageView iconImage;
    private TextView tipDetailText;
    private WeatherDetailAdapter hourlyAdapter;
    private WeatherForecastAdapter futureAdapter;
    private ImageView tipImage;
    private LinearLayout tipLayout;
    private BusinessResultDispatcher weatherRequestManager = BusinessResultDispatcher.getInstance();
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        // On API 19 and later the status bar is made translucent, so content draws under it; the
        // title bar is padded down by the status bar height to stay below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View titleLayout = findViewById(R.id.id_activity_weather_title_layout);
            if (titleLayout != null) {
                titleLayout.setPadding(0, DisplayUtil.getStatusBarHeight(getBaseContext()), 0, 0);
            }
        }
        findViewById(R.id.id_activity_weather_back_btn_fpl).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.id_activity_weather_location_btn_fpl).setOnClickListener(new LocationClickListener(this));
        titleText = (TextView) findViewById(R.id.id_activity_weather_title_tv);
        final LocationHelper locationHelper = LocationHelper.getInstance();
        final double latitude = locationHelper.getLatitude();
        final double longitude = locationHelper.getLongitude();
        //逆地址解析
        final TencentSearch tencentSearch = new TencentSearch(this);
        // Reverse geocoding of the same coordinates runs as a posted job, separate from the
        // weather request started next.
        Runnable geocodeRunnable = new GeocodeRunnable(this, latitude, longitude, new Geo2AddressParam(), tencentSearch);
        NetworkUtils.post(geocodeRunnable);
        // The request starts before the remaining views below are looked up, and the result
        // handler uses those views, so the response must not be delivered before onCreate
        // finishes.
        loadWeather(latitude, longitude);

        weekText = (TextView) findViewById(R.id.id_activity_weather_week_tv);
        dateText = (TextView) findViewById(R.id.id_activity_weather_date_tv);
        descText = (TextView) findViewById(R.id.id_activity_weather_desc_tv);
        lunarDateText = (TextView) findViewById(R.id.id_activity_weather_lunar_date_tv);
        temperatureText = (TextView) findViewById(R.id.id_activity_weather_temperature_tv);
        curTempText = (TextView) findViewById(R.id.id_activity_weather_curTemp_tv);
        tipTimeText = (TextView) findViewById(R.id.id_activity_weather_tip_time_tv);
        iconImage = (ImageView) findViewById(R.id.id_activity_weather_icon_iv);
        tipDetailText = (TextView) findViewById(R.id.id_activity_weather_tip_detail_tv);
        hourlyListView = (LinearLayoutForListView) findViewById(R.id.id_activity_weather_time_lv);
        hourlyListView.setListViewOrientation(LinearLayout.HORIZONTAL);
        hourlyAdapter = new WeatherDetailAdapter(this);
        hourlyListView.setAdapter(hourlyAdapter);
        futureListView = (LinearLayoutForListView) findViewById(R.id.id_activity_weather_future_lv);
        futureListView.setListViewOrientation(LinearLayout.HORIZONTAL);
        futureAdapter = new WeatherForecastAdapter(this);
        futureListView.setAdapter(futureAdapter);
        tipImage = (ImageView) findViewById(R.id.id_activity_weather_tip_iv);
        tipLayout = (LinearLayout) findViewById(R.id.id_activity_weather_tip_layout);
    }

    private void loadWeather(final double latitude, final double longitude) {
        // The wait dialog shown here is hidden when the 826 result arrives, whether or not that
        // result is valid.
        showWaitDialog("数据加载中...");
        WeatherNoticeRequest request = new WeatherNoticeRequest(latitude, longitude);
        // This id matches the case 826 that onBusinessResultAtMainThread handles.
        request.dbTaskId = 826;
        request.url = ServerConfig.apiBaseUrl + "weather/weather_getResultApiTwo";
        // The callback is held weakly, so the pending request does not keep a finished activity
        // from being garbage collected.
        request.callback = new WeakReference<>(this);
        weatherRequestManager.sendPostRequest(request);
    }

    @Override
    protected void onBusinessResultAtMainThread(ResponseResult result) {
        super.onBusinessResultAtMainThread(result);
        if (result == null) return;
        switch (result.code) {
            case 826://获取天气
                hideWaitDialog();
                // Only a valid first-attempt result is shown; an invalid result, or any result
                // with a nonzero retryCount, shows a network error and closes the activity.
                if (result.isValid() && result.retryCount == 0) {
                    // A valid result whose tag is not a ForecastWeatherMixAns is ignored, and the
                    // views stay as they were.
                    if(null != result.tag && result.tag instanceof CloudWeather$ForecastWeatherMixAns){
                        final CloudWeather$ForecastWeatherMixAns answer = (CloudWeather$ForecastWeatherMixAns) result.tag;
                        final CloudWeather$WeatherNoticeAns noticeAns = answer.getWnans();
                        if(null != noticeAns){
                            weekText.setText(noticeAns.getWeek());
                            dateText.setText(noticeAns.getDatatime());
                            lunarDateText.setText(noticeAns.getDatestring());
                            descText.setText(noticeAns.getReport());
                            // The range reads min-max with a Celsius sign, so mint 12 and maxt 20
                            // give "12-20℃".
                            String temperature = noticeAns.getMint() + "-" + noticeAns.getMaxt() + "\u2103";
                            temperatureText.setText(temperature);
                            curTempText.setText(noticeAns.getTemperature());
                            tipTimeText.setText(noticeAns.getLwstime());
                            // The icon comes from a DrawableIds field named w plus the type, so
                            // type "3" looks up field w3. An empty type falls back to
                            // R.drawable.w1. An unknown type yields 0, which clears the
                            // background.
                            iconImage.setBackgroundResource(
                                    !TextUtils.isEmpty(noticeAns.getType()) ? resolveResourceId("w" + noticeAns.getType()) :
                                            R.drawable.w1);
                            // The notice text is hidden when it is empty; the icon row is shown
                            // only when there is both notice text and an icon URI.
                            if (TextUtils.isEmpty(noticeAns.getLwscontent())) {
                                tipDetailText.setVisibility(View.GONE);
                            } else {
                                tipDetailText.setVisibility(View.VISIBLE);
                                tipDetailText.setText(noticeAns.getLwscontent());
                                final String tipUri = noticeAns.getLwsico();
                                if (!TextUtils.isEmpty(tipUri)) {
                                    tipLayout.setVisibility(View.VISIBLE);
                                    imageLoader.load(tipImage, tipUri);
                                }
                            }
                        }
                        //加载即时数据
                        final List<CloudWeather$ForecastHourInfo> hourInfos = answer.getListfh();
                        // Each list replaces its adapter's items only when it is non-empty; an
                        // empty or missing list keeps whatever was shown before.
                        if(null != hourInfos && hourInfos.size() > 0){
                            hourlyAdapter.setItems(hourInfos);
                            hourlyListView.setAdapter(hourlyAdapter);
                        }
                        //加载预报数据
                        final List<CloudWeather$ForecastWeather> forecastWeathers = answer.getListf();
                        if(null != forecastWeathers && forecastWeathers.size() > 0){
                            futureAdapter.setItems(forecastWeathers);
                            futureListView.setAdapter(futureAdapter);
                        }
                    }
                } else {
                    showNotifyMessage("网络不好，请重试！");
                    finish();
                }
                break;
        }
    }

    /**
     * Looks up the public DrawableIds field with this name by reflection and reads its int value
     * through a new instance; a missing field or an access failure prints the stack trace and
     * returns 0.
     */
    private static int resolveResourceId(final String fieldName) {
        int resId = 0;
        try {
            final Field field = DrawableIds.class.getField(fieldName);
            resId = field.getInt(new DrawableIds());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return resId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            // Request code 1 is acted on only with RESULT_OK; any other result code leaves the
            // title and the weather unchanged.
            case 1://搜索结果
                if(resultCode == RESULT_OK){
                    final String address = data.getStringExtra("address");
                    final String longitude = data.getStringExtra("longitude");
                    final String latitude = data.getStringExtra("latitude");
                    // All three extras must be non-empty. The coordinates arrive as strings and
                    // are parsed as doubles, latitude first to match loadWeather, so non-numeric
                    // text throws NumberFormatException.
                    if(!TextUtils.isEmpty(address) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)){
                        titleText.setText(address);
                        loadWeather(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    }else{
                        showNotifyMessage("定位信息获取失败，请重试...");
                    }
                }
                break;
            default:
        }
    }
}
