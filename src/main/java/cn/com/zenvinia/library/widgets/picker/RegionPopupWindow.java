/*
 * Two-level topic picker shown as a drop-down: the left list holds parent topics and the right
 * list holds the children of the selected parent. setContentView builds both adapters and links
 * them with a ParentTopicSelectListener, so a tap on the left refills the right. Both forms of
 * showAsDropDown replay an entrance animation on the list container after the popup is placed.
 */
package cn.com.zenvinia.library.widgets.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import cn.com.zenvinia.library.base.SafePopupWindow;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;

public final class RegionPopupWindow extends SafePopupWindow {
    private ListView childListView;

    public ChildTopicAdapter childAdapter;

    private ListView parentListView;

    public ParentTopicAdapter parentAdapter;

    private View listLayout;

    /**
     * The given height becomes the popup height through the super constructor; outside touch and
     * background are set as in AreaPopupWindow.
     */
    public static RegionPopupWindow create(Context context, int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_region_secondmenu, null);
        RegionPopupWindow pw = new RegionPopupWindow(view, height);
        pw.setOutsideTouchable(true);
        // set background for pw.setOutsideTouchable() is useful
        pw.setBackgroundDrawable(new BitmapDrawable());
        return pw;
    }

    private RegionPopupWindow(View contentView, int height) {
        super(contentView, height);
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        parentListView = (ListView) contentView.findViewById(R.id.left_listView);
        parentAdapter = new ParentTopicAdapter(AppApplication.instance);
        // The listener holds this popup and reads childAdapter only when a parent row is tapped,
        // so assigning childAdapter a few lines later is in time.
        parentAdapter.listener = new ParentTopicSelectListener(this);
        parentListView.setAdapter(parentAdapter);
        childListView = (ListView) contentView.findViewById(R.id.right_listView);
        childAdapter = new ChildTopicAdapter(AppApplication.instance);
        childListView.setAdapter(childAdapter);
        listLayout = (View) contentView.findViewById(R.id.id_listview_layout);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Guards against a null container, which happens when the layout has no view with that id.
        if (listLayout != null) {
            listLayout.clearAnimation();
            listLayout.startAnimation(
                    AnimationUtils.loadAnimation(AppApplication.instance, R.anim.popup_area_show_anim));
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // The offset form places the popup xoff and yoff pixels from the anchor's bottom-left
        // before playing the same animation.
        super.showAsDropDown(anchor, xoff, yoff);
        if (listLayout != null) {
            listLayout.clearAnimation();
            listLayout.startAnimation(
                    AnimationUtils.loadAnimation(AppApplication.instance, R.anim.popup_area_show_anim));
        }
    }
}
