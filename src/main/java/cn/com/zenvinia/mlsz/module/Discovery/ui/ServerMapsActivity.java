/*
 * Shows three map images as a menu. Only the city park image leads anywhere, opening
 * CityParkActivity; taps on the other two reach onClick but match no case.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * [展示公服地图微页面]--图片为公服地图、城市公园、绿道图(点击城市公园跳转到城市公园页面)
 */
public class ServerMapsActivity extends AppBaseActivity implements View.OnClickListener {

    private ImageView greenWayImage, cityParkImage, unknownImage;

    public ServerMapsActivity() {
        // Nuwa hotfix reference, keeps this class from being pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_service_map);
        greenWayImage = (ImageView) findViewById(R.id.id_activity_public_service_green_way_img);
        cityParkImage = (ImageView) findViewById(R.id.id_activity_public_service_city_park_img);
        unknownImage = (ImageView) findViewById(R.id.id_activity_public_service_unknown_img);
        // All three images share one listener, so onClick tells them apart by view id.
        greenWayImage.setOnClickListener(this);
        cityParkImage.setOnClickListener(this);
        unknownImage.setOnClickListener(this);
        setTitle(getString(R.string.discover_public_service_map));
        setBackButtonShow(new ServerMapsBackListener(this));
        // Each image is sized by the base-class helper with identical arguments, so the three are
        // treated alike.
        setScaleView(greenWayImage, 16, 5);
        setScaleView(cityParkImage, 16, 5);
        setScaleView(unknownImage, 16, 5);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_activity_public_service_city_park_img:
                // The analytics event is logged before the page opens, and no extras are passed,
                // so CityParkActivity starts from its own default park type.
                Analytics.onEvent("1103");
                startActivity(new Intent(this, CityParkActivity.class));
                break;
        }
    }
}
