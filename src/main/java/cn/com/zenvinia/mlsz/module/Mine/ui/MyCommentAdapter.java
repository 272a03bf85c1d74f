/*
 * Binds the user's comments into list rows: the complaint title, the comment text, the time, the
 * praise count and a praised or not-praised icon. Row taps and delete taps go to a
 * CommentListener.
 */
package cn.com.zenvinia.mlsz.module.Mine.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudMine$CommentInfo;

public final class MyCommentAdapter extends BaseListAdapter<CloudMine$CommentInfo> {
    /**
     * Set by the owner and read only when a row is tapped, through the per-row click listeners.
     */
    CommentListener listener;
    public MyCommentAdapter(Context context) {
        super(context);
    }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder viewHolder;
        // A new row is inflated and its views are looked up once, then stored as the row's tag for
        // reuse.
        if (convertView == null) {
            viewHolder = new CommentViewHolder(this);
            convertView = inflater.inflate(R.layout.item_mycomment, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_comment_titlecontent);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tv_comment_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_comment_time);
            viewHolder.praiseCountView = (TextView) convertView.findViewById(R.id.tv_comment_setok);
            viewHolder.deleteView = convertView.findViewById(R.id.tv_comment_delete_item);
            viewHolder.praiseIcon = (ImageView) convertView.findViewById(R.id.iv_praise);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolder) convertView.getTag();
        }
        CloudMine$CommentInfo data = getItem(position);
        viewHolder.titleView.setText("来自《"+data.getComplaint_content()+"》");
        viewHolder.contentView.setText(data.getContent());
        viewHolder.timeView.setText(data.getCreate_time());
        viewHolder.praiseCountView.setText(data.getPraise_count());
        //设置是否点赞
        if(data != null && data.getIs_praise() == 1){
            // Both branches set the icon, so a recycled row never keeps the previous item's praise
            // state.
            viewHolder.praiseIcon.setImageResource(R.drawable.disclose_revealed_details_praise);
        }else{
            viewHolder.praiseIcon.setImageResource(R.drawable.disclose_revealed_details_not_praise);
        }
        // Listeners are rebuilt on each bind because a recycled row may now show a different
        // comment.
        convertView.setOnClickListener(new CommentItemClickListener(this, data));
        // The delete listener receives the whole row, not just the delete button.
        viewHolder.deleteView.setOnClickListener(new CommentDeleteClickListener(this, convertView, data));
        return convertView;
    }
}
