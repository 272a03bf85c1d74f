/*
 * Callback for a tapped area, receiving the tapped view plus the area's name and id.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.view.View;

public interface OnAreaClickListener {
    public void onAreaClick(View v, String areaName, String areaId);
}
