/*
 * Supplies a fixed three-page pager of park fragments: describe, convenience and traffic. The
 * fragment for each position is created on the first request for that position. The same instance
 * is returned on every later request.
 */
package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.zenvinia.library.base.BaseFragment;

public final class MapParkPagerAdapter extends FragmentPagerAdapter {

	private ParkDescribeFragment describeFragment;
	private BaseFragment convenienceFragment;
	private BaseFragment trafficFragment;
	/**
	 * Page titles indexed by position. They must stay aligned with the cases in getItem and with
	 * the count of three.
	 */
	private static final String[] TITLES={"公园介绍","便民信息","交通信息"};


	public MapParkPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override public Fragment getItem(int position) {
		BaseFragment fragment=null;
        switch (position){
        	case 0:
				if (describeFragment==null){
					describeFragment=new ParkDescribeFragment();

				}
				fragment=describeFragment;
				break;
			case 1:
				if (convenienceFragment==null){
					convenienceFragment=new ParkConvenienceFragment();

				}
				fragment=convenienceFragment;
				break;
			case 2:
				if (trafficFragment==null){
					trafficFragment=new ParkTrafficFragment();

				}
				fragment=trafficFragment;

				break;
			default:
				break;
		}
		return fragment;

	}

	/**
	 * Fixed at three, matching the cases in getItem and the length of TITLES.
	 */
	@Override public int getCount() {
		return 3;
	}
	@Override public CharSequence getPageTitle(int position) {
		return TITLES[position];
	}
}
