/*
 * Restyles the title bar when the pager selects a page. The area text shows that page's own area
 * name. The picker is shown on pages 0 and 2 and swapped for a tip on page 1. The selected tab
 * button gets the page's icon and white text, while the others get a transparent background and
 * color C1.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import cn.com.zenvinia.library.widgets.ViewPager.OnPageChangeListener;
import cn.com.zenvinia.mlsz.R;

final class PageChangeListener implements OnPageChangeListener {
	final DiscloseFragment2 fragment;

	PageChangeListener(DiscloseFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset) {
	}

	@Override
	public final void onPageSelected(int position) {
		// Any position other than 1 or 2 keeps the hot icon.
		int resId = R.drawable.icon_disclose_hot;
		ScrollTabFragment selectedFragment = fragment.fragments.get(position);
		fragment.areaText.setText(selectedFragment.areaName);

		if (position == 0) {
			fragment.areaLayout.setVisibility(View.VISIBLE);
			fragment.areaTip.setVisibility(View.GONE);
			fragment.areaArrow.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			fragment.areaLayout.setVisibility(View.GONE);
			fragment.areaTip.setVisibility(View.VISIBLE);
			resId = R.drawable.icon_disclose_nearby;
		} else if (position == 2) {
			fragment.areaLayout.setVisibility(View.VISIBLE);
			fragment.areaTip.setVisibility(View.GONE);
			fragment.areaArrow.setVisibility(View.VISIBLE);
			resId = R.drawable.icon_disclose_new;
		}

		for (int i = 0; i < fragment.tabButtons.size(); i++) {
			Button button = fragment.tabButtons.get(i);
			if (i == position) {
				button.setBackgroundResource(resId);
				button.setTextColor(Color.WHITE);
			} else {
				// Color 0 is fully transparent, so unselected buttons show only their text.
				button.setBackgroundColor(0);
				button.setTextColor(fragment.getResources().getColor(R.color.C1));
			}
		}
	}
}
