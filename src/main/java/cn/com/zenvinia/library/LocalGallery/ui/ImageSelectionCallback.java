/*
 * Contract for asking whether an image is selected and for reporting selection changes; both
 * methods answer with a boolean.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

public interface ImageSelectionCallback {
    boolean onSelectChanged(boolean isSelect, LocalImageInfo imageInfo);

    boolean isSelected(LocalImageInfo imageInfo);
}
