/*
 * Binds nearby complaint rows. Each row shows the type name as its title, the content, the
 * distance in metres, the area name, a badge for status "9" or "10", and an icon loaded by URL or
 * a placeholder. Row views are found once and cached in a NearbyViewHolder kept as the view's tag.
 * Each bind attaches a new NearbyItemClickListener to the row layout, which forwards the row's
 * item to itemClickListener if one is set at click time.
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

public final class NearbyAdapter extends BaseListAdapter<CloudDisclose$ExplodeInfo> {

    /**
     * Package-private so the owning screen can assign it. While it is null, taps do nothing.
     */
    NearbyItemCallback itemClickListener;
    private ImageSize displayOptions = new ImageSize();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public NearbyAdapter(Context context) {
        super(context);
        displayOptions.width = R.drawable.icon_default_loading;
        displayOptions.height = R.drawable.icon_default_loading;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyViewHolder holder;
        if (convertView == null) {
            holder = new NearbyViewHolder(this);
            // Inflated against parent without attaching, so layout params come from the parent
            // while the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.nearby_lv_item, parent, false);
            holder.area = (TextView) convertView.findViewById(R.id.tv_nearby_area);
            holder.solvedImage = (ImageView) convertView.findViewById(R.id.iv_nearby_soveled_image);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_nearby_image);
            holder.content = (TextView) convertView.findViewById(R.id.tv_nearby_item_content);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_nearby_item_distance);
            holder.title = (TextView) convertView.findViewById(R.id.tv_nearby_item_title);
            holder.layout = convertView.findViewById(R.id.id_nearBy_lv_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (NearbyViewHolder) convertView.getTag();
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
        // The distance is shown as is with "米" appended; for example, 350 becomes "350米".
        holder.distance.setText(info.getDistance()+"米");
        holder.area.setText(info.getArea_name());

        String iconUrl = info.getIconUrl();
        // A null or empty URL sets the placeholder directly instead of calling the loader. This
        // also replaces any image left on a recycled row.
        if (!TextUtils.isEmpty(iconUrl)) {
            imageLoader.loadWithOptions(holder.image, iconUrl, displayOptions);
        } else {
            holder.image.setImageResource(R.drawable.icon_default_loading);
        }

        holder.layout.setOnClickListener(new NearbyItemClickListener(this, info));
        return convertView;
    }
}
