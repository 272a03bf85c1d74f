/*
 * Stand-in for the pull-to-refresh fork's internal.HeaderAndFootGridView (not served by any
 * registry): a GridView with full-width header and footer rows, written from this project's
 * callers (HPullToRefreshGridView, FlowerMarketActivity, HeaderAdjustedItemListener).
 */
package com.handmark.pulltorefresh.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

public class HeaderAndFootGridView extends GridView {

    /** Header rows, top to bottom. */
    public final ArrayList<ViewHolder> headerViewInfos = new ArrayList<ViewHolder>();
    /** Footer rows, top to bottom. */
    public final ArrayList<ViewHolder> footerViewInfos = new ArrayList<ViewHolder>();

    /** The caller's listeners; they get positions counted without the header rows. */
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    private HeaderAdjustedItemListener adjustedListener;

    public HeaderAndFootGridView(Context context) {
        super(context);
    }

    public HeaderAndFootGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFootGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getHeaderViewCount() {
        return headerViewInfos.size();
    }

    public int getFooterViewCount() {
        return footerViewInfos.size();
    }

    /** The column count, at least 1 (it is unknown until the grid has been measured). */
    public int getNumColumnsCompatible() {
        return Math.max(1, getNumColumns());
    }

    public void addHeaderView(View view) {
        addHeaderView(view, null, true);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        addFixedView(view, data, isSelectable, headerViewInfos);
    }

    public void addFooterView(View view) {
        addFooterView(view, null, true);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        addFixedView(view, data, isSelectable, footerViewInfos);
    }

    private void addFixedView(View view, Object data, boolean isSelectable, ArrayList<ViewHolder> where) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewHolder info = new ViewHolder((byte) 0);
        FrameLayout container = new GridHeaderLayout(this, getContext());
        if (params != null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(params.width, params.height));
            container.setLayoutParams(new AbsListView.LayoutParams(params.width, params.height));
        }
        container.addView(view);
        info.view = view;
        info.parent = container;
        info.tag = data;
        info.selected = isSelectable;
        where.add(info);
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewGridAdapter) {
            ((HeaderViewGridAdapter) adapter).dataSetObservable.notifyChanged();
        }
    }

    /** Removes a header row; returns whether it was there. */
    public boolean removeHeaderView(View view) {
        if (headerViewInfos.size() > 0) {
            boolean result = false;
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewGridAdapter) {
                result = ((HeaderViewGridAdapter) adapter).removeHeader(view);
            }
            removeFixedViewInfo(view, headerViewInfos);
            return result;
        }
        return false;
    }

    /** Drops the entry holding view from the list. */
    public static void removeFixedViewInfo(View view, ArrayList<ViewHolder> where) {
        for (int i = 0; i < where.size(); i++) {
            if (where.get(i).view == view) {
                where.remove(i);
                break;
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter != null) {
            super.setAdapter(new HeaderViewGridAdapter(this, headerViewInfos, footerViewInfos, adapter));
        } else {
            super.setAdapter(null);
        }
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        super.setOnItemClickListener(adjustedListener());
    }

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        super.setOnItemLongClickListener(adjustedListener());
    }

    private HeaderAdjustedItemListener adjustedListener() {
        if (adjustedListener == null) {
            adjustedListener = new HeaderAdjustedItemListener(this, (byte) 0);
        }
        return adjustedListener;
    }
}
