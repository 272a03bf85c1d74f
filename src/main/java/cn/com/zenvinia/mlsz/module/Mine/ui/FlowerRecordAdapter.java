/*
 * Fills flower record rows from CloudMine$MyFlowerDataAns items, with the way as the title, the
 * content as the info line and a signed, coloured score. Each row gets a
 * FlowerRecordRowClickListener that passes the item to the adapter's listener field when that
 * field is set.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudMine$MyFlowerDataAns;
import cn.jiajixin.nuwa.Hack;

public final class FlowerRecordAdapter extends BaseListAdapter<CloudMine$MyFlowerDataAns> {
    FlowerItemClickListener listener;
    private Context context;

    public FlowerRecordAdapter(Context context) {
        super(context);
        // Kept so that score colours can be read from resources when a row is bound.
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FlowerRecordViewHolder flowerRecordViewHolder;
        // Holder creation and view lookup happen only for a new view; recycled views bring their
        // holder in the tag.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_flower_record, null);
            flowerRecordViewHolder = new FlowerRecordViewHolder(this);
            flowerRecordViewHolder.titleView = (TextView) view.findViewById(R.id.id_activity_flower_record_item_title);
            flowerRecordViewHolder.infoView = (TextView) view.findViewById(R.id.id_activity_flower_record_item_info);
            flowerRecordViewHolder.scoreView = (TextView) view.findViewById(R.id.id_activity_flower_record_item_flower_num);
            view.setTag(flowerRecordViewHolder);
        } else {
            flowerRecordViewHolder = (FlowerRecordViewHolder) view.getTag();
        }
        CloudMine$MyFlowerDataAns item = getItem(i);
        view.setOnClickListener(new FlowerRecordRowClickListener(this, item));
        flowerRecordViewHolder.titleView.setText(item.getWay());
        flowerRecordViewHolder.infoView.setText(item.getContent());
        // Rule type "0" shows the score as a gain, so score 5 gives "+5" in C1, while "1" shows a
        // loss, "-5" in C2. The comparison is written on the literal, so a null type matches
        // neither branch.
        if ("0".equals(item.getRule_type())) {
            flowerRecordViewHolder.scoreView.setTextColor(this.context.getResources().getColor(R.color.C1));
            flowerRecordViewHolder.scoreView.setText("+" + item.getScore());
        } else if ("1".equals(item.getRule_type())) {
            flowerRecordViewHolder.scoreView.setTextColor(this.context.getResources().getColor(R.color.C2));
            flowerRecordViewHolder.scoreView.setText("-" + item.getScore());
        }
        return view;
    }
}
