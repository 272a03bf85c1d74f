/*
 * Reads album folders from a SQLite table into FileInfo entries. It keeps one entry per folder
 * that has at least one image, each marked as holding images and carrying its path, thumbnail
 * path, modification time and image count. loadBuckets queries the database field only when it is
 * non-null, and otherwise returns an empty list.
 */
package cn.com.zenvinia.library.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.com.zenvinia.library.LocalGallery.model.FileInfo;
import cn.jiajixin.nuwa.Hack;

import java.io.File;
import java.util.ArrayList;

public final class AlbumDirStore {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public String dirDataPath;
    private Context context;
    private SQLiteDatabase database;

    public AlbumDirStore(Context context) {
        // Keeps the application context rather than the one passed in, so the store does not hold
        // on to a shorter-lived Context.
        this.context = context.getApplicationContext();
        this.dirDataPath = (StorageUtils.getStorageDir(context, "localalbum") + File.separator + "local_dir.dat");
        Class<Hack> hackClass = Hack.class;
    }

    public final ArrayList<FileInfo> loadBuckets() {
        Cursor cursor = null;
        ArrayList<FileInfo> buckets;

        buckets = new ArrayList<>();
        if (this.database != null) {
            try {
                // The cursor indexes below follow BucketColumns.projection: 0 dir_path, 1
                // modified_time, 2 image_count, 3 thumb_path. Folders with no images are filtered
                // out in SQL.
                cursor = this.database.query("qzone_buckets", BucketColumns.projection, "image_count > 0 ", null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        long modTime = cursor.getLong(1);
                        String thumbPath = cursor.getString(3);
                        int imageCount = cursor.getInt(2);
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setFilePath(path);
                        fileInfo.setThumbPath(thumbPath);
                        fileInfo.setType(FileInfo.HAS_IMAGE_TYPE);
                        fileInfo.setModTime(modTime);
                        fileInfo.setImageCount(imageCount);
                        buckets.add(fileInfo);
                    }
                }
                if (cursor != null) {
                    cursor.close();
                    return buckets;
                }
            } catch (Throwable localThrowable) {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return buckets;
    }
}
