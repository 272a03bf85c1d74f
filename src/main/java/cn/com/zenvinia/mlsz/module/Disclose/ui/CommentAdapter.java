/*
 * Binds comment rows for a list. Each row shows a comment's text, time and like count, an optional
 * reply line, the like state, and the commenter's nickname, level and avatar. getView reuses row
 * views through a CommentViewHolder stored as the row's tag, then fills the views from the
 * CloudDisclose$CommentListInfo at that position. Each bind attaches a new
 * CommentActionClickListener to the like icon, carrying this adapter, the item, and the row's
 * count and icon views.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$CommentListInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;

public final class CommentAdapter extends BaseListAdapter<CloudDisclose$CommentListInfo> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Package-private, so code in this package can assign it directly.
     */
    CommentActionListener itemClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.item_commentlist, null);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.img_photo);
            holder.likeIconView = (ImageView) convertView.findViewById(R.id.img_doVote);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_commentlist_content);//评论内容
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_nickname);//用户名
            holder.replyCountView = (TextView) convertView.findViewById(R.id.tv_level_name);//评论者级别
            holder.likeCountView = (TextView) convertView.findViewById(R.id.tv_praise_count);//评论点赞数
            holder.praiseView = (TextView) convertView.findViewById(R.id.yy_answer);//回复内容
            // The holder is kept as the tag so a recycled convertView skips the findViewById
            // lookups and takes the else branch.
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        CloudDisclose$CommentListInfo info = getItem(position);
        if (info != null) {
            //评论内容
            holder.nameView.setText(info.getContent());
            holder.timeView.setText(info.getCreate_time());
            //点赞数量
            holder.likeCountView.setText(info.getPraise_count());
            //是否有回复
            if(info.getIs_reply()==1) {
                holder.praiseView.setVisibility(View.VISIBLE);
                holder.praiseView.setText("优优回复："+info.getReply_content());
            }else{
                holder.praiseView.setVisibility(View.GONE);
            }
            // An is_praise of 1 shows the liked drawable and disables the icon, so that row can't
            // be liked again. Otherwise the not-liked drawable is set and the icon is re-enabled,
            // which a recycled row needs after it showed a liked item.
            if (info.getIs_praise() == 1) {
                holder.likeIconView.setBackgroundResource(R.drawable.disclose_revealed_details_praise);
                holder.likeIconView.setEnabled(false);
            }else{
                holder.likeIconView.setBackgroundResource(R.drawable.disclose_revealed_details_not_praise);
                holder.likeIconView.setEnabled(true);
            }
            //评论者信息
            CloudDisclose$LoginUserInfo loginUserif = info.getUser_info();
            // With no user info, the nickname, level and avatar are all cleared, so a recycled row
            // does not show the previous commenter.
            if(null!=loginUserif){
                // A null or empty nickname becomes an empty string rather than leaving the
                // recycled text.
                if(!TextUtils.isEmpty(loginUserif.getNickname())){
                    holder.contentView.setText(loginUserif.getNickname());
                }else{
                    holder.contentView.setText("");
                }
                holder.replyCountView.setText(loginUserif.getLevel_name());
                String avatar = loginUserif.getFace_image();
                // The URL is trimmed before loading. An empty or null URL clears the image and
                // shows the default head as the background instead.
                if (!TextUtils.isEmpty(avatar)) {
                    imageLoader.load(holder.avatarView, avatar.trim());
                }else{
                    holder.avatarView.setImageDrawable(null);
                    holder.avatarView.setBackgroundResource(R.drawable.icon_default_head);
                }
            }else{
                holder.contentView.setText("");
                holder.replyCountView.setText("");
                holder.avatarView.setImageDrawable(null);
                holder.avatarView.setBackgroundResource(R.drawable.icon_default_head);
            }
        }
        TextView likeCountView =holder.likeCountView;
        ImageView likeIconView =holder.likeIconView;
        // A fresh listener is made on every bind, so a click acts on the item now shown in this
        // recycled row, not on the one it showed before.
        holder.likeIconView.setOnClickListener(new CommentActionClickListener(this, info,likeCountView,likeIconView));
        return convertView;
    }
}
