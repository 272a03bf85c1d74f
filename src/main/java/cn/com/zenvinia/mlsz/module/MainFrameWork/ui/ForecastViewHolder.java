/*
 * Caches the views of one forecast row; WeatherForecastAdapter stores it as the row's tag so each
 * row looks its views up only once.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ForecastViewHolder {
    TextView timeText;
    TextView dateText;
    TextView tempText;
    ImageView iconImage;
}
