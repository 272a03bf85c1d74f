/*
 * Click handler for one MyNewsAdapter row. It passes that row's bean to the adapter's listener,
 * which is read at click time.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.view.View;

import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.jiajixin.nuwa.Hack;

final class MyNewsRowClickListener implements View.OnClickListener {
    final MyNewsAdapter adapter;
    final MyNewsBean bean;

    MyNewsRowClickListener(MyNewsAdapter myNewsAdapter, MyNewsBean myNewsBean) {
        this.adapter = myNewsAdapter;
        this.bean = myNewsBean;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final void onClick(View view) {
        // There is no null check here, so the adapter's listener must be set before any row is
        // tapped.
        this.adapter.listener.onItemClick(this.bean);
    }
}
