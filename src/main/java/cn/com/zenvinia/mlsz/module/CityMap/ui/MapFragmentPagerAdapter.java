/*
 * Pages the map activity's fragments list directly: each position indexes into the list and its
 * size is the page count, so the list must be filled before the pager uses this adapter.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MapFragmentPagerAdapter extends FragmentPagerAdapter {
	private final MapFragmentActivity activity;
	public MapFragmentPagerAdapter(MapFragmentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;

	}

	@Override public Fragment getItem(int position) {
		return activity.fragments.get(position);

	}

	@Override public int getCount() {
		return activity.fragments.size();
	}

}
