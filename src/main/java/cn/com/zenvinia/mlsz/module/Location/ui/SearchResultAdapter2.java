/*
 * List adapter that draws cloud search results. Each row shows the result's first image or a
 * default icon, a marker when that image's element type is "2", a title built from the content
 * with its marked keyword highlighted, and the type name and time. Row views are recycled through
 * ResultViewHolder tags, and every bind attaches a fresh listener that hands the row's result to
 * the public callback.
 */
package cn.com.zenvinia.mlsz.module.Location.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$ImageList;
import cn.com.zenvinia.mlsz.protocol.CloudSearch$SearchResultData;

import java.util.List;

public final class SearchResultAdapter2 extends BaseListAdapter<CloudSearch$SearchResultData> {
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageSize imageSize = new ImageSize();

    private int highlightColor = AppApplication.instance.getResources().getColor(R.color.C1);
    public ResultClickCallback callback;

    public SearchResultAdapter2(Context context) {
        super(context);
        imageSize.height = R.drawable.icon_default_loading;
        imageSize.width = R.drawable.icon_default_loading;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_result, parent, false);
            viewHolder = new ResultViewHolder(this);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.id_activity_search_result_item_icon);
            viewHolder.solvedImage = convertView.findViewById(R.id.id_activity_search_result_item_solved_image);
            viewHolder.title = (TextView) convertView.findViewById(R.id.id_activity_search_result_item_title);
            viewHolder.info = (TextView) convertView.findViewById(R.id.id_activity_search_result_item_info);
            viewHolder.time = (TextView) convertView.findViewById(R.id.id_activity_search_result_item_time);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ResultViewHolder) convertView.getTag();
        }

        CloudSearch$SearchResultData item = getItem(position);

        List<CloudSearch$ImageList> urls = item.getImage_list();
        // Only the first image is used; without images the default icon is set explicitly so a
        // recycled row does not keep an earlier picture.
        if (urls != null && urls.size() > 0) {
            CloudSearch$ImageList url = urls.get(0);
            imageLoader.loadWithOptions(viewHolder.icon, url.getPath(), imageSize);
            // Visibility is set in both branches because a recycled row may still show the marker
            // from an earlier item.
            if ("2".equals(url.getElement_type())) {
                viewHolder.solvedImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.solvedImage.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.icon.setImageResource(R.drawable.icon_default_loading);
            viewHolder.solvedImage.setVisibility(View.INVISIBLE);
        }
        // This stays empty, leaving the title blank, when the content is empty or lacks either
        // marker.
        SpannableStringBuilder message = new SpannableStringBuilder();

        // the keyword to highlight is wrapped in "<{" and "}>" within the content
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            int start = content.indexOf("<{");
            int end = content.indexOf("}>");
            // indexOf gives -1 when the opening marker is missing, so start becomes 1 and the
            // check below fails; otherwise start points just past the marker.
            start = start + 2;
            if (start > 1 && end >= 0) {
                // Example: "ab<{cd}>ef" gives start 4, end 6 and keyword "cd", and the displayed
                // text is "abcdef" with "cd" highlighted.
                String keyword = content.substring(start, end);
                message = MessageUtil.highlight(content.replace("<{", "").replace("}>", ""), keyword, highlightColor);
            }
        }

        viewHolder.title.setText(message);
        viewHolder.info.setText(item.getType_name());
        viewHolder.time.setText(item.getTime());

        convertView.setOnClickListener(new ResultClickListener2(this, item));
        return convertView;
    }
}
