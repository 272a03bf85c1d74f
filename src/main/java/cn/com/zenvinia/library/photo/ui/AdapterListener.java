package cn.com.zenvinia.library.photo.ui;

import cn.com.zenvinia.library.photo.model.ImageBean;

/**
 * Told by the picture grid when a picture's tick is tapped; returns whether the tick may change.
 */
interface AdapterListener {

    boolean onImageChecked(ImageBean image, boolean checked);
}
