/*
 * Area picker handler for park search that stores the chosen city code, closes the popup and runs
 * a new search.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.view.View;

import cn.com.zenvinia.library.widgets.picker.OnAreaClickListener;

final class SearchPopupItemClickListener implements OnAreaClickListener {

    final ParkSearchActivity activity;

    SearchPopupItemClickListener(ParkSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAreaClick(View view, String cityName, String cityCode) {
        // An activated view is ignored, so no popup dismissal and no repeated search happen.
        if (view.isActivated())
            return;

        // The label and overlay are updated only when entranceAns is non-null; the dismissal, the
        // new code and the search happen either way.
        if (activity.entranceAns != null) {
            activity.areaText.setText(cityName);
            activity.ghostView.setVisibility(View.GONE);
        }

        activity.areaPopup.dismiss();
        // The code is stored before doSearch is called so that the search uses the new area.
        activity.cityCode = cityCode;
        activity.doSearch();

    }

}
