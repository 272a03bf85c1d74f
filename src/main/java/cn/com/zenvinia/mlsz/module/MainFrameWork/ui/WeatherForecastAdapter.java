/*
 * Binds CloudWeather$ForecastWeather days to the horizontal forecast strip and reuses rows through
 * a ForecastViewHolder kept in the view tag. The first item is drawn in the selected colour and
 * the rest in the normal colour; both colours are read from resources once, in the constructor.
 */
package cn.com.zenvinia.mlsz.module.MainFrameWork.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastWeather;

public final class WeatherForecastAdapter extends BaseListAdapter<CloudWeather$ForecastWeather> {
    private int selectedColor;
    private int normalColor;
    private Context context;

    public WeatherForecastAdapter(Context context) {
        super(context);
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.color_weather_selected);
        normalColor = context.getResources().getColor(R.color.C7);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ForecastViewHolder holder;
        if(null == convertView){
            convertView = inflater.inflate(R.layout.item_weather_detail, parent, false);
            holder = new ForecastViewHolder();
            holder.timeText = (TextView) convertView.findViewById(R.id.id_weather_item_time_tv);
            holder.dateText = (TextView) convertView.findViewById(R.id.id_weather_item_date_tv);
            holder.tempText = (TextView) convertView.findViewById(R.id.id_weather_item_temp_tv);
            holder.iconImage = (ImageView) convertView.findViewById(R.id.id_weather_item_icon_iv);
            convertView.setTag(holder);
        }else{
            holder = (ForecastViewHolder) convertView.getTag();
        }
        // Both branches set all three text colours, because a recycled row keeps the colours of
        // the position it showed before.
        if(position == 0){//选中
            holder.dateText.setTextColor(selectedColor);
            holder.timeText.setTextColor(selectedColor);
            holder.tempText.setTextColor(selectedColor);
        }else{
            holder.dateText.setTextColor(normalColor);
            holder.timeText.setTextColor(normalColor);
            holder.tempText.setTextColor(normalColor);
        }
        // The date is made visible on every bind, whatever state the reused row was in.
        holder.dateText.setVisibility(View.VISIBLE);
        CloudWeather$ForecastWeather data = getItem(position);
        holder.timeText.setText(data.getWeek());
        holder.dateText.setText(data.getTime());
        // Shown as min/max with a Celsius sign, so mint 12 and maxt 20 give "12/20℃".
        String tempText = data.getMint() + "/" + data.getMaxt() + "\u2103";
        holder.tempText.setText(tempText);
        // Looks up a drawable named ws plus the type by name at runtime. getIdentifier returns 0
        // when no such drawable exists, which clears the background. An empty type uses
        // R.drawable.w1.
        holder.iconImage.setBackgroundResource(
                !TextUtils.isEmpty(data.getType()) ? context.getResources().getIdentifier("ws" + data.getType(), "drawable", context.getPackageName()) :
                        R.drawable.w1);
        return convertView;
    }


}
