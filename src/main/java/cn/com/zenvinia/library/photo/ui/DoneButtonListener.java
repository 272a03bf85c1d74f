package cn.com.zenvinia.library.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.com.zenvinia.library.photo.model.AlbumBean;
import cn.com.zenvinia.library.photo.model.ImageBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Hands the ticked pictures back under "images" (a Serializable list of ImageBean), as
 * returnPhoto does for a photo taken, and closes the picker.
 */
final class DoneButtonListener implements View.OnClickListener {
    final PictureSelectActivity activity;

    DoneButtonListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A set: the combined "all pictures" entry holds the same pictures again.
        Set<ImageBean> checked = new LinkedHashSet<>();
        if (activity.albums != null) {
            for (AlbumBean album : activity.albums) {
                if (album.sets != null) {
                    for (ImageBean image : album.sets) {
                        if (image.isChecked) {
                            checked.add(image);
                        }
                    }
                }
            }
        }
        Intent intent = new Intent();
        intent.putExtra("images", (Serializable) new ArrayList<>(checked));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
