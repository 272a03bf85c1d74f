/*
 * Binds MyNewsBean items to news rows showing content, progress and date. Each row gets a
 * MyNewsRowClickListener that hands its bean to the adapter's listener field.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Mine.model.MyNewsBean;
import cn.jiajixin.nuwa.Hack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class MyNewsAdapter extends BaseListAdapter<MyNewsBean> {
    MyNewsItemListener listener;

    public MyNewsAdapter(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MyNewsViewHolder myNewsViewHolder;
        if (view == null) {
            // The byte argument only selects the package-visible holder constructor; the
            // one-argument constructor is private.
            myNewsViewHolder = new MyNewsViewHolder(this, (byte) 0);
            view = this.inflater.inflate(R.layout.item_my_news, viewGroup, false);
            myNewsViewHolder.titleView = (TextView) view.findViewById(R.id.id_my_news_title_tv);
            myNewsViewHolder.progressView = (TextView) view.findViewById(R.id.id_my_news_progress_tv);
            myNewsViewHolder.timeView = (TextView) view.findViewById(R.id.id_my_news_time_tv);
            view.setTag(myNewsViewHolder);
        } else {
            myNewsViewHolder = (MyNewsViewHolder) view.getTag();
        }
        MyNewsBean myNewsBean = getItem(i);
        myNewsViewHolder.titleView.setText(myNewsBean.getNew_content());
        myNewsViewHolder.progressView.setText(myNewsBean.getNew_progress());
        // new_time is treated as seconds since the epoch and multiplied by 1000 for Date, with the
        // long cast done first so the product cannot overflow an int; for example, 1500000000
        // becomes 1500000000000 ms. The date is printed as yyyy-MM-dd in the default locale.
        myNewsViewHolder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(((long) myNewsBean.getNew_time()) * 1000)));
        view.setOnClickListener(new MyNewsRowClickListener(this, myNewsBean));
        return view;
    }
}
