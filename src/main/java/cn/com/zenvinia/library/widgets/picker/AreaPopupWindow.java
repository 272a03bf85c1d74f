/*
 * Builds a full-width drop-down popup that holds a grid of areas. create inflates the layout,
 * builds the popup and stores the click listener. setContentView looks up the grid and attaches a
 * new AreaAdapter that points back to this popup, and the adapter's click listeners read the
 * popup's listener through that reference. showAsDropDown replays an entrance animation on the
 * grid after each show.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import cn.com.zenvinia.library.base.SafePopupWindow;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

public final class AreaPopupWindow extends SafePopupWindow {
    private GridView gridView;

    OnAreaClickListener listener;

    public AreaAdapter adapter;

    public static AreaPopupWindow create(Context context, OnAreaClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popwindow_city_area, null);
        AreaPopupWindow pw = new AreaPopupWindow(view);
        pw.setOutsideTouchable(true);
        // Read at tap time through adapter.owner, so assigning it after construction still reaches
        // every cell.
        pw.listener = listener;
        // set background for pw.setOutsideTouchable() is useful
        pw.setBackgroundDrawable(new BitmapDrawable());
        return pw;
    }

    private AreaPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        gridView = (GridView) contentView.findViewById(R.id.id_area_pop_window_grid_view);
        // Uses the application context, not the caller's one; any later setContentView call
        // replaces this adapter and drops its items.
        adapter = new AreaAdapter(this, AppApplication.instance);
        gridView.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Clearing first stops an animation left from an earlier show, so the entrance starts from
        // its first frame.
        gridView.clearAnimation();
        gridView.startAnimation(AnimationUtils.loadAnimation(AppApplication.instance, R.anim.popup_area_show_anim));
    }
}
