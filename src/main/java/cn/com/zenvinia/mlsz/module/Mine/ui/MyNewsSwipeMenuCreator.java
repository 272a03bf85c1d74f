/*
 * Builds each swipe menu for the news list with two 90dp items: a grey "Open" title item first,
 * then a red item showing the delete icon.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class MyNewsSwipeMenuCreator implements com.baoyz.swipemenulistview.SwipeMenuCreator {
    final MyNewsActivity activity;

    MyNewsSwipeMenuCreator(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void create(com.baoyz.swipemenulistview.SwipeMenu menu) {
        com.baoyz.swipemenulistview.SwipeMenuItem item = new com.baoyz.swipemenulistview.SwipeMenuItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
        item.setWidth(DisplayUtil.dpToPxInt(90.0f));
        item.setTitle("Open");
        item.setTitleSize(18);
        // -1 is the colour int for opaque white.
        item.setTitleColor(-1);
        // Order matters: MyNewsItemMenuListener treats index 0 as open and index 1 as delete.
        menu.addMenuItem(item);
        item = new com.baoyz.swipemenulistview.SwipeMenuItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        item.setWidth(DisplayUtil.dpToPxInt(90.0f));
        // The icon is loaded through the new item's context, which is the application context.
        item.setIcon(item.getContext().getResources().getDrawable(R.drawable.ic_delete));
        menu.addMenuItem(item);
    }
}
