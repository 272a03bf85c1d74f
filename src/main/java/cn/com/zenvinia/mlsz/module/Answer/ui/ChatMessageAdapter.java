/*
 * Adapts a list of chat message beans to list rows of eight layouts, using each item's direction
 * as its view type. getView either inflates a layout and stores a holder in the view's tag, or
 * recovers that holder from a recycled view. It then binds the item's fields and attaches a click
 * listener for that item, which reports an action code through the shared listener field. Outgoing
 * rows show the logged-in user's avatar from LoginDataManager, loaded through the shared
 * ImageLoader. Address and distance labels come from application resources.
 */
package cn.com.zenvinia.mlsz.module.Answer.ui;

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
import cn.com.zenvinia.mlsz.app.AppApplication;
import cn.com.zenvinia.mlsz.module.Answer.model.ChatMessageBean;
import cn.com.zenvinia.mlsz.userData.LoginDataManager;

public final class ChatMessageAdapter extends BaseListAdapter<ChatMessageBean> {
    
    /**
     * Must stay above the largest direction any item returns, since ListView keeps one
     * recycled-view pool per type and expects types from 0 to count minus 1.
     */
    private final int viewTypeCount = 8;
    
    private ImageLoader imageLoader = ImageLoader.getInstance();
    
    private LoginDataManager loginDataManager = LoginDataManager.getInstance();
    
    /**
     * Package-visible so the click listeners can reach it; it must be set before any row is
     * tapped, because every listener calls it directly.
     */
    ItemActionListener listener;
    
    /**
     * Options handed to the image loader when the avatar of an outgoing row is loaded.
     */
    private ImageSize imageOptions;
    
    /**
     * Builds the avatar load options once, so every bind reuses the same object.
     */
    public ChatMessageAdapter(Context adapterContext) {
        super(adapterContext);
        
        imageOptions = new ImageSize();
        imageOptions.width = R.drawable.icon_head_default_white;
        imageOptions.height = R.drawable.icon_head_default_white;
    }
    
    // the item's direction doubles as its view type
    @Override
    public int getItemViewType(int position) {
        ChatMessageBean item = getItem(position);
        return item.getDirection();
    }
    
    /**
     * Fixed at eight, one for each layout getView can inflate.
     */
    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }
    
    /**
     * Works in two steps keyed by the same view type: obtain a holder, then bind. ListView only
     * hands back a convertView from the same type's pool, so the tag cast on reuse matches the
     * holder stored at inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessageBean item = getItem(position);
        int itemViewType = getItemViewType(position);
        // Only the holder for the current type becomes non-null; the others stay null for this
        // call.
        MessageViewHolder messageHolder = null;
        IntroViewHolder introHolder = null;
        MapViewHolder mapHolder = null;
        ImageViewHolder imageHolder = null;
        AudioViewHolder audioHolder = null;
        BuslineViewHolder buslineHolder = null;
        RichTextViewHolder richTextViewHolder = null;
        // No view to reuse: each case inflates its layout, looks up its child views once, and
        // saves them in the tag so later binds skip findViewById.
        if (convertView == null) {
            switch (itemViewType) {
            case ChatMessageBean.MESSAGE_FROM: // incoming message
                messageHolder = new MessageViewHolder();
                convertView = inflater.inflate(R.layout.chatting_item_from, null);
                messageHolder.contentView = (TextView)convertView.findViewById(R.id.chatting_content_itv);
                convertView.setTag(messageHolder);
                break;
            case ChatMessageBean.MESSAGE_TO: // outgoing message with the user's avatar
                messageHolder = new MessageViewHolder();
                convertView = inflater.inflate(R.layout.chatting_item_to, null);
                messageHolder.avatarView = (RoundImageView)convertView.findViewById(R.id.iv_personal);
                messageHolder.contentView = (TextView)convertView.findViewById(R.id.chatting_content_itv);
                convertView.setTag(messageHolder);
                break;
            case ChatMessageBean.MESSAGE_TIP: // intro entry
                introHolder = new IntroViewHolder();
                convertView = inflater.inflate(R.layout.answer_intro_item, null);
                introHolder.titleView = (TextView)convertView.findViewById(R.id.tv_answer_title);
                introHolder.contentView = (TextView)convertView.findViewById(R.id.tv_answer_content);
                introHolder.dividerView = convertView.findViewById(R.id.tip_divider);
                convertView.setTag(introHolder);
                break;
            case ChatMessageBean.MESSAGE_MAP: // map result
                mapHolder = new MapViewHolder();
                convertView = inflater.inflate(R.layout.answer_map_item, null);
                mapHolder.titleView = (TextView)convertView.findViewById(R.id.id_item_search_address_result_name);
                mapHolder.addressView = (TextView)convertView.findViewById(R.id.id_item_search_address_result_address);
                mapHolder.distanceView = (TextView)convertView.findViewById(R.id.tv_distance);
                mapHolder.dividerView = convertView.findViewById(R.id.map_divider);
                // Map rows get their background only here, once, because no bind step changes it.
                convertView.setBackgroundResource(R.drawable.app_list_corner_round_center);
                convertView.setTag(mapHolder);
                break;
            case ChatMessageBean.MESSAGE_IMAGE: // image
                imageHolder = new ImageViewHolder();
                convertView = inflater.inflate(R.layout.answer_image_item, null);
                imageHolder.tipView = (TextView)convertView.findViewById(R.id.tv_image_tip);
                imageHolder.imageView = (ImageView)convertView.findViewById(R.id.iv_image);
                convertView.setTag(imageHolder);
                break;
            case ChatMessageBean.MESSAGE_TO_AUDIO: // audio
                audioHolder = new AudioViewHolder();
                convertView = inflater.inflate(R.layout.chatting_item_audio_to, null);
                audioHolder.secondsView = (TextView)convertView.findViewById(R.id.tv_seconds);
                convertView.setTag(audioHolder);
                break;
            case ChatMessageBean.MESSAGE_BUSLINE: // bus line
                buslineHolder = new BuslineViewHolder();
                convertView = inflater.inflate(R.layout.chatting_item_busline, null);
                buslineHolder.buslineView = (TextView)convertView.findViewById(R.id.tv_busline);
                convertView.setTag(buslineHolder);
                break;
            case ChatMessageBean.MESSAGE_RIGHTTEXT: // rich text
                richTextViewHolder = new RichTextViewHolder();
                convertView = inflater.inflate(R.layout.chatting_item_richtext, null);
                richTextViewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_title);
                richTextViewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
                richTextViewHolder.tipView = (TextView)convertView.findViewById(R.id.tv_tip);
                richTextViewHolder.descriptionView = (TextView)convertView.findViewById(R.id.tv_description);
                richTextViewHolder.imageView = (ImageView)convertView.findViewById(R.id.img_content);
                convertView.setTag(richTextViewHolder);
                break;
            // An unmatched type sets no holder, so the bind switch below also does nothing for it.
            default:
                break;
            }
        }
        else {
            switch (itemViewType) {
            case ChatMessageBean.MESSAGE_FROM:
                messageHolder = (MessageViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_TO:
                messageHolder = (MessageViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_TIP:
                introHolder = (IntroViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_MAP:
                mapHolder = (MapViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_IMAGE:
                imageHolder = (ImageViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_TO_AUDIO:
                audioHolder = (AudioViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_BUSLINE:
                buslineHolder = (BuslineViewHolder)convertView.getTag();
                break;
            case ChatMessageBean.MESSAGE_RIGHTTEXT:
                richTextViewHolder = (RichTextViewHolder)convertView.getTag();
                break;
            default:
                break;
            }
        }
        
        // Binding runs on every call, for fresh and recycled views alike, so each branch must
        // overwrite what the previous item set; a null item leaves the row showing what it last
        // held.
        switch (itemViewType) {
        case ChatMessageBean.MESSAGE_FROM:
            if (item != null) {
                // Incoming rows only set text, since their layout has no avatar view.
                messageHolder.contentView.setText(item.getContent());
            }
            break;
        case ChatMessageBean.MESSAGE_TO:
            if (item != null) {
                messageHolder.contentView.setText(item.getContent());
                // Loads the logged-in user's face image when one is stored, otherwise sets the
                // default head drawable; the else branch also clears an avatar that a recycled row
                // still shows.
                if (!TextUtils.isEmpty(loginDataManager.getFaceImage())) {
                    imageLoader.loadWithOptions(messageHolder.avatarView, loginDataManager.getFaceImage(),
                        imageOptions);
                }
                else {
                    messageHolder.avatarView.setImageResource(R.drawable.icon_head_default_white);
                }
            }
            break;
        case ChatMessageBean.MESSAGE_TIP:
            // Position-based styling runs on every bind. Position 1 gets the top-rounded
            // background, position 3 the bottom one with its divider hidden, and others the plain
            // pressable background.
            introHolder.dividerView.setVisibility(View.VISIBLE);
            if (position == 1) {
                convertView.setBackgroundResource(R.drawable.selector_app_list_top);
            }
            else if (position == 3) {
                introHolder.dividerView.setVisibility(View.GONE);
                convertView.setBackgroundResource(R.drawable.selector_app_list_bottom);
            }
            else {
                convertView.setBackgroundResource(R.drawable.selector_chat_normal_press_bg);
            }
            if (item != null) {
                introHolder.titleView.setText(item.getTitle());
                introHolder.contentView.setText(item.getContent());
                // A new listener per bind ties the click to this item, not to whatever the
                // recycled row showed before.
                convertView.setOnClickListener(new IntroClickListener(this, item));
            }
            break;
        case ChatMessageBean.MESSAGE_MAP:
            if (item != null) {
                mapHolder.titleView.setText(item.getName());
                // Puts the address label before the address and the meter label after the
                // distance, so a distance of 250 shows as 250 followed by that label.
                mapHolder.addressView.setText(getResourceString(R.string.address) + item.getAddress());
                mapHolder.distanceView.setText(item.getDistance() + getResourceString(R.string.meter));
                // Tapping a map row reports action code 3 with this item.
                convertView.setOnClickListener(new MapClickListener(this, item));
            }
            break;
        case ChatMessageBean.MESSAGE_IMAGE:
            if (item != null) {
                // Image rows bind only the tip text, taken from the photo description.
                imageHolder.tipView.setText(item.getPhoto_desc());
            }
            break;
        case ChatMessageBean.MESSAGE_TO_AUDIO:
            if (item != null) {
                // Appends a double quote to the seconds, so 12 seconds shows as 12".
                audioHolder.secondsView.setText(item.getSeconds() + "\"");
                convertView.setOnClickListener(new AudioClickListener(this, item));
            }
            break;
        case ChatMessageBean.MESSAGE_BUSLINE:
            if (item != null) {
                // Joins the start and route text with no separator between them.
                buslineHolder.buslineView.setText(item.getBusline_start() + item.getBusline_content());
                convertView.setOnClickListener(new BuslineClickListener(this, item));
            }
            break;
        case ChatMessageBean.MESSAGE_RIGHTTEXT:
            if (item != null) {
                richTextViewHolder.titleView.setText(item.getRichText_title());
                richTextViewHolder.timeView.setText(item.getRichText_time());
                richTextViewHolder.tipView.setText(item.getRichText_tip());
                richTextViewHolder.descriptionView.setText(item.getRichText_description());
                String richimageCachePath = item.getRichText_url();
                // A null or whitespace-only URL shows the loading drawable instead, which also
                // replaces an image left by a recycled row.
                if (richimageCachePath != null && (!richimageCachePath.trim().equals(""))) {
                    imageLoader.load(richTextViewHolder.imageView, richimageCachePath);
                }
                else {
                    richTextViewHolder.imageView.setImageResource(R.drawable.icon_default_loading);
                }
                // Tapping a rich text row reports action code 7 with this item.
                convertView.setOnClickListener(new RichTextClickListener(this, item));
            }
            break;
        default:
            break;
        }
        
        return convertView;
    }
    
    /**
     * Resolves a string resource through the application singleton's resources, not through the
     * context given to the constructor.
     */
    private static String getResourceString(int nResId) {
        return AppApplication.instance.getResources().getString(nResId);
    }
}
