package cn.com.zenvinia.library.photo.ui;

/**
 * Told by the picture grid after the ticked pictures changed.
 */
interface SelectionListener {

    void onSelectionChanged();
}
