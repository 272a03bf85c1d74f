/*
 * Column list whose order fixes the cursor indexes AlbumDirStore.loadBuckets reads.
 */
package cn.com.zenvinia.library.utils;

public interface BucketColumns {
    String[] projection = new String[]{"dir_path", "modified_time", "image_count", "thumb_path"};
}
