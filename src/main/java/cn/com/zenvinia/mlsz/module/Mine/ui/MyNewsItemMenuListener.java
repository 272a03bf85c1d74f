package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.jiajixin.nuwa.Hack;

final class MyNewsItemMenuListener implements com.baoyz.swipemenulistview.OnMenuItemClickListener {
    final MyNewsActivity activity;

    MyNewsItemMenuListener(MyNewsActivity myNewsActivity) {
        this.activity = myNewsActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final boolean onMenuItemClick(View view, int position, int index) {
        // Index 0 hands the row's item (the adapter's, as shown) to showNewsDetail. Index 1 hands it
        // to deleteNews and then animates its row away. Other indexes do nothing.
        switch (index) {
            case 0:
                MyNewsActivity.showNewsDetail(this.activity, this.activity.adapter.getItem(position));
                break;
            case 1:
                MyNewsActivity.deleteNews(this.activity, this.activity.adapter.getItem(position));
                this.activity.adapter.removeWithAnimation(view, this.activity.adapter.getItem(position));
                break;
        }
        return false;
    }
}
