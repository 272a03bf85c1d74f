/*
 * Feeds a ViewPager with LooperData pages that appear to loop without end. When there is more than
 * one item it reports a huge count, and getItem maps any position back into the list with a
 * modulo. Each page inflates a layout, loads the image from the item's URL and shows or hides the
 * status icon. A tap on the image passes the item's data to the click listener, if one is set.
 */
package cn.com.zenvinia.library.widgets.looppager;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.zenvinia.library.Glide.ImageSize;
import cn.com.zenvinia.library.base.BasePagerAdapter;
import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.mlsz.R;

public class HeaderPagerAdapter extends BasePagerAdapter<LooperData> {

    private static final String TAG = HeaderPagerAdapter.class.getSimpleName();

    private ImageSize mConfig;
    private ImageLoader mImageLoader;
    ILooperPagerClickListener mLooperClickListener;

    /**
     * The same drawable resource id goes into both fields of the ImageSize used for every load.
     */
    public HeaderPagerAdapter(Context context) {
        super(context);
        mImageLoader = ImageLoader.getInstance();
        mConfig = new ImageSize();
        mConfig.height = R.drawable.icon_default_loading;
        mConfig.width = R.drawable.icon_default_loading;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A new view is inflated for each instantiation; nothing is recycled.
        View view = inflater.inflate(R.layout.item_looper_pager_head, null);
        ImageView headImage = (ImageView) view.findViewById(R.id.id_looper_pager_head_image);
        ImageView complaintStatueImage = (ImageView) view.findViewById(R.id.id_looper_pager_head_complaint_statue);
        final LooperData item = getItem(position);
        // A null item (empty data) gives an invisible placeholder page rather than an exception.
        if (item == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            String url = item.imageUrl;
            // An item with no URL keeps its page slot but is hidden.
            if (!TextUtils.isEmpty(url)) {
                view.setVisibility(View.VISIBLE);
                mImageLoader.loadWithOptions(headImage, url, mConfig);
            } else {
                view.setVisibility(View.INVISIBLE);
            }
            if (item.showStatus) {
                complaintStatueImage.setVisibility(View.VISIBLE);
            } else {
                complaintStatueImage.setVisibility(View.GONE);
            }

            // The listener is read at click time, so one set after the pages are built still
            // receives clicks.
            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLooperClickListener != null) {
                        mLooperClickListener.onImageClick(v, item.data);
                    }
                }
            });
        }
        // The view was inflated with no parent, so this removal applies only if it was given one.
        if (view.getParent() != null) {
            container.removeView(view);
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * With 3 items this returns Integer.MAX_VALUE, so the pager can keep scrolling; with 0 or 1 it
     * returns the real count and there is no looping.
     */
    @Override
    public int getCount() {
        int count = mDatas == null ? 0 : mDatas.size();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    /**
     * The actual number of items, for callers that need it instead of the looping count.
     */
    public int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public LooperData getItem(int position) {
        if (mDatas == null || mDatas.size() == 0) {
            return null;
        }
        int count = mDatas.size();
        position = position % count;
        position = position < 0 ? position + count : position;
        if (position < 0 || position >= count) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void setImageListener(ILooperPagerClickListener mLooperClickListener) {
        this.mLooperClickListener = mLooperClickListener;
    }
}
