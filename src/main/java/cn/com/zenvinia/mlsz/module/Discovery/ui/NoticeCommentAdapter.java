/*
 * Binds notice comment records to rows of the announce_comments_lv_item layout for a ListView. A
 * row is inflated only when getView receives no view to reuse, and its child views are kept in a
 * NoticeCommentViewHolder set as the row's tag. Each call then fills the row from the item at the
 * given position, loading the avatar through the shared ImageLoader with options created in the
 * constructor.
 */
package cn.com.zenvinia.mlsz.module.Discovery.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$NoticeCommentData;
import cn.jiajixin.nuwa.Hack;

public final class NoticeCommentAdapter extends BaseListAdapter<CloudDiscover$NoticeCommentData> {
    private ImageLoader imageLoader;
    private ImageSize imageOptions;

    public NoticeCommentAdapter(Context context) {
        super(context);
        // The loader and image options are created once here and reused for every row.
        this.imageLoader = ImageLoader.getInstance();
        this.imageOptions = new ImageSize();
        this.imageOptions.width = R.drawable.icon_default_head;
        this.imageOptions.height = R.drawable.icon_default_head;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NoticeCommentViewHolder holder;
        // With no view to recycle, the row is inflated and its child views are found once; the
        // holder saved as tag lets later calls skip findViewById.
        if (convertView == null) {
            holder = new NoticeCommentViewHolder(this);
            convertView = this.inflater.inflate(R.layout.announce_comments_lv_item, parent, false);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.img_photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_author_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.levelView = (TextView) convertView.findViewById(R.id.tv_level_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_author_content);
            holder.replyView = (TextView) convertView.findViewById(R.id.tv_youyou_content);
            convertView.setTag(holder);
        } else {
            holder = (NoticeCommentViewHolder) convertView.getTag();
        }

        CloudDiscover$NoticeCommentData item = this.getItem(position);
        CloudDisclose$LoginUserInfo userInfo = item.getUser_info();
        // Avatar, name and level come from the user info; without it they are reset because rows are recycled.
        if (userInfo != null) {
            this.imageLoader.loadWithOptions(holder.avatarView, userInfo.getFace_image(), this.imageOptions);
            holder.nameView.setText(userInfo.getNickname());
            holder.levelView.setText(userInfo.getLevel_name());
        } else {
            holder.avatarView.setImageResource(R.drawable.icon_default_head);
            holder.nameView.setText("");
            holder.levelView.setText("");
        }

        // These two fields are written on every call, so a reused row never keeps text from the
        // item it showed before.
        holder.timeView.setText(item.getCreate_time());
        holder.contentView.setText(item.getContent());
        // A null or empty reply hides the reply line; 8 equals View.GONE, so the hidden line takes
        // no space in the row.
        if (TextUtils.isEmpty(item.getReply())) {
            holder.replyView.setVisibility(8);
        } else {
            // A reused row may still be hidden from an item without a reply, so it is made visible
            // again before the text is set.
            holder.replyView.setVisibility(View.VISIBLE);
            holder.replyView.setText("优优回复：" + item.getReply());
        }

        return convertView;
    }
}
