/*
 * Binds a list whose first row is a notice block and every later row is a park card, reusing row
 * views through view holders stored as tags. getView picks the layout from getItemViewType,
 * creates or recovers the matching holder, then fills it from the ParkNoticeData at that position.
 * Taps on either kind of row go to the presenter field through the click listener classes, so
 * presenter must be set before any row is tapped.
 */
package cn.com.zenvinia.mlsz.module.OnlineTicket.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.library.widgets.ListView.LinearLayoutForListView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.OnlineTicket.model.ParkNoticeData;
import cn.com.zenvinia.mlsz.protocol.CloudOnlineTicket$ParkDetailAns;

/**
 * 在线取票的适配器
 */

public final class OnlineTicketAdapter extends BaseListAdapter<ParkNoticeData> {
    /**
     * Every row click is delivered here; the listeners read it at click time, so it may be
     * assigned after binding but must not be null when a row is tapped.
     */
    ItemSelectListener presenter;

    /**
     * Type number for park rows; getViewTypeCount derives its count from this value, so changing
     * it also changes the allowed type range.
     */
    private final int itemType = 2;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    private ImageSize imageOptions;

    private Context context;

    public OnlineTicketAdapter(Context context) {
        super(context);
        imageOptions = new ImageSize();
        this.context = context;
        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the notice block; every later position returns 2, so a list of three
        // items is typed 1, 2, 2.
        return position == 0 ? 1 : itemType;
    }

    @Override
    public int getViewTypeCount() {
        // Types are 1 and 2, and a type must be below the count.
        return itemType + 1;
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1: 乘客须知  2: 园区信息
        int type = getItemViewType(position);
        // Only the holder matching the type gets set and the other stays null, which is why
        // ConstantConditions warnings are suppressed on this method.
        ItemViewHolder parkerHolder = null;
        ParksDetailViewHolder tipHolder = null;
        // A recycled convertView comes from a row of the same view type, so its tag can be cast to
        // that type's holder.
        if (convertView == null) {
            switch (type) {
                case 1:
                    tipHolder = new ParksDetailViewHolder(this);
                    convertView = inflater.inflate(R.layout.layout_ticket_tip, parent, false);
                    tipHolder.titleView = (TextView) convertView.findViewById(R.id.id_layout_ticket_tip_tv_more);
                    tipHolder.ticketListView = (LinearLayoutForListView) convertView.findViewById(R.id.id_layout_ticket_tip_lv);
                    tipHolder.contentLayout = (LinearLayout) convertView.findViewById(R.id.id_layout_ticket_tip_ll);
                    tipHolder.footerLayout = (LinearLayout) convertView.findViewById(R.id.id_layout_ticket_tip_tv_more_ll);
                    convertView.setTag(tipHolder);
                    break;
                case 2:
                    parkerHolder = new ItemViewHolder(this);
                    convertView = inflater.inflate(R.layout.layout_ticket_parker, parent, false);
                    parkerHolder.icon = (ImageView) convertView.findViewById(R.id.id_layout_ticket_parker_url_iv);
                    parkerHolder.titleText = (TextView) convertView.findViewById(R.id.id_layout_ticket_parker_title_tv);
                    parkerHolder.subText = (TextView) convertView.findViewById(R.id.id_layout_ticket_parker_alias_tv);
                    parkerHolder.focusLayout = (FocusPressLayout) convertView.findViewById(R.id.id_layout_ticket_parker_fpl);
                    convertView.setTag(parkerHolder);
                    break;
            }
        }else {
            switch (type) {
                case 1:
                    tipHolder = (ParksDetailViewHolder) convertView.getTag();
                    break;
                case 2:
                    parkerHolder = (ItemViewHolder) convertView.getTag();
                    break;
            }
        }
        ParkNoticeData item = getItem(position);
        switch (type) {
            case 1:
                //乘客须知
                TicketTipAdapter adapter = new TicketTipAdapter(this, context);
                adapter.setItems(item.getNoticeList());
                tipHolder.ticketListView.setAdapter(adapter);
                // The body and the footer both report type 1 to the presenter; only the listener
                // class differs.
                tipHolder.contentLayout.setOnClickListener(new TicketTipClickListener(this));
                tipHolder.footerLayout.setOnClickListener(new TicketTipMoreClickListener(this));
                break;
            case 2:
                //园区信息
                CloudOnlineTicket$ParkDetailAns parkDetailAns = item.getParkDetailAns();
                imageLoader.loadWithOptions(parkerHolder.icon, parkDetailAns.getBackground_image_url(), imageOptions);
                parkerHolder.titleText.setText(parkDetailAns.getPark_name());
                // Bold is set through the Paint on every bind because holders are reused between
                // rows.
                parkerHolder.titleText.getPaint().setFakeBoldText(true);
                parkerHolder.subText.setText(parkDetailAns.getPark_alias());
                // The listener captures this row's park detail, so a recycled view reports the
                // park it was most recently bound to.
                parkerHolder.focusLayout.setOnClickListener(new ParkerClickListener(this, parkDetailAns));
                break;
        }
        return convertView;
    }
}
