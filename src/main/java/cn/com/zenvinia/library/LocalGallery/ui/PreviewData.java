/*
 * Carries an image list together with a position in it as one value, both fields public and
 * mutable.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;

import java.util.ArrayList;

public final class PreviewData {
    public ArrayList<LocalImageInfo> images;
    public int position;
    public PreviewData(ArrayList<LocalImageInfo> images, int pos) {
        this.images = images;
        this.position = pos;
    }
}
