/*
 * Hides the search activity's ghost overlay whenever the area popup is dismissed, whatever closed
 * it.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;
import android.widget.PopupWindow;

final class SearchPopupDismissListener implements PopupWindow.OnDismissListener {

    final ParkSearchActivity activity;

    SearchPopupDismissListener(ParkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.ghostView.setVisibility(View.GONE);
    }

}
