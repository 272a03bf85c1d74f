/*
 * Binds each found place to a two-line system row. Each row also gets a click handler that ends
 * the activity with RESULT_OK and that place's coordinates.
 */
package cn.com.zenvinia.mlsz.module.Search.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;

import com.baidu.mapapi.search.poi.PoiInfo;

/**
 * Places found for the typed keyword, name over address. A tapped place goes back to the caller
 * as the Parcelable extra "addressLatLng".
 */
final class LocationSearchAdapter extends BaseListAdapter<PoiInfo> {
    final Activity activity;

    LocationSearchAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // poi is final so the click handler created below keeps the place for this position. The
        // listener is replaced each time the row is bound, so a recycled view returns the place it
        // now shows, not the one it showed before.
        final PoiInfo poi = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(poi.name);
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(poi.address);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("addressLatLng", poi.location);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
        return convertView;
    }
}
