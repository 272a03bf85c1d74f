/*
 * Binds rows of the latest complaint list. Each row shows the type name as its title, the content,
 * the time, the area name, a badge for status "9" or "10", and an icon loaded by URL or a
 * placeholder. Row views are found once and cached in a NewViewHolder kept as the view's tag. Each
 * bind attaches a new NewItemClickListener to the row layout, which passes the row's item to
 * itemClickListener when one is set.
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

public final class NewAdapter extends BaseListAdapter<CloudDisclose$ExplodeInfo> {

    /**
     * Assigned by DiscloseFragment right after it creates the adapter. While it is null, taps are
     * ignored.
     */
    NewItemCallback itemClickListener;
    private ImageSize displayOptions = new ImageSize();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public NewAdapter(Context context) {
        super(context);
        displayOptions.width = R.drawable.icon_default_loading;
        displayOptions.height = R.drawable.icon_default_loading;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewViewHolder holder;
        if (convertView == null) {
            holder = new NewViewHolder(this);
            // Inflated against parent without attaching, so layout params come from the parent
            // while the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.new_lv_item, parent, false);
            holder.area = (TextView) convertView.findViewById(R.id.tv_new_area);
            holder.solvedImage = (ImageView) convertView.findViewById(R.id.iv_new_soveled_image);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_new_image);
            holder.content = (TextView) convertView.findViewById(R.id.tv_new_item_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_new_item_time);
            holder.title = (TextView) convertView.findViewById(R.id.tv_new_item_title);
            holder.layout = convertView.findViewById(R.id.ll_new_item);
            convertView.setTag(holder);
        } else {
            holder = (NewViewHolder) convertView.getTag();
        }
        CloudDisclose$ExplodeInfo info = getItem(position);

        //图片
        if(info.getStatue().equals("9")||info.getStatue().equals("10")){
            holder.solvedImage.setVisibility(View.VISIBLE);
        }else{
            holder.solvedImage.setVisibility(View.INVISIBLE);
        }
        holder.title.setText(info.getType_name());
        holder.content.setText(info.getContent());
        holder.time.setText(info.getTime());
        holder.area.setText(info.getArea_name());
        String iconUrl = info.getIconUrl();
        // With no URL, the placeholder is set directly, which also clears an image left on a
        // recycled row.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageLoader.loadWithOptions(holder.image, iconUrl, displayOptions);
        } else {
            holder.image.setImageResource(R.drawable.icon_default_loading);
        }

        // A new listener per bind ties the click to the item this row shows now.
        holder.layout.setOnClickListener(new NewItemClickListener(this, info));
        return convertView;
    }
}
