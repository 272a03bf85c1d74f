/*
 * Stand-in for SwipeMenuListView's menu-click listener (com.baoyz.swipemenulistview, not served
 * by the registries reached here), in the form this project's callers implement: the row view,
 * the adapter position and the index of the tapped menu item. Returning false closes the menu.
 */
package com.baoyz.swipemenulistview;

import android.view.View;

public interface OnMenuItemClickListener {
    boolean onMenuItemClick(View view, int position, int index);
}
