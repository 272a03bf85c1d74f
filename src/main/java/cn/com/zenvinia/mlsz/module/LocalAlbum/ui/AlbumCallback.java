package cn.com.zenvinia.mlsz.module.LocalAlbum.ui;

import cn.com.zenvinia.mlsz.entity.ImageItem;
import cn.jiajixin.nuwa.Hack;

/**
 * Keeps the activity's selection in step with the grid marks: a picture is added while fewer
 * than photoNum are chosen, and removed by image id.
 */
final class AlbumCallback {
    final AlbumActivity activity;

    AlbumCallback(AlbumActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns whether the mark may change; at the limit a new mark is refused with a message.
     */
    final boolean onToggle(ImageItem item, boolean checked) {
        if (checked) {
            if (activity.selectedItems.size() >= activity.photoNum) {
                activity.showNotifyMessage("最多选择" + activity.photoNum + "张图片");
                return false;
            }
            activity.selectedItems.add(item);
        } else {
            AlbumActivity.removeSelectedById(activity, item);
        }
        activity.refreshButtons();
        return true;
    }
}
