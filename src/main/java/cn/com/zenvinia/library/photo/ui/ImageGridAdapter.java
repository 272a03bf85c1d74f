/*
 * Builds each cell in code as a frame holding an image and a checkbox at its top right. The
 * adapter itself handles every checkbox click. Each box carries its picture as its tag, so the
 * handler knows which picture was tapped. The picture's isChecked flag is the stored state, and
 * the box only mirrors it.
 */
package cn.com.zenvinia.library.photo.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid: position 0 is the camera cell, then the pictures of the chosen album, each
 * with a tick. A tap on a picture asks the adapter listener, then tells the selection listener.
 */
final class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {
    final PictureSelectActivity activity;
    final AdapterListener adapterListener;
    /**
     * Not final and not set here; while it is null, tick changes are not reported.
     */
    SelectionListener selectionListener;
    private List<ImageBean> images = new ArrayList<>();

    ImageGridAdapter(PictureSelectActivity activity, AdapterListener adapterListener) {
        this.activity = activity;
        this.adapterListener = adapterListener;
    }

    final void setImages(List<ImageBean> images) {
        // A null album list becomes an empty one, which leaves only the camera cell.
        this.images = images == null ? new ArrayList<ImageBean>() : images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra for the camera cell, so an empty album still shows one cell.
        return images.size() + 1;
    }

    @Override
    public ImageBean getItem(int position) {
        // Positions are shifted by one: position 1 is the first picture, and position 0 returns
        // null to mark the camera cell.
        return position == 0 ? null : images.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            FrameLayout layout = new FrameLayout(activity);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.getScreenWidth() / 3));
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setOnClickListener(this);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            convertView = layout;
        }
        FrameLayout layout = (FrameLayout) convertView;
        ImageView imageView = (ImageView) layout.getChildAt(0);
        CheckBox checkBox = (CheckBox) layout.getChildAt(1);
        ImageBean image = getItem(position);
        if (image == null) {
            // A recycled cell may have held a picture, so the camera cell hides the box. Its old
            // tag stays, but a box that is gone cannot be tapped.
            imageView.setImageResource(R.drawable.tk_photo);
            checkBox.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().load(imageView, image.path);
            checkBox.setVisibility(View.VISIBLE);
            // setChecked does not fire the click listener, so rebinding a cell never calls
            // onClick.
            checkBox.setChecked(image.isChecked);
            checkBox.setTag(image);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        ImageBean image = (ImageBean) v.getTag();
        // The box has already flipped; it goes back when the listener refuses.
        if (image != null && adapterListener != null && !adapterListener.onImageChecked(image, checkBox.isChecked())) {
            // Restores the box from the unchanged flag and skips the selection callback.
            checkBox.setChecked(image.isChecked);
            return;
        }
        // Also reached when the box has no tag or there is no adapter listener. In that case the
        // flag stays as it was, but the change is still reported.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }
}
