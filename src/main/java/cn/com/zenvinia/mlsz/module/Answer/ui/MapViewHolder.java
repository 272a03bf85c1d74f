/*
 * Holds the name, address, distance and divider views of a map row for reuse across binds.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

import android.view.View;
import android.widget.TextView;

final class MapViewHolder {
    TextView titleView;
    
    TextView addressView;
    
    View dividerView;
    
    TextView distanceView;
}
