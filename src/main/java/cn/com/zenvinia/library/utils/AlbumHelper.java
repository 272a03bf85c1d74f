package cn.com.zenvinia.library.utils;

import android.content.ContentResolver;
import android.content.Context;

import cn.com.zenvinia.mlsz.entity.ImageBucket;

import java.util.HashMap;

/**
 * The process-wide result of one scan of the system album: thumbnails by image id and image
 * buckets by bucket id. The album screen fills it once (bucketsBuilt) and reuses it.
 */
public final class AlbumHelper {

    public static AlbumHelper instance;

    public final String tag = AlbumHelper.class.getSimpleName();

    public Context context;

    public ContentResolver contentResolver;

    public boolean bucketsBuilt = false;

    /**
     * image id -> thumbnail path.
     */
    public final HashMap<String, String> thumbnailMap = new HashMap<String, String>();

    /**
     * bucket id -> bucket.
     */
    public final HashMap<String, ImageBucket> bucketMap = new HashMap<String, ImageBucket>();
}
