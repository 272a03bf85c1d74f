package cn.com.zenvinia.mlsz.module.CityMap.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

/**
 * Binds cloud search results into rows and gives each row a SearchResultClickListener holding its
 * result.
 */
public final class SearchResultAdapter extends BaseListAdapter<CloudSearch$SearchResultData> {

    SearchResultListener listener;

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder h;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_result_list, parent, false);
            h = new SearchResultViewHolder(SearchResultAdapter.this);
            h.nameView = (TextView) convertView.findViewById(R.id.id_search_item_list_name);
            h.addressView = (TextView) convertView.findViewById(R.id.id_search_item_list_address);
            convertView.setTag(h);
        }
        else h = (SearchResultViewHolder) convertView.getTag();

        CloudSearch$SearchResultData bean = getItem(position);
        // The name line shows the result's type name, and the address line shows its time value.
        h.nameView.setText(bean.getType_name());
        h.addressView.setText(bean.getTime());

        // A new listener is attached on each bind, so a recycled row holds the result for its
        // current position.
        convertView.setOnClickListener(new SearchResultClickListener(SearchResultAdapter.this, bean));

        return convertView;
    }

}
