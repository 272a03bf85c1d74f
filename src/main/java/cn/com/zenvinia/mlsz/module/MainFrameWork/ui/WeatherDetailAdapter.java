/*
 * List adapter for hourly forecast rows; each row shows the time, the temperature with a ℃ suffix,
 * and a weather icon. Row views are recycled through a WeatherViewHolder stored as the view tag.
 * The first row is coloured as selected, and every other row uses the normal colour.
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
import cn.com.zenvinia.mlsz.protocol.CloudWeather$ForecastHourInfo;
import cn.jiajixin.nuwa.Hack;

public final class WeatherDetailAdapter extends BaseListAdapter<CloudWeather$ForecastHourInfo> {

    /**
     * Both colours are read once in the constructor, so getView does no resource lookups for them.
     */
    private int selectedColor;
    private int normalColor;
    private Context context;

    public WeatherDetailAdapter(Context context) {
        super(context);
        this.context = context;
        selectedColor = context.getResources().getColor(R.color.color_weather_selected);
        normalColor = context.getResources().getColor(R.color.C7);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeatherViewHolder holder;
        // A new row is inflated and its child views cached in a holder only when no recycled view
        // is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_weather_detail, parent, false);
            holder = new WeatherViewHolder(this);
            holder.timeView = (TextView) convertView.findViewById(R.id.id_weather_item_time_tv);
            holder.tempView = (TextView) convertView.findViewById(R.id.id_weather_item_temp_tv);
            holder.iconView = (ImageView) convertView.findViewById(R.id.id_weather_item_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (WeatherViewHolder) convertView.getTag();
        }

        // Colour is set on every bind, not only when the row is created, because a recycled view
        // may previously have been row 0.
        if (position == 0) {
            holder.timeView.setTextColor(selectedColor);
            holder.tempView.setTextColor(selectedColor);
        } else {
            holder.timeView.setTextColor(normalColor);
            holder.tempView.setTextColor(normalColor);
        }

        CloudWeather$ForecastHourInfo info = getItem(position);
        holder.timeView.setText(info.getTime());
        holder.tempView.setText(info.getTemperature() + "℃");
        //天气类型图标
        int drawable;
        String weatherType = info.getType();
        if (!TextUtils.isEmpty(weatherType)) {
            // The icon is looked up by name, so type "3" resolves the drawable named ws3;
            // getIdentifier returns 0 when no drawable has that name.
            String iconName = "ws" + weatherType;
            drawable = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        } else {
            // An empty or null type falls back to the w1 drawable.
            drawable = R.drawable.w1;
        }
        holder.iconView.setBackgroundResource(drawable);
        return convertView;
    }
}
