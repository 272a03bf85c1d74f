/*
 * Base for the pager's pages. It holds the page's area name and, while the page is visible to the
 * user, turns list scrolls into title bar moves sent through scrollCallback, which
 * DiscloseFragment2 sets.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.AbsListView;

import cn.com.zenvinia.library.base.BaseFragment;
import cn.com.zenvinia.library.utils.PrefsUtils;

public class ScrollTabFragment extends BaseFragment {
	ScrollCallback scrollCallback;

	private int lastOffset = 0;

	/**
	 * Read once when the page is made; "全深圳" is used when no name was saved.
	 */
	String areaName = PrefsUtils.getStringWithDefault("AreaName", "全深圳");

	public void setAreaName(String id, String name) {
		areaName = name;
	}

	final void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount) {
		if (!getUserVisibleHint() || scrollCallback == null) {
			return;
		}
		// The offset comes from the child at index visibleItemCount. When there is no such child,
		// nothing moves and lastOffset is kept.
		View firstChild = view.getChildAt(visibleItemCount);
		if (firstChild != null) {
			int offset = firstChild.getTop() - firstChild.getMeasuredHeight() * firstVisibleItem;
			// Sends half the change since the last call: going from 0 to -40 sends -20. A change
			// of 1 px rounds to 0 and sends nothing.
			int sliding = (offset - lastOffset) / 2;
			if (Math.abs(sliding) > 0) {
				scrollCallback.scrollTitleBar(sliding);
			}
			lastOffset = offset;
		}
	}

	final void syncScroll() {
		if (!getUserVisibleHint() || scrollCallback == null) {
			return;
		}

		scrollCallback.resetTitleBar();
	}
}
