/*
 * Supplies the photo preview pager's pages from LocalPhotoPreviewFragment.imageList and reacts to
 * paging. instantiateItem takes a page view from ViewRecycler or inflates one, tags it with its
 * position and wires its gestures back to this adapter. It then sets up the selection button or
 * header by the viewer's mode and starts a Glide load through PhotoImageTarget. destroyItem clears
 * the image and returns up to five views to the pool. Page changes update the "n / total" counter
 * and the mode 4 header, and when scrolling reaches state 0 the other pages have their transforms
 * reset.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.pictureflow.AsyncMultiTransformImageView;
import cn.com.zenvinia.library.widgets.pictureflow.LongPressListener;
import cn.com.zenvinia.library.widgets.pictureflow.OnPageChangeListener;
import cn.com.zenvinia.library.widgets.pictureflow.PagerAdapter2;
import cn.com.zenvinia.library.widgets.pictureflow.ScrollListener;
import cn.com.zenvinia.mlsz.R;

final class PhotoPagerAdapter extends PagerAdapter2 implements LongPressListener, ScrollListener, OnPageChangeListener {
    final LocalPhotoPreviewFragment viewer;
    private ViewRecycler recycler;
    /**
     * Holds the last scroll state passed to onPageScrollStateChanged, not a page index.
     */
    private int currentPosition;
    /**
     * Position-to-image-view map filled by instantiateItem; destroyItem leaves entries in place,
     * so a position keeps its last view until it is instantiated again.
     */
    private SparseArray<AsyncMultiTransformImageView> pageViews;

    public PhotoPagerAdapter(LocalPhotoPreviewFragment viewer) {
        this.recycler = new ViewRecycler(this);
        this.currentPosition = 0;
        this.pageViews = new SparseArray();
        this.viewer = viewer;
    }

    @Override
    public final int getCount() {
        return this.viewer.imageList == null?0:this.viewer.imageList.size();
    }

    @Override
    public final int getItemPosition() {
        return -2;
    }

    public final AsyncMultiTransformImageView getPageView(int position) {
        return (AsyncMultiTransformImageView)this.pageViews.get(position);
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ViewRecycler recycler = this.recycler;
        View pageView = null;
        // Reuses the oldest pooled view first; a new view is inflated only when the pool is empty.
        if(recycler.recycled.size() > 0) {
            pageView = (View)recycler.recycled.remove(0);
        }

        if(pageView == null) {
            pageView = this.viewer.inflater.inflate( R.layout.qz_item_local_photoviewer, (ViewGroup)null);
        }

        // onPageScrollStateChanged reads this position tag to tell the current page from the
        // others.
        pageView.setTag(Integer.valueOf(position));
        AsyncMultiTransformImageView pageImageView = (AsyncMultiTransformImageView)pageView.findViewById(R.id.ImgViewPhoto);
        this.pageViews.put(position, pageImageView);
        pageImageView.setViewPager(this.viewer.viewPager);
        pageImageView.setImageResource( R.drawable.icon_default_loading);
        ((ViewGroup)container).addView(pageView);
        pageImageView.setOnGestureListener(this);
        pageImageView.setOnDoubleTapListener(this);
        pageImageView.setIsLongpressEnabled(true);
        pageImageView.setTransformEnabled(true);
        LocalImageInfo info = this.getImageInfo(position);
        if(info != null) {
            String text;
            ImageView imageView = (ImageView)pageView.findViewById(R.id.image_selected_button);
            ProgressBar progressBar = (ProgressBar)pageView.findViewById(R.id.image_loading);
            // Modes 0 and 1 show the selection toggle; its icon mirrors isPhotoSelected, and the
            // click handler gets the image info from the view's tag.
            if(this.viewer.mode == 0 || this.viewer.mode == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setEnabled(true);
                imageView.setImageResource(this.viewer.isPhotoSelected(info) ? R.drawable.icon_photo_selected : R.drawable.icon_photo_select);
                imageView.setOnClickListener(this.viewer.viewerClickListener);
                imageView.setTag(info);
            } else if(this.viewer.mode != 3 && this.viewer.mode == 4) {
                this.viewer.rotateButton.setVisibility(8);
                this.viewer.rightButton.setVisibility(0);
                this.viewer.backButton.setVisibility(8);
                imageView.setVisibility(8);
                // Neighbouring pages are built ahead of time, so only the page that is already
                // current writes the header; other pages get it from onPageSelected.
                if(position == this.viewer.viewPager.getCurrentItem()) {
                    showHeader(info);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }

            ImageLoader imageLoader = this.viewer.imageLoader;
            text = info.getPath();
            PhotoImageTarget imageTarget = new PhotoImageTarget(this, pageImageView, progressBar);
            Context context = ImageLoader.getContext(imageTarget.getView());
            // Without a context no load starts and the loading placeholder stays; otherwise the
            // path first gets size parameters for this image view.
            if(context != null) {
                text = imageLoader.appendSizeParams((ImageView)imageTarget.getView(), text);
                com.bumptech.glide.Glide.with(context).load(text).dontAnimate().into(imageTarget);
            }
        }

        return pageView;
    }

    @Override
    public final void destroyItem(View container, Object object) {
        ((ViewGroup)container).removeView((View)object);
        ViewRecycler recycler = this.recycler;
        View pageView = (View)object;
        ((AsyncMultiTransformImageView)pageView.findViewById(R.id.ImgViewPhoto)).setImageDrawable((Drawable)null);
        // After its drawable is cleared, the view joins the pool only while the pool holds fewer
        // than five; a sixth destroyed page is dropped, and layout(0,0,0,0) zeroes a pooled view's
        // bounds.
        if(recycler.recycled.size() < 5) {
            pageView.layout(0, 0, 0, 0);
            recycler.recycled.add(pageView);
        }

    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions are zero-based, so position 2 of 10 images shows "3 / 10".
        this.viewer.pageNumText.setText("" + (position + 1) + " / " + this.getCount());
        LocalImageInfo info = this.getImageInfo(position);
        // Mode 4 shows the selected page's title and content in the header.
        if(this.viewer.mode == 4 && info != null && this.viewer.titleView != null) {
            showHeader(info);
        }
    }

    /** Shows the page's title and content in the header, or hides the header when both are empty. */
    private void showHeader(LocalImageInfo info) {
        String title = info.getTitle();
        String content = info.getContent();
        if(!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
            this.viewer.textLayout.setVisibility(View.VISIBLE);
            this.viewer.titleView.setText(title);
            this.viewer.contentView.setText(content);
        } else {
            this.viewer.textLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.currentPosition = state;
        // On state 0, each child other than the current item gets its transform reset, skipping
        // views with no drawable yet; every child must carry the Integer tag set in
        // instantiateItem.
        if(state == 0) {
            int childCount = this.viewer.viewPager.getChildCount();
            int currentItem = this.viewer.viewPager.getCurrentItem();

            for(int i = 0; i < childCount; ++i) {
                View child = this.viewer.viewPager.getChildAt(i);
                if(((Integer)child.getTag()).intValue() != currentItem){
                    AsyncMultiTransformImageView pageImageView = (AsyncMultiTransformImageView)child.findViewById(R.id.ImgViewPhoto);
                    if(pageImageView != null && pageImageView.getDrawable() != null) {
                        pageImageView.resetTransform();
                    }
                }
            }
        }

    }

    @Override
    public final boolean onLongPress() {
        LocalPhotoPreviewFragment.handleLongPress(this.viewer);
        // Returning true marks the long press as consumed.
        return true;
    }

    public final LocalImageInfo getImageInfo(int index) {
        LocalImageInfo info = null;
        // Returns null when the list is null or the index is at or past its end.
        if(this.viewer.imageList != null && index < this.viewer.imageList.size()) {
            info = (LocalImageInfo)this.viewer.imageList.get(index);
        }

        return info;
    }

}
