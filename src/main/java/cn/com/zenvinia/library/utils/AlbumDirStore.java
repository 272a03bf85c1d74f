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
    /**
     * Read once, when the class loads.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    public String dirDataPath;
    private Context context;
    private SQLiteDatabase database;

    public AlbumDirStore(Context paramContext) {
        // The application context is kept so the store does not hold on to an activity.
        this.context = paramContext.getApplicationContext();
        this.dirDataPath = (StorageUtils.getStorageDir(paramContext, "localalbum") + File.separator + "local_dir.dat");
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Never returns null. With no database the list is empty, and on a failed query it holds only
     * the rows read before the failure.
     */
    public final ArrayList<FileInfo> loadBuckets() {
        Cursor localCursor = null;
        boolean bool;
        ArrayList<FileInfo> localArrayList;

        localArrayList = new ArrayList<>();
        bool = this.database != null;
        if (bool) {
            try {
                // Only buckets with image_count > 0 are listed.
                localCursor = this.database.query("qzone_buckets", BucketColumns.projection, "image_count > 0 ", null, null, null, null);
                if (localCursor != null) {
                    while (localCursor.moveToNext()) {
                        // These indexes follow the order of BucketColumns.projection: 0 path, 1
                        // time, 2 count, 3 thumb.
                        String str1 = localCursor.getString(0);
                        long modTime = localCursor.getLong(1);
                        String str2 = localCursor.getString(3);
                        int imageCount = localCursor.getInt(2);
                        FileInfo fileInfo = new FileInfo();
                        fileInfo.setFilePath(str1);
                        fileInfo.setThumbPath(str2);
                        fileInfo.setType(FileInfo.HAS_IMAGE_TYPE);
                        fileInfo.setModTime(modTime);
                        fileInfo.setImageCount(imageCount);
                        localArrayList.add(fileInfo);
                    }
                }
                if (localCursor != null) {
                    localCursor.close();
                    return localArrayList;
                }
            } catch (Throwable localThrowable) {
                if (localCursor != null) {
                    localCursor.close();
                }
            }
        }
        return localArrayList;
    }
}
