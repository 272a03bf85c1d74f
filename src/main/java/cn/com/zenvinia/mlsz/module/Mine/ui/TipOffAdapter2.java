/*
 * Binds tip-off items into list rows. Each row shows a status label, the content, counts for hot,
 * attention and comments, a thumbnail and an appraisal area. The appraisal area shows only for
 * status "9" or "10". Within it, is_appraise decides between an appraise button and an
 * already-appraised label. Row taps and appraise taps go through per-row click listeners to the
 * adapter's TipOffActionListener.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.widgets.FocusPressLayout;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

public final class TipOffAdapter2 extends BaseListAdapter<CloudMine$TipOffInfo> {
    /**
     * Target of row taps and appraise taps; while it is null those taps are ignored.
     */
    TipOffActionListener listener;
    /**
     * The label color is read from the application's resources once, when the adapter is created.
     */
    int textColor = AppApplication.instance.getResources().getColor(R.color.C1);
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Options passed to the image loader for every thumbnail, filled in by the constructor.
     */
    private ImageSize glideOptions;
    public TipOffAdapter2(Context context) {
        super(context);
        glideOptions = new ImageSize();
        glideOptions.width = R.drawable.icon_default_loading;
        glideOptions.height = R.drawable.icon_default_loading;
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        TipOffViewHolder2 viewHolder;
        // Views are looked up once per inflated row and cached as its tag in a TipOffViewHolder2.
        if (convertView == null) {
            viewHolder = new TipOffViewHolder2(this);
            convertView = inflater.inflate(R.layout.item_mytipoff_finish, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_finish_statue);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_finish_content);
            viewHolder.settopView = (TextView) convertView.findViewById(R.id.tv_finish_settop);
            viewHolder.attentionView = (TextView) convertView.findViewById(R.id.tv_finish_attention);
            viewHolder.commentView = (TextView) convertView.findViewById(R.id.tv_finish_comment);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.iv_finish_image);
            viewHolder.appraiseView = (TextView) convertView.findViewById(R.id.tv_finish_appraise);
            viewHolder.haveAppraiseView = (TextView) convertView.findViewById(R.id.tv_finish_have_appraise);
            viewHolder.focusLayout = (FocusPressLayout) convertView.findViewById(R.id.tv_finish_focus);
            viewHolder.appraiseLayout = (LinearLayout) convertView.findViewById(R.id.ll_finish_appraise);
            viewHolder.appraiseIcon = (ImageView) convertView.findViewById(R.id.iv_appraise);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TipOffViewHolder2) convertView.getTag();
        }
        CloudMine$TipOffInfo data = getItem(position);
        String statue_desc = data.getStatue_desc();
        // The status label is hidden when the item has no description, and shown again when a
        // recycled row gets one.
        if (!TextUtils.isEmpty(statue_desc)) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(statue_desc);
        } else {
            viewHolder.titleView.setVisibility(View.GONE);
        }
        //判断是否显示评价
        if(data.getStatue().equals("9") || data.getStatue().equals("10")){
            // Each branch sets the visibility of every view it controls, so a recycled row never
            // keeps the previous item's appraisal state.
            viewHolder.appraiseLayout.setVisibility(View.VISIBLE);
            //用户是否已经评价  0 未评价
            if(data.getIs_appraise() == 0){
                // Not yet appraised: the press layout and the icon show, and the button text is
                // set.
                viewHolder.haveAppraiseView.setVisibility(View.GONE);
                viewHolder.focusLayout.setVisibility(View.VISIBLE);
                viewHolder.appraiseIcon.setVisibility(View.VISIBLE);
                viewHolder.appraiseView.setText(R.string.immediately_topic);
            }else{
                // Already appraised: of these views only the already-appraised label stays
                // visible.
                viewHolder.appraiseIcon.setVisibility(View.GONE);
                viewHolder.focusLayout.setVisibility(View.GONE);
                viewHolder.haveAppraiseView.setVisibility(View.VISIBLE);
            }
        }else{
            viewHolder.appraiseLayout.setVisibility(View.GONE);
        }
        
        viewHolder.titleView.setTextColor(textColor);
        viewHolder.contentView.setText(data.getContent());
        // Each count is joined with a localized suffix; for example, a hot count of 3 shows as 3
        // followed by the mytipoff_settop string.
        viewHolder.settopView.setText(data.getHot_count() + AppApplication.instance.getString(R.string.mytipoff_settop));
        viewHolder.attentionView.setText(data.getAttention_count() + AppApplication.instance.getString(R.string.mytipoff_attention));
        viewHolder.commentView.setText(data.getComment_count() + AppApplication.instance.getString(R.string.mytipoff_comment));
        String path = data.getSmall_image();
        // An empty path sets the default image, so a recycled row does not keep the previous
        // item's thumbnail.
        if (!TextUtils.isEmpty(path)) {
            imageLoader.loadWithOptions(viewHolder.imageView, path, glideOptions);
        } else {
            viewHolder.imageView.setImageResource(R.drawable.icon_default_loading);
        }
        // Listeners are rebuilt on each bind because a recycled row may now show a different item.
        convertView.setOnClickListener(new TipOffItemClickListener(this, data));
        // Only the press layout takes appraise taps, and it is hidden once the item has been
        // appraised.
        viewHolder.focusLayout.setOnClickListener(new TipOffAppraiseClickListener(this, convertView, data));
        return convertView;
    }
}
