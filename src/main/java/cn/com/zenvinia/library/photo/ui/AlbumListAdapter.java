/*
 * Feeds the picker popup's album list. setAlbums replaces the whole list and triggers a redraw.
 * Rows are built in code rather than inflated, and a recycled row's cover and label are found
 * again by child index.
 */
package cn.com.zenvinia.library.photo.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.image.ImageLoader;
import cn.com.zenvinia.library.photo.model.AlbumBean;
import cn.com.zenvinia.library.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the picker's popup: cover, name and picture count per row.
 */
final class AlbumListAdapter extends BaseAdapter {
    final PictureSelectActivity activity;
    private List<AlbumBean> albums = new ArrayList<>();

    AlbumListAdapter(PictureSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is stored as given, not copied, and it must not be null because getCount reads its
     * size.
     */
    final void setAlbums(List<AlbumBean> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public AlbumBean getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Built only when no recycled row is offered. getView later reads the cover as child 0
            // and the label as child 1, so the order of addView calls must stay the same.
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int size = DisplayUtil.dpToPxInt(64.0f);
            ImageView cover = new ImageView(activity);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(activity);
            // The left padding is a quarter of the cover size: 64 dp / 4 = 16 dp.
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name);
            convertView = row;
        }
        LinearLayout row = (LinearLayout) convertView;
        // The cover and the label are both set on every call, because a recycled row still shows
        // the previous album. The label reads, for example, "Camera (12)".
        AlbumBean album = getItem(position);
        ImageLoader.getInstance().load((ImageView) row.getChildAt(0), album.thumbnail);
        ((TextView) row.getChildAt(1)).setText(album.name + " (" + album.count + ")");
        return convertView;
    }
}
