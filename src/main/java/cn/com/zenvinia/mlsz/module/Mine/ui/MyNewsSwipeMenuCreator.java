package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

final class MyNewsSwipeMenuCreator implements com.baoyz.swipemenulistview.d {
    final MyNewsActivity activity;

    MyNewsSwipeMenuCreator(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Builds two entries in this order: a grey one with the string "Open", and a red one with the
     * delete icon and no string. Both widths come from 90 dp converted to pixels.
     */
    @Override
    public final void a(com.baoyz.swipemenulistview.b menu) {
        com.baoyz.swipemenulistview.e item = new com.baoyz.swipemenulistview.e(this.activity.getApplicationContext());
        item.d = new ColorDrawable(Color.rgb(201, 201, 206));
        item.g = DisplayUtil.dpToPxInt(90.0f);
        item.b = "Open";
        item.f = 18;
        item.e = -1;
        menu.a(item);
        item = new com.baoyz.swipemenulistview.e(this.activity.getApplicationContext());
        item.d = new ColorDrawable(Color.rgb(249, 63, 37));
        item.g = DisplayUtil.dpToPxInt(90.0f);
        item.c = item.a.getResources().getDrawable(R.drawable.ic_delete);
        menu.a(item);
    }
}
