/*
 * Handles a tap on an entry in the area popup. A tap on the entry that is already activated is
 * ignored and leaves the popup open. Any other tap applies the choice and closes the popup, which
 * then runs AreaPopupDismissListener.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.utils.Analytics;
import cn.com.zenvinia.library.utils.PrefsUtils;
import cn.com.zenvinia.library.widgets.picker.OnAreaClickListener;

final class AreaSelectListener implements OnAreaClickListener {
	final DiscloseFragment2 fragment;

	AreaSelectListener(DiscloseFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAreaClick(View view, String cityName, String areaId) {
		Analytics.onEvent("1066");
		if (view.isActivated()) {
			return;
		}

		if (fragment.cityAreas != null) {
			if (fragment.viewPager.getCurrentItem() == 0) {
				// Only a choice made on the first page is saved, and it becomes the default area
				// name and id read back later.
				PrefsUtils.putString("AreaName", cityName);
				PrefsUtils.putString("AreaPos", areaId);
			}
			fragment.ghostView.setVisibility(View.GONE);
			fragment.updateArea(areaId, cityName);
		}
		// The popup closes even when cityAreas is null, and in that case the area does not change.
		fragment.areaPopup.dismiss();
	}
}
