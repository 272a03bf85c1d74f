/*
 * Click handler that logs analytics event "1146" and opens MapLocationActivity for a result with
 * request code 1. It adds a "weather" extra and launches through the activity's animated start
 * helper.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.mlsz.module.Location.ui.MapLocationActivity;
import cn.jiajixin.nuwa.Hack;

final class LocationClickListener implements View.OnClickListener {

    final WeatherDetailActivity activity;

    LocationClickListener(WeatherDetailActivity activityParam) {
        this.activity = activityParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        Analytics.onEvent("1146");
        Intent mapIntent = new Intent(activity, MapLocationActivity.class);
        mapIntent.putExtra("weather", "weather");
        activity.startActivityForResultByAnimation(mapIntent, 1);
    }
}
