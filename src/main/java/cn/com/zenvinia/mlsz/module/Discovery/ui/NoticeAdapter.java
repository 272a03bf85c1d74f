/*
 * Builds one row per CloudDiscover$NoticeData. getView inflates notice_lv_item only when no
 * recycled row is given, and caches the title and date views in a ViewHolder kept as the row's
 * tag. It then sets the notice's title and create date on those views.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeData;

/**
 * Binds notice rows (title and date); a row opens its notice in AnnounceDetailActivity.
 */
public final class NoticeAdapter extends BaseListAdapter<CloudDiscover$NoticeData> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    /**
     * Kept in the row's tag; only these two text views change from one notice to the next.
     */
    static final class ViewHolder {
        TextView titleView;
        TextView dateView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row whose views must be looked up once; a recycled view
        // already carries its holder, so no lookup runs.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.notice_lv_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_notice_title);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_notice_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CloudDiscover$NoticeData notice = getItem(position);
        holder.titleView.setText(notice.getTitle());
        holder.dateView.setText(notice.getCreate_date());
        // Rebound on every call, so a recycled row opens its own notice.
        convertView.setOnClickListener(new PublicityRowClickListener(AnnounceDetailActivity.class, notice.getId()));
        return convertView;
    }
}
