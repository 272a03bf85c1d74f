/*
 * Binds tip-off items to list rows. Each row shows an optional status title in highlightColor, the
 * content, three counts with suffix strings, and a thumbnail loaded by ImageLoader or a default
 * drawable. Rows keep a TipOffViewHolder in the view tag. Each bind installs a TipOffClickListener
 * that forwards taps to itemListener.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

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
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.protocol.CloudMine$TipOffInfo;

public final class TipOffAdapter extends BaseListAdapter<CloudMine$TipOffInfo> {

    /**
     * May stay null; TipOffClickListener checks for null before calling it.
     */
    TipOffSelectListener itemListener;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Defaults to color C1. An owner may replace it before rows are shown, as
     * FinishedAttentionFragment does.
     */
    int highlightColor;

    private ImageSize imageOptions = new ImageSize();

    public TipOffAdapter(Context context) {
        super(context);

        highlightColor = AppApplication.instance.getResources().getColor(R.color.C1);

        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;

    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TipOffViewHolder holder;

        // Only a new view is inflated and has its children looked up. A recycled view brings its
        // holder in the tag.
        if (view == null) {
            holder = new TipOffViewHolder(this);
            view = inflater.inflate(R.layout.item_mytipoff_finish, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.tv_finish_statue);
            holder.contentView = (TextView) view.findViewById(R.id.tv_finish_content);
            holder.settopView = (TextView) view.findViewById(R.id.tv_finish_settop);
            holder.attentionView = (TextView) view.findViewById(R.id.tv_finish_attention);
            holder.commentView = (TextView) view.findViewById(R.id.tv_finish_comment);
            holder.imageView = (ImageView) view.findViewById(R.id.iv_finish_image);
            view.setTag(holder);
        } else {
            holder = (TipOffViewHolder) view.getTag();
        }

        CloudMine$TipOffInfo feeling = getItem(position);

        String status = feeling.getStatue_desc();
        // An empty or null status hides the title with GONE, so it takes no space. Visibility is
        // set in both branches, because a recycled row may carry either state.
        if (!TextUtils.isEmpty(status)) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(status);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        holder.titleView.setTextColor(highlightColor);
        holder.contentView.setText(feeling.getContent());
        // Each count is placed before a localized suffix. For example, a hot count of 12 shows
        // "12" followed by the settop string.
        holder.settopView.setText(feeling.getHot_count() + AppApplication.instance.getString(
                R.string.mytipoff_settop));
        holder.attentionView.setText(feeling.getAttention_count() + AppApplication.instance
                .getString(R.string.mytipoff_attention));
        holder.commentView.setText(feeling.getComment_count() + AppApplication.instance
                .getString(R.string.mytipoff_comment));

        String imagePath = feeling.getSmall_image();

        // With no image path, the default drawable is set explicitly instead of leaving the
        // recycled row's previous image.
        if (!TextUtils.isEmpty(imagePath)) {
            imageLoader.loadWithOptions(holder.imageView, imagePath, imageOptions);
        } else {
            holder.imageView.setImageResource(R.drawable.icon_default_loading);
        }

        // A new listener is made on every bind, so it holds the item now at this position, not the
        // one the recycled view showed before.
        view.setOnClickListener(new TipOffClickListener(this, feeling));

        return view;
    }

}
