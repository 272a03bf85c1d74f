/*
 * Binds CloudDisclose$ExplodeInfo rows into hot_gv_item grid cells, recycling each cell through a
 * ViewHolder kept as the view's tag. Each bind writes the type name, content and hot count, loads
 * the icon from its url through the shared ImageLoader or falls back to the default loading
 * drawable, and attaches a new HotItemClickListener that forwards the row's item to
 * itemClickListener.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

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
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$ExplodeInfo;

/**
 * Grid adapter for CloudDisclose$ExplodeInfo rows; taps are passed to itemClickListener, if one is set.
 */
public final class HotItemAdapter extends BaseListAdapter<CloudDisclose$ExplodeInfo> {

    private ImageSize imageOptions;
    private ImageLoader imageLoader;
    /**
     * Read at tap time by HotItemClickListener; while null, row taps are ignored.
     */
    OnExplodeItemClickListener itemClickListener;

    public HotItemAdapter(Context context) {
        super(context);
        imageOptions = new ImageSize();
        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled cell the layout is inflated and its child views are looked up once and
        // cached on the holder; a recycled cell reuses the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hot_gv_item, parent, false);
            holder = new ViewHolder(HotItemAdapter.this);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_down_image);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_item_content);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_item_count);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_item_title);
            holder.rootView = convertView.findViewById(R.id.id_hot_gv_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CloudDisclose$ExplodeInfo explodeInfo = getItem(position);
        holder.titleText.setText(explodeInfo.getType_name());
        holder.contentText.setText(explodeInfo.getContent());
        holder.countText.setText(explodeInfo.getHot_count());
        String url = explodeInfo.getIconUrl();
        // An empty url still resets the icon, otherwise a recycled cell would keep the image of
        // the row it showed before.
        if (!TextUtils.isEmpty(url)) {
            imageLoader.loadWithOptions(holder.icon, url, imageOptions);
        } else {
            holder.icon.setImageResource(R.drawable.icon_default_loading);
        }
        // A new listener is made on every bind so a recycled cell reports the item it shows now,
        // not the one it first held.
        holder.rootView.setOnClickListener(new HotItemClickListener(this, explodeInfo));
        return convertView;
    }
}
