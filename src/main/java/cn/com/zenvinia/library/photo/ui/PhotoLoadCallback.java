/*
 * Queries the media store for non-empty images, newest modified first, and groups those whose file
 * still exists into one album per parent folder name, ordered by each folder's newest picture. The
 * scan runs on whatever thread calls run. The results are then posted through NetworkUtils.post,
 * where they replace the activity's albums, build its album popup and fill the grid and album
 * button from the first album, or show a message when nothing was found.
 */
package cn.com.zenvinia.library.photo.ui;

import android.database.Cursor;
import android.provider.MediaStore;

import cn.com.zenvinia.library.photo.model.AlbumBean;
import cn.com.zenvinia.library.photo.model.ImageBean;
import cn.com.zenvinia.library.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Off the main thread: reads the phone's pictures, newest first, into one album per folder; then
 * on the main thread shows them all and builds the album popup.
 */
final class PhotoLoadCallback implements Runnable {
    final PictureSelectActivity activity;

    PhotoLoadCallback(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Map<String, AlbumBean> byFolder = new LinkedHashMap<>();
        // A one-slot array so the posted runnable can read the error caught below; a failure with
        // no albums gives the read-failed message instead of the no-photos one.
        final Throwable[] failure = new Throwable[1];
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_data", "_size", "_display_name"}, "_size>0", null, "date_modified DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                String folder = new File(path).getParentFile().getName();
                AlbumBean album = byFolder.get(folder);
                if (album == null) {
                    // The first picture seen for a folder is its newest, and it becomes the album
                    // cover.
                    album = new AlbumBean(folder, 0, new ArrayList<ImageBean>(), path);
                    byFolder.put(folder, album);
                }
                album.sets.add(new ImageBean(folder, cursor.getLong(1), cursor.getString(2), path, false));
                album.count++;
            }
        } catch (Throwable e) {
            failure[0] = e;
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        NetworkUtils.post(new Runnable() {
            @Override
            public void run() {
                // The activity may have been closed during the scan, and its views are then left
                // alone.
                if (activity.isFinishing()) {
                    return;
                }
                activity.albums = new ArrayList<>(byFolder.values());
                if (activity.albums.isEmpty()) {
                    activity.showNotifyMessage(failure[0] != null ? "读取照片失败!" : "您还没有照片!");
                    return;
                }
                activity.albumPopup = PictureSelectActivity.createAlbumPopup(activity);
                // Index 0 is now the combined entry of every picture.
                List<ImageBean> all = activity.albums.get(0).sets;
                activity.imageAdapter.setImages(all);
                activity.albumButton.setText(activity.albums.get(0).name);
            }
        });
    }
}
