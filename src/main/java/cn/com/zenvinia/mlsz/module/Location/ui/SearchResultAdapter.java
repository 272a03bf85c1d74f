/*
 * List adapter for keyword search results, showing each place's title and address. It gives every
 * row a click handler that reports the place through pickListener.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

import com.tencent.lbssearch.object.result.SearchResultObject;

public final class SearchResultAdapter extends BaseListAdapter<SearchResultObject.SearchResultData> {
    /**
     * Set by SearchAddressActivity after construction; it must be set before any row is tapped.
     */
    LocationPickListener pickListener;
    public SearchResultAdapter(Context activity) {
        super(activity);
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SearchResultHolder holder;
        // Rows are recycled, and the holder stored in the tag saves repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_address_result, parent, false);
            holder = new SearchResultHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.id_item_search_address_result_name);
            holder.addressView = (TextView) convertView.findViewById(R.id.id_item_search_address_result_address);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultHolder) convertView.getTag();
        }
        SearchResultObject.SearchResultData data = getItem(position);
        holder.titleView.setText(data.title);
        holder.addressView.setText(data.address);
        // A new listener is attached on every bind, so a recycled row always reports the item it
        // shows now.
        convertView.setOnClickListener(new ResultClickListener(this,data));
        return convertView;
    }
}
