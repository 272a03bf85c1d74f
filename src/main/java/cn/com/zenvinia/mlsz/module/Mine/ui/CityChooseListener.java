/*
 * Hands the chosen city name back to whatever started AreaChooseActivity for a result, then closes
 * that activity.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.app.Activity;
import android.content.Intent;

import cn.com.zenvinia.library.utils.Analytics;

final class CityChooseListener implements AreaSelectListener {
    final AreaChooseActivity activity;
    CityChooseListener(AreaChooseActivity activity) {
        this.activity = activity;
    }

    @Override public final void onAreaSelected(String cityName) {
        Analytics.onEvent("1029");
        Intent selectIntent = new Intent();
        selectIntent.putExtra("INTENT_VALUE_CITY_NAME", cityName);
        // The result is set before finish() so the caller gets RESULT_OK with the name under
        // "INTENT_VALUE_CITY_NAME".
        activity.setResult(Activity.RESULT_OK, selectIntent);
        activity.finish();
    }
}
