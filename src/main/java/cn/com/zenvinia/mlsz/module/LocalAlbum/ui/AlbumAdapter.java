/*
 * Shows the scanned pictures as a grid of square cells. Each cell is a frame holding an image and
 * a mark. The shared selection lives on the activity. A tap goes through onClick to
 * callback.onToggle, and only a true answer flips the mark on screen.
 */
package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.jiajixin.nuwa.Hack;

import java.util.List;

/**
 * Grid of every scanned picture, four to a screen width, each with a mark. A tap asks callback
 * whether the mark may change. The marks follow activity.selectedItems, matched by image id, since
 * the preview result may replace that list.
 */
final class AlbumAdapter extends BaseAdapter implements View.OnClickListener {
    final AlbumActivity activity;
    final List<ImageItem> items;
    AlbumCallback callback;

    AlbumAdapter(AlbumActivity activity, List<ImageItem> items, List<ImageItem> selectedItems) {
        this.activity = activity;
        this.items = items;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are built only when the grid has none to recycle. The child order matters: getView
        // and onClick read the image at index 0 and the mark at index 1.
        if (convertView == null) {
            FrameLayout layout = new FrameLayout(activity);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtil.getScreenWidth() / 4));
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            CheckBox checkBox = new CheckBox(activity);
            // The mark ignores touches, so every tap reaches the frame's listener and goes through
            // the callback's limit check.
            checkBox.setClickable(false);
            layout.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            layout.setOnClickListener(this);
            convertView = layout;
        }
        FrameLayout layout = (FrameLayout) convertView;
        ImageItem item = getItem(position);
        ImageLoader.displayImage((ImageView) layout.getChildAt(0), item.getUri());
        ((CheckBox) layout.getChildAt(1)).setChecked(isSelected(item));
        // The position is stored again on every bind because a recycled cell may now show a
        // different picture, and onClick reads this tag.
        layout.setTag(position);
        return convertView;
    }

    /**
     * Scans the whole selection on each bind. Entries that are null or have a null id are skipped.
     */
    final boolean isSelected(ImageItem item) {
        for (ImageItem selected : activity.selectedItems) {
            if (selected != null && selected.getImageId() != null && selected.getImageId().equals(item.getImageId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) ((FrameLayout) v).getChildAt(1);
        boolean checked = !checkBox.isChecked();
        // The flip is applied only if the callback approves it. With no callback set, taps change
        // nothing.
        if (callback != null && callback.onToggle(getItem((Integer) v.getTag()), checked)) {
            checkBox.setChecked(checked);
        }
    }
}
