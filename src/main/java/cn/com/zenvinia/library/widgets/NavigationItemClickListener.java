package cn.com.zenvinia.library.widgets;

/**
 * A tab of a NavigationHorizontalScrollView was tapped.
 */
public interface NavigationItemClickListener {
	void onItemClick(int position);
}
