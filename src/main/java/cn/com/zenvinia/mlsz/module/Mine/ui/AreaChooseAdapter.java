/*
 * Binds area rows from CloudDisclose$AreaBean items and marks the row whose shown name equals
 * selectedArea. getView keeps a holder in each row's tag and shows a header only on the first row.
 * It also attaches a click listener built from the adapter and that row's item. The listener and
 * selectedArea fields are set from outside this class.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$AreaBean;
import cn.jiajixin.nuwa.Hack;

public final class AreaChooseAdapter extends BaseListAdapter<CloudDisclose$AreaBean> {
    AreaSelectListener listener;
    String selectedArea;

    public AreaChooseAdapter(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        AreaViewHolder areaViewHolder;
        // A new row is inflated and its views are looked up once, then kept in the tag so recycled
        // rows skip findViewById.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_area_choose, viewGroup, false);
            areaViewHolder = new AreaViewHolder(this);
            areaViewHolder.titleView = (TextView) view.findViewById(R.id.id_activity_area_choose_item_city);
            areaViewHolder.firstView = view.findViewById(R.id.id_activity_area_choose_item_select_tag);
            areaViewHolder.secondView = view.findViewById(R.id.id_activity_area_choose_item_splite_line);
            areaViewHolder.thirdView = view.findViewById(R.id.id_activity_area_choose_item_title);
            areaViewHolder.fourthView = view.findViewById(R.id.id_activity_area_choose_item_title_bottom);
            view.setTag(areaViewHolder);
        } else {
            areaViewHolder = (AreaViewHolder) view.getTag();
        }
        // Only the first row shows the two title views (VISIBLE) and hides the split line (GONE);
        // every later row does the reverse. Both branches set all three views, since a recycled
        // view may come from either position.
        if (i == 0) {
            areaViewHolder.thirdView.setVisibility(0);
            areaViewHolder.fourthView.setVisibility(0);
            areaViewHolder.secondView.setVisibility(8);
        } else {
            areaViewHolder.thirdView.setVisibility(8);
            areaViewHolder.fourthView.setVisibility(8);
            areaViewHolder.secondView.setVisibility(0);
        }
        CloudDisclose$AreaBean item = getItem(i);
        String name = item.getName();
        // The label "全深圳" is shown as "深圳", and the select tag below compares this shown name, not
        // the raw one, with selectedArea.
        if (!TextUtils.isEmpty(name) && name.equals("全深圳")) {
            name = "深圳";
        }
        areaViewHolder.titleView.setText(name);
        view.setOnClickListener(new AreaItemClickListener(this, item));
        // INVISIBLE (4) rather than GONE keeps the tag's space in the layout when the row is not
        // selected.
        areaViewHolder.firstView.setVisibility(name.equals(this.selectedArea) ? 0 : 4);
        return view;
    }
}
