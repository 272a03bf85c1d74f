/*
 * Keeps one guest row's tip, photo and name views for GuestAdapter.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class GuestViewHolder {
    ImageView tip;
    ImageView photo;
    TextView name;
}
