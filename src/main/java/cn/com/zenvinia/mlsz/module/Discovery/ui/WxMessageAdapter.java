/*
 * Binds CloudDiscover$DiscoverWxMessage items to rows that show an icon, a title, a creation time
 * and a divider. Row views are reused through a WxMessageViewHolder stored as the view's tag. Each
 * bind attaches a new WxMessageClickListener holding that row's message, which forwards taps to
 * the package-visible itemClickListener field. That field must be assigned from outside the
 * adapter, and taps do nothing while it is null.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$DiscoverWxMessage;

public final class WxMessageAdapter extends BaseListAdapter<CloudDiscover$DiscoverWxMessage> {

    private ImageLoader imageLoader;
    private ImageSize imageOptions;
    WxMessageItemListener itemClickListener;

    public WxMessageAdapter(Context context) {
        super(context);
        imageLoader = ImageLoader.getInstance();
        imageOptions = new ImageSize();
        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WxMessageViewHolder viewHolder;
        // Only a new row inflates the layout and looks up its views. A recycled row takes its
        // holder from the tag, so the tag must be set here before any reuse.
        if (convertView == null) {
            viewHolder = new WxMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.wx_message_item, parent, false);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_fragment_discover_wx_message_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.id_fragment_discover_wx_message_title);
            viewHolder.itemLayout = convertView.findViewById(R.id.id_fragment_discover_wx_message_item_layout);
            viewHolder.time = (TextView) convertView.findViewById(R.id.id_fragment_discover_wx_message_time);
            viewHolder.divider = convertView.findViewById(R.id.id_fragment_discover_wx_message_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WxMessageViewHolder) convertView.getTag();
        }

        CloudDiscover$DiscoverWxMessage message = getItem(position);
        String icon_url = message.getIcon_url();
        String title = message.getTitle();
        String create_date = message.getCreate_date();

        // Only the last row hides its divider. The else branch restores visibility so that a
        // recycled former last row does not stay without one.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        // Null or empty strings clear the text explicitly, so a recycled row does not keep the
        // previous item's time or title.
        if (!TextUtils.isEmpty(create_date)) {
            viewHolder.time.setText(create_date);
        } else {
            viewHolder.time.setText("");
        }

        if (!TextUtils.isEmpty(title)) {
            viewHolder.title.setText(title);
        } else {
            viewHolder.title.setText("");
        }

        // Without an icon URL the default loading drawable is set directly, which replaces any
        // image left over from a recycled row.
        if (!TextUtils.isEmpty(icon_url)) {
            imageLoader.loadWithOptions(viewHolder.icon, icon_url, imageOptions);
        } else {
            viewHolder.icon.setImageResource(R.drawable.icon_default_loading);
        }

        // A new listener is made on each bind, so a tap always reports the message this row
        // currently shows.
        viewHolder.itemLayout.setOnClickListener(new WxMessageClickListener(this, message));

        return convertView;
    }
}
