/*
 * Loads the bucket list off the main thread, then hands it to AlbumFragment and its
 * LocalAlbumActivity. In the background it fetches buckets from MediaStoreUtils, sorts them and
 * puts a synthetic recent-photos bucket at the front. On the main thread it stores the list in
 * both places and attaches the fragment's adapter the first time, or refreshes it afterwards. When
 * nothing was found, it switches to the recent page and shows a message.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.database.Cursor;
import android.os.AsyncTask;

import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.library.utils.MediaStoreUtils;

import java.util.List;

final class LoadBucketsTask extends AsyncTask {
    final AlbumFragment fragment;

    LoadBucketsTask(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.loadBuckets();
    }

    @Override
    protected final void onPostExecute(Object result) {
        List buckets = (List)result;
        // A result that arrives after the fragment has left its activity is dropped.
        if(this.fragment.getActivity() != null) {
            this.fragment.buckets = buckets;
            if(this.fragment.listView.getRefreshableView().getAdapter() == null) {
                this.fragment.listView.getRefreshableView().addFooterView(this.fragment.createFooterView());
                this.fragment.listView.getRefreshableView().setAdapter(this.fragment.adapter);
            } else {
                this.fragment.refreshAdapters();
            }

            LocalAlbumActivity activity = (LocalAlbumActivity)this.fragment.getActivity();
            if(activity != null) {
                activity.albumList = buckets;
                if(activity.albumList == null || activity.albumList.size() == 0) {
                    activity.switchPage(LocalAlbumActivity.PAGE_STATUS.PAGE_RECENT, false, (BucketInfo)null, 0);
                    activity.showNotifyMessage("您还没有照片哦!");
                }
            }

        }
    }

    /**
     * 加载相册分组，并在首位加入【最近照片】
     */
    private List<BucketInfo> loadBuckets() {
        List buckets;
        if(this.fragment.sortByRecent) {
            buckets = MediaStoreUtils.getBuckets(this.fragment
                    .getActivity());
        } else {
            buckets = MediaStoreUtils.getLocalBuckets(this.fragment.getActivity());
        }

        if(buckets != null) {
            // Sorting happens before the recent bucket is inserted, so that bucket stays at index
            // 0 and the camera bucket follows it.
            AlbumFragment.sortBuckets(buckets);
            if(buckets.size() > 0) {
                Cursor cursor = null;

                try {
                    cursor = MediaStoreUtils.queryAllImages(this.fragment.getActivity());
                    // The recent bucket's cover is the _data path of the first row of the
                    // all-images query, and its cover date is 0.
                    if(cursor != null && cursor.getCount() > 0) {
                        cursor.moveToPosition(0);
                        String singleChoosenName = cursor.getString(cursor.getColumnIndex("_data"));
                        BucketInfo recentBucket = new BucketInfo("recent_id", "最近照片");
                        recentBucket.setCover(singleChoosenName, 0L);
                        buckets.add(0, recentBucket);
                    }
                } catch (Throwable e) {
                    // Any failure in the query returns the list without the recent bucket; finally
                    // still closes the cursor.
                    return buckets;
                } finally {
                    if(cursor != null) {
                        cursor.close();
                    }

                }
            }
        }

        return buckets;
    }

}
