package cn.com.zenvinia.library.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A scrollable row of tabs built from an adapter's views. The tapped tab becomes selected
 * (View.setSelected, so the item layout's selectors show it), scrolls into view and is reported
 * to the listener. The first tab starts selected. After removeAllViews, reset() builds the
 * empty row again before the adapter gets new items.
 */
public class NavigationHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

	private LinearLayout container;
	private BaseAdapter adapter;
	private SparseArray<View> itemViews;
	private NavigationItemClickListener itemClickListener;
	private int selectedIndex;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			bindViews();
		}
	};

	public NavigationHorizontalScrollView(Context context) {
		super(context);
		reset();
	}

	public NavigationHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	/** Replaces the row with an empty one. */
	public void reset() {
		if (container != null) {
			removeView(container);
		}
		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.HORIZONTAL);
		addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		itemViews = new SparseArray<View>();
		selectedIndex = 0;
	}

	public void setAdapter(BaseAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
			bindViews();
		}
	}

	public void setOnItemClickListener(NavigationItemClickListener listener) {
		itemClickListener = listener;
	}

	private void bindViews() {
		container.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, itemViews.get(i), container);
			item.setOnClickListener(this);
			itemViews.put(i, item);
			container.addView(item);
		}
		if (selectedIndex >= adapter.getCount()) {
			selectedIndex = 0;
		}
		updateSelection();
	}

	private void updateSelection() {
		for (int i = 0; i < itemViews.size(); i++) {
			itemViews.valueAt(i).setSelected(itemViews.keyAt(i) == selectedIndex);
		}
	}

	@Override
	public void onClick(View v) {
		int index = itemViews.indexOfValue(v);
		if (index < 0) {
			return;
		}
		selectedIndex = itemViews.keyAt(index);
		updateSelection();
		smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0);
		if (itemClickListener != null) {
			itemClickListener.onItemClick(selectedIndex);
		}
	}
}
