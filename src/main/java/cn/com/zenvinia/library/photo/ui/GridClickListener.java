/*
 * Decides each tick request from the grid by counting the ticked pictures through the activity,
 * then writes the accepted state onto the picture.
 */
package cn.com.zenvinia.library.photo.ui;

import cn.com.zenvinia.library.photo.model.ImageBean;

/**
 * Lets a picture be ticked only while fewer than the limit are ticked (0 = no limit).
 */
final class GridClickListener implements AdapterListener {
    final PictureSelectActivity activity;

    GridClickListener(PictureSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onImageChecked(ImageBean image, boolean checked) {
        // Only ticking is limited; unticking always passes. With a limit of 9 and 9 pictures
        // already ticked, a tenth tick shows the message and returns false.
        if (checked && PictureSelectActivity.pictureLimit > 0
                && PictureSelectActivity.countCheckedImages(activity) >= PictureSelectActivity.pictureLimit) {
            activity.showNotifyMessage("最多只能选择" + PictureSelectActivity.pictureLimit + "张图片");
            return false;
        }
        image.isChecked = checked;
        return true;
    }
}
