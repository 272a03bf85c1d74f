/*
 * Serves the pager the pages held in DiscloseFragment2.fragments by position. The list's order is
 * the tab order, and its size, 3 once the view is made, is the page count.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class DiscloseFragmentAdapter extends FragmentPagerAdapter {
	final DiscloseFragment2 fragment;

	public DiscloseFragmentAdapter(DiscloseFragment2 fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public final Fragment getItem(int position) {
		return fragment.fragments.get(position);
	}

	@Override
	public final int getCount() {
		return fragment.fragments.size();
	}
}
