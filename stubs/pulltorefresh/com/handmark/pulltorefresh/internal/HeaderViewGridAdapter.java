/*
 * Stand-in for the pull-to-refresh fork's header/footer grid adapter (not served by any
 * registry), written from this project's callers: each header or footer takes a whole row (its
 * view in the first column, blank cells after it), and the items' last row is filled with blank
 * cells so the footers start a new row.
 */
package com.handmark.pulltorefresh.internal;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

public class HeaderViewGridAdapter implements WrapperListAdapter, Filterable {

    /** Observers of the fixed rows; notifyChanged after a header or footer change. */
    public final DataSetObservable dataSetObservable = new DataSetObservable();
    public final ArrayList<ViewHolder> headerViewInfos;
    public final ArrayList<ViewHolder> footerViewInfos;
    /** True when every header and footer row is selectable. */
    public boolean areAllFixedViewsSelectable;

    private final HeaderAndFootGridView grid;
    private final ListAdapter adapter;

    public HeaderViewGridAdapter(HeaderAndFootGridView grid, ArrayList<ViewHolder> headerViewInfos,
                                 ArrayList<ViewHolder> footerViewInfos, ListAdapter adapter) {
        this.grid = grid;
        this.adapter = adapter;
        this.headerViewInfos = headerViewInfos;
        this.footerViewInfos = footerViewInfos;
        areAllFixedViewsSelectable = areAllListInfosSelectable(headerViewInfos)
                && areAllListInfosSelectable(footerViewInfos);
    }

    public static boolean areAllListInfosSelectable(ArrayList<ViewHolder> infos) {
        if (infos != null) {
            for (ViewHolder info : infos) {
                if (!info.selected) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean removeHeader(View view) {
        for (int i = 0; i < headerViewInfos.size(); i++) {
            if (headerViewInfos.get(i).view == view) {
                headerViewInfos.remove(i);
                areAllFixedViewsSelectable = areAllListInfosSelectable(headerViewInfos)
                        && areAllListInfosSelectable(footerViewInfos);
                dataSetObservable.notifyChanged();
                return true;
            }
        }
        return false;
    }

    private int columns() {
        return grid.getNumColumnsCompatible();
    }

    private int headerCells() {
        return headerViewInfos.size() * columns();
    }

    /** Item cells including the blanks that fill the last item row. */
    private int itemCells() {
        int count = adapter.getCount();
        int columns = columns();
        return (count + columns - 1) / columns * columns;
    }

    @Override
    public int getCount() {
        return headerCells() + itemCells() + footerViewInfos.size() * columns();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return areAllFixedViewsSelectable && adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        int columns = columns();
        int headers = headerCells();
        if (position < headers) {
            return position % columns == 0 && headerViewInfos.get(position / columns).selected;
        }
        int adjusted = position - headers;
        if (adjusted < itemCells()) {
            return adjusted < adapter.getCount() && adapter.isEnabled(adjusted);
        }
        int footer = adjusted - itemCells();
        return footer % columns == 0 && footerViewInfos.get(footer / columns).selected;
    }

    @Override
    public Object getItem(int position) {
        int columns = columns();
        int headers = headerCells();
        if (position < headers) {
            return position % columns == 0 ? headerViewInfos.get(position / columns).tag : null;
        }
        int adjusted = position - headers;
        if (adjusted < itemCells()) {
            return adjusted < adapter.getCount() ? adapter.getItem(adjusted) : null;
        }
        int footer = adjusted - itemCells();
        return footer % columns == 0 ? footerViewInfos.get(footer / columns).tag : null;
    }

    @Override
    public long getItemId(int position) {
        int adjusted = position - headerCells();
        if (adjusted >= 0 && adjusted < adapter.getCount()) {
            return adapter.getItemId(adjusted);
        }
        return -1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int columns = columns();
        int headers = headerCells();
        if (position < headers) {
            ViewGroup container = headerViewInfos.get(position / columns).parent;
            return position % columns == 0 ? container : blank(convertView, parent, container.getHeight());
        }
        int adjusted = position - headers;
        if (adjusted < itemCells()) {
            if (adjusted < adapter.getCount()) {
                return adapter.getView(adjusted, convertView, parent);
            }
            return blank(convertView, parent, 0);
        }
        int footer = adjusted - itemCells();
        ViewGroup container = footerViewInfos.get(footer / columns).parent;
        return footer % columns == 0 ? container : blank(convertView, parent, container.getHeight());
    }

    /** An invisible cell beside a header or footer, or after the last item. */
    private View blank(View convertView, ViewGroup parent, int height) {
        View view = convertView != null ? convertView : new View(parent.getContext());
        view.setVisibility(View.INVISIBLE);
        view.setMinimumHeight(height);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        int adjusted = position - headerCells();
        if (adjusted >= 0 && adjusted < adapter.getCount()) {
            return adapter.getItemViewType(adjusted);
        }
        return AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        // As with ListView's header adapter: empty when the items are, so the empty view shows.
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public Filter getFilter() {
        if (adapter instanceof Filterable) {
            return ((Filterable) adapter).getFilter();
        }
        return null;
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
