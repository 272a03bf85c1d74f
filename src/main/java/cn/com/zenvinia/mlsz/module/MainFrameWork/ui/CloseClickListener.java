/*
 * Click handler that closes the WeatherDetailActivity it was built with by calling its finish(),
 * whichever view was clicked.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

final class CloseClickListener implements View.OnClickListener {

    final WeatherDetailActivity activity;

    CloseClickListener(WeatherDetailActivity activityParam) {
        this.activity = activityParam;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
