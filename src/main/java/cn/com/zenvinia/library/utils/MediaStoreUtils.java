/*
 * Reads images and albums from the platform MediaStore. getImagesInBucket builds LocalImageInfo
 * lists from cursors returned by the query methods, which return null on failure and leave closing
 * to the caller. getBuckets groups images into BucketInfo albums with per-album counts.
 * getLocalBuckets instead builds BucketInfo from the folder rows supplied by GalleryScanner's
 * fileFinder.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import cn.com.zenvinia.library.LocalGallery.core.GalleryScanner;
import cn.com.zenvinia.library.LocalGallery.model.BucketInfo;
import cn.com.zenvinia.library.LocalGallery.model.FileInfo;
import cn.com.zenvinia.library.LocalGallery.model.GpsInfo;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;
import java.util.List;

public final class MediaStoreUtils {
    /**
     * Prefixing the first column with DISTINCT makes the provider's generated query select
     * distinct rows, while the result column keeps the name _data that readers look up.
     */
    private static final String[] imageProjectionFull = {"DISTINCT _data", "date_modified", "latitude", "longitude"};
    private static final String[] bucketProjection = {"bucket_id", "bucket_display_name", "date_modified", "_data"};
    private static final String[] distinctDataProjection = {"DISTINCT _data"};

    /**
     * A null bucketInfo means no bucket, which lists up to 1500 of the newest images.
     */
    public static ArrayList<LocalImageInfo> getImagesInBucket(Context context, BucketInfo bucketInfo) {
        String bucketId = null;
        if (bucketInfo != null)
            bucketId = bucketInfo.getId();
        return queryImagesByBucket(context, bucketId);
    }

    /**
     * Returns null when the query fails or finds no rows, and otherwise one entry per row. Any
     * error while reading is printed and the list built so far is returned; the cursor is closed
     * in all cases.
     */
    private static ArrayList<LocalImageInfo> queryImagesByBucket(Context context, String bucketId) {
        Cursor cursor = null;
        ArrayList<LocalImageInfo> images = null;

        try {
            // Without a bucket the most recent images are listed
            if (bucketId == null)
                cursor = queryRecentImages(context, 1500);
            else
                cursor = queryBucketImages(context, bucketId);

            if (cursor != null && cursor.getCount() > 0) {
                images = new ArrayList<>(cursor.getCount());
                int dataIndex = cursor.getColumnIndexOrThrow("_data");
                int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
                int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    float latitude = cursor.getFloat(latitudeIndex);
                    float longitude = cursor.getFloat(longitudeIndex);
                    LocalImageInfo imageInfo = LocalImageInfo.fromPath(path);
                    // GPS is attached only when both values are non-zero and strictly between -181
                    // and 181, so a location stored as 0 in either column counts as absent.
                    if (latitude != 0.0F && longitude != 0.0F && latitude < 181.0F && -181.0D < latitude && longitude < 181.0F && -181.0D < longitude)
                        imageInfo.setGpsInfo(new GpsInfo(latitude, longitude));
                    if (imageInfo != null)
                        images.add(imageInfo);
                }
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return images;
    }

    /**
     * An empty or null bucketId selects every image with a positive size; otherwise the id is
     * bound as a selection argument. Rows come newest first, and the caller owns the returned
     * cursor.
     */
    public static Cursor queryBucketImages(Context context, String bucketId) {
        StringBuilder selection = new StringBuilder();
        String[] selectionArgs = null;
        if (isEmptyString(bucketId)) {
            selection.append("_size>0");
        } else {
            selection.append("bucket_id=?");
            selection.append(" and ");
            selection.append("_size>0");
            selectionArgs = new String[]{bucketId};
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjectionFull,
                    selection.toString(), selectionArgs, "date_modified DESC");
        } catch (Throwable e) {
            // a failed query yields a null cursor
        }

        return cursor;
    }

    /**
     * Passes a limit of 1, so the cursor holds at most the single newest image of at least 20480
     * bytes.
     */
    public static Cursor queryAllImages(Context context) {
        return queryRecentImages(context, 1);
    }

    public static Cursor queryImagesByDateRange(Context context, long startTime, long endTime) {
        StringBuilder selection = new StringBuilder();
        // date_modified is stored in seconds, so the millisecond bounds are divided by 1000 and
        // both ends are inclusive. For example, 5500 ms becomes 5.
        selection.append("_size").append(">=").append(20480).append(" and ")
                .append(MediaStore.Images.Media.DATE_MODIFIED).append(" >= ").append(startTime / 1000).append(" and ")
                .append(MediaStore.Images.Media.DATE_MODIFIED).append(" <= ").append(endTime / 1000);

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjectionFull,
                    selection.toString(), null, "date_modified DESC");
        } catch (Throwable e) {
            // a failed query yields a null cursor
        }

        return cursor;
    }

    private static Cursor queryRecentImages(Context context, int recentCount) {
        StringBuilder selection = new StringBuilder();
        selection.append("_size").append(">=").append(20480);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjectionFull,
                    selection.toString(), null, "date_modified DESC limit " + recentCount);
        } catch (Throwable e) {
            // a failed query yields a null cursor
        }
        return cursor;
    }

    public static List<BucketInfo> getBuckets(Context context) {

        List<BucketInfo> buckets = null;
        Cursor cursor = null;
        try {
            // The selection closes the WHERE parenthesis early and adds GROUP BY (1, the first
            // projected column bucket_id, so the provider's own closing parenthesis completes it.
            // Buckets are ordered by their newest image.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, bucketProjection,
                    "_size>0" + ") GROUP BY (" + 1, null,
                    "MAX(" + MediaStore.Images.Media.DATE_MODIFIED + ")" + " DESC");
            if (cursor != null && cursor.getCount() > 0) {
                buckets = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    if (!isEmptyString(id) && !isEmptyString(name)) {
                        BucketInfo bucketInfo = new BucketInfo(id, name);
                        // Duplicates are judged by BucketInfo's equals, and only the first row
                        // seen for a bucket sets its cover path and time.
                        if (!buckets.contains(bucketInfo)) {
                            bucketInfo.setCover(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)),
                                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                            buckets.add(bucketInfo);
                        }

                    }
                }

                StringBuilder selection;
                for (BucketInfo bucketInfo : buckets) {
                    selection = new StringBuilder();
                    // Each bucket's count comes from a separate query, with the id quoted inline
                    // in the selection.
                    selection.append("bucket_id").append("=").append("'").append(bucketInfo.getId())
                            .append("'").append(" and ").append("_size").append(">0");
                    long countRows = DatabaseUtil.countRows(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            distinctDataProjection, selection.toString());
                    bucketInfo.setImageCount(countRows);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns null when the first query fails or returns no rows. After a failure midway, the
        // partly filled list is returned.
        return buckets;
    }

    private static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static List<BucketInfo> getLocalBuckets(Context context) {
        // Returns null unless external storage is mounted.
        boolean bool = "mounted".equals(Environment.getExternalStorageState());
        if (!bool) return null;

        GalleryScanner finder = GalleryScanner.getInstance(context);
        ArrayList<BucketInfo> buckets = new ArrayList<>();
        ArrayList<FileInfo> bucketList = finder.fileFinder.loadBuckets();
        String bucketId;
        String bucketPath;
        String bucketName;
        int imgCount;
        for (int i = 0; i < bucketList.size(); ++i) {
            FileInfo fileInfo = bucketList.get(i);
            bucketPath = fileInfo.getFilePath();
            // The id is the hash of the lower-cased folder path, so paths differing only in letter
            // case share an id.
            bucketId = String.valueOf(bucketPath.toLowerCase().hashCode());
            bucketName = cn.com.zenvinia.library.widgets.pictureflow.CameraAlbumNames.getAlbumName(bucketPath);
            BucketInfo bucketInfo = new BucketInfo(bucketId, bucketName);

            bucketInfo.setCover(fileInfo.getThumbPath(), fileInfo.getLastModTime());
            imgCount = fileInfo.getImageCount();
            bucketInfo.setImageCount(imgCount);
            buckets.add(bucketInfo);
        }
        return buckets;
    }
}
