/*
 * Binds guest entries to rows that each hold a tip image, a photo and a name, reusing the
 * GuestViewHolder kept in the row's tag. The row at selectedPosition gets the guest_tip background
 * on its tip and every other row gets trans_bg, so recycled rows do not keep a stale highlight.
 * Photos are loaded through ImageLoader when the guest has a face image address.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.zenvinia.library.base.BaseListAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.LogUtils;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.protocol.CloudActivities$ActivitisGuestAns;

import com.bumptech.glide.Glide;

public class GuestAdapter extends BaseListAdapter<CloudActivities$ActivitisGuestAns> {

    protected static final String TAG = GuestAdapter.class.getSimpleName();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Position of the highlighted guest, -1 for none; GuestItemClickListener sets it on each tap.
     */
    int selectedPosition = -1;

    public GuestAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuestViewHolder vh;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_guest, null);
            vh = new GuestViewHolder();
            vh.tip = (ImageView) convertView.findViewById(R.id.guest_tip);
            vh.photo = (ImageView) convertView.findViewById(R.id.guest_photo);
            vh.name = (TextView) convertView.findViewById(R.id.guest_name);
            convertView.setTag(vh);
        } else {
            vh = (GuestViewHolder) convertView.getTag();
        }
        // Both branches set the tip background, because a reused row may carry another position's
        // highlight.
        if (selectedPosition == position) {
            vh.tip.setBackgroundResource(R.drawable.guest_tip);
        } else {
            vh.tip.setBackgroundResource(R.drawable
                    .trans_bg);
        }
        CloudActivities$ActivitisGuestAns guest = getItem(position);
        vh.name.setText(guest.getName());
        String face_image = guest.getFace_image();
        LogUtils.info(TAG, "嘉宾头像地址=" + face_image);
        // With no face image nothing is loaded, and the photo view is cleared so a recycled row
        // does not show the previous guest's photo.
        if (!TextUtils.isEmpty(face_image)) {
            imageLoader.load(vh.photo, face_image);
        } else {
            Glide.clear(vh.photo);
        }
        return convertView;
    }
}
