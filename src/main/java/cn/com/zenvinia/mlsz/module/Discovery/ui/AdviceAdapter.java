/*
 * Turns each CloudDiscover$AdviceData into one list row. getView reuses a recycled row's
 * ViewHolder from its tag, or inflates advice_lv_item and caches its views. It then fills the
 * avatar and nickname from the user info, the time, the content, the first image and the reply,
 * hiding the image and reply views when there is nothing to show. The two ImageSize objects are
 * built once per adapter and passed to every image load.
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
import cn.com.zenvinia.library.view.RoundImageView;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudDisclose$LoginUserInfo;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceData;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$AdviceReply;

/**
 * Binds advice rows: author, time, content, the first picture and the reply; a row opens its
 * advice in AdviceDetailActivity.
 */
public final class AdviceAdapter extends BaseListAdapter<CloudDiscover$AdviceData> {
    /**
     * One loader shared by all rows; every avatar and picture load in getView goes through it.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageSize headOptions = new ImageSize();
    private ImageSize imageOptions = new ImageSize();

    public AdviceAdapter(Context context) {
        super(context);
        // Both fields of each ImageSize get the same drawable id: the default head for avatars and
        // the loading image for pictures.
        headOptions.width = R.drawable.icon_default_head;
        headOptions.height = R.drawable.icon_default_head;
        imageOptions.width = R.drawable.icon_default_loading;
        imageOptions.height = R.drawable.icon_default_loading;
    }

    /**
     * Caches a row's six views so a recycled row skips findViewById; it is kept as the row view's
     * tag.
     */
    static final class ViewHolder {
        RoundImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        ImageView imageView;
        TextView replyView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row, so the layout is inflated and its views looked up
        // once; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.advice_lv_item, parent, false);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.img_photo);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_author_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_author_content);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_advice_image);
            holder.replyView = (TextView) convertView.findViewById(R.id.tv_youyou_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CloudDiscover$AdviceData advice = getItem(position);
        CloudDisclose$LoginUserInfo userInfo = advice.getUser_info();
        // Without user info, the avatar falls back to the default head and the name is cleared, so
        // a recycled row shows no earlier author.
        if (userInfo != null) {
            imageLoader.loadWithOptions(holder.avatarView, userInfo.getFace_image(), headOptions);
            holder.nameView.setText(userInfo.getNickname());
        } else {
            holder.avatarView.setImageResource(R.drawable.icon_default_head);
            holder.nameView.setText("");
        }
        holder.timeView.setText(advice.getCreate_time());
        holder.contentView.setText(advice.getContent());
        // Visibility is set on every path because rows are recycled.
        if (advice.getImage_list() == null || advice.getImage_list().isEmpty()) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // Only the first image is shown; with three paths, only element 0 is loaded.
            imageLoader.loadWithOptions(holder.imageView, advice.getImage_list().get(0).getPath(), imageOptions);
        }
        CloudDiscover$AdviceReply reply = advice.getReply();
        // A missing reply or empty reply content hides the reply line; otherwise the text gets the
        // 优优回复 label in front.
        if (reply == null || TextUtils.isEmpty(reply.getContent())) {
            holder.replyView.setVisibility(View.GONE);
        } else {
            holder.replyView.setVisibility(View.VISIBLE);
            holder.replyView.setText("优优回复：" + reply.getContent());
        }
        // A new listener on each bind carries this advice's id, so a recycled row opens the advice
        // it now shows.
        convertView.setOnClickListener(new PublicityRowClickListener(AdviceDetailActivity.class, advice.getId()));
        return convertView;
    }
}
