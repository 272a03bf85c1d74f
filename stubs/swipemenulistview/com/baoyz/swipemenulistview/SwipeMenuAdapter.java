/*
 * Stand-in for SwipeMenuListView's wrapping adapter (com.baoyz.swipemenulistview, not served by
 * the registries reached here): hands out the caller's rows inside a SwipeMenuLayout carrying the
 * menu that the SwipeMenuCreator fills.
 */
package com.baoyz.swipemenulistview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

class SwipeMenuAdapter implements WrapperListAdapter {
    private final SwipeMenuListView listView;
    private final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            View content = adapter.getView(position, layout.contentView, parent);
            if (content != layout.contentView) {
                layout = createLayout(content);
            } else {
                layout.closeNow();
            }
        } else {
            layout = createLayout(adapter.getView(position, null, parent));
        }
        layout.position = position;
        return layout;
    }

    private SwipeMenuLayout createLayout(View content) {
        // The menu is built once, when a row layout is made, and gets no view type; the library's
        // adapter sets the row's view type on the menu before calling the creator, so menus can
        // differ by row type.
        SwipeMenu menu = new SwipeMenu(listView.getContext());
        SwipeMenuCreator creator = listView.getMenuCreator();
        if (creator != null) {
            creator.create(menu);
        }
        return new SwipeMenuLayout(listView, content, menu);
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
