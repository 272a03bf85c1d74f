/*
 * Caches a forecast row's time, temperature and icon views so that WeatherDetailAdapter can rebind
 * recycled rows without calling findViewById.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.widget.ImageView;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

final class WeatherViewHolder {

    final WeatherDetailAdapter owner;

    WeatherViewHolder(WeatherDetailAdapter ownerParam) {
        this.owner = ownerParam;
        Class<Hack> hackClass = Hack.class;
    }

    TextView timeView;
    TextView tempView;
    ImageView iconView;

}
