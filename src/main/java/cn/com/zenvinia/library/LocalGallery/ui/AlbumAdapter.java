/*
 * Feeds the album list: each row shows one bucket read live from AlbumFragment.buckets, with its
 * cover loaded through the fragment's image loader, its name, its image count and how many photos
 * are already selected in it. Rows reuse inflated views through AlbumViewHolder. The selected
 * count comes from the host LocalAlbumActivity's bucketCountMap, so the fragment must be attached
 * to that activity when rows are drawn. The adapter keeps no list of its own, so after the
 * fragment's buckets change, notifyDataSetChanged redraws from the new list.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.mlsz.R;

import java.util.Map;

final class AlbumAdapter extends BaseAdapter {
    final AlbumFragment fragment;

    public AlbumAdapter(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getCount() {
        // Reads the fragment's list on every call, so a null list (before LoadBucketsTask
        // finishes) shows zero rows.
        return this.fragment.buckets == null ? 0 : this.fragment.buckets.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.getBucket(position);
    }

    /**
     * Returns null instead of throwing for a null list or any position outside 0..size-1.
     */
    public final BucketInfo getBucket(int position) {
        BucketInfo bucket = null;
        if (this.fragment.buckets != null && position >= 0 && position < this.fragment.buckets.size()) {
            bucket = (BucketInfo) this.fragment.buckets.get(position);
        }

        return bucket;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;
        View view = null;
        if (convertView == null) {
            // First use of this row: inflate it, cache its children in a holder stored as the
            // view's tag, and size the cover once to the fragment's square cover size with 5-pixel
            // margins.
            view = this.fragment.layoutInflater.inflate(R.layout.qz_item_listpage_photo_albumitem, null);
            holder = new AlbumViewHolder();
            holder.cover = (ImageView) view.findViewById(R.id.album_item_cover);
            holder.title = (TextView) view.findViewById(R.id.album_item_title);
            holder.count = (TextView) view.findViewById(R.id.album_item_count);
            holder.selectedCount = (TextView) view.findViewById(R.id.album_selected_item_count);
            holder.selectCountLayout = (LinearLayout) view.findViewById(R.id.album_select_count);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.fragment.coverWidth, this.fragment.coverHeight);
            params.setMargins(5, 5, 0, 5);
            holder.cover.setLayoutParams(params);
            view.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
            view = convertView;
        }

        BucketInfo bucket = this.getBucket(position);
        if (bucket != null) {
            holder.title.setText(bucket.getName());
            // The recent bucket added by LoadBucketsTask shows no count, and INVISIBLE (4) keeps
            // the view's space; other buckets show a count such as 12 as " (12)".
            if (bucket.getId().equals("recent_id")) {
                holder.count.setVisibility(4);
            } else {
                holder.count.setVisibility(0);
                holder.count.setText(String.format(" (%d)", bucket.getImageCount()));
            }

            holder.cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.fragment.imageLoader2.load(holder.cover, bucket.getCover());
            Map bucketCountMap = ((LocalAlbumActivity) this.fragment.getActivity()).bucketCountMap;
            Integer integer = (Integer) bucketCountMap.get(bucket.getId());
            // A bucket with no entry in the map counts as zero selected; a count of 2 shows the
            // badge with "2", and zero hides it with GONE (8).
            if (integer == null) {
                integer = Integer.valueOf(0);
            }

            int selectCount = integer.intValue();
            if (selectCount > 0) {
                holder.selectCountLayout.setVisibility(0);
                holder.selectedCount.setText(Integer.toString(selectCount));
            } else {
                holder.selectCountLayout.setVisibility(8);
            }
        }

        return view;
    }
}
