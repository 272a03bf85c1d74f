package cn.com.zenvinia.library.photo.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.com.zenvinia.library.photo.model.AlbumBean;

/**
 * Shows the pictures of the album picked in the popup and names it on the album button.
 */
final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PictureSelectActivity activity;
    final PopupWindow window;

    AlbumItemClickListener(PictureSelectActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlbumBean album = activity.albums.get(position);
        activity.imageAdapter.setImages(album.sets);
        activity.albumButton.setText(album.name);
        window.dismiss();
    }
}
