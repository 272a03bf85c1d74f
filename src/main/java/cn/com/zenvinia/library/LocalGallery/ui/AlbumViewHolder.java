/*
 * Caches a row's child views, looked up once at inflation, so AlbumAdapter.getView can rebind
 * reused rows.
 */
package cn.com.zenvinia.library.LocalGallery.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ListView 的Item 层级
 *
 */
final class AlbumViewHolder {
    ImageView cover;
    TextView title;
    TextView count;
    TextView selectedCount;
    LinearLayout selectCountLayout;
}
