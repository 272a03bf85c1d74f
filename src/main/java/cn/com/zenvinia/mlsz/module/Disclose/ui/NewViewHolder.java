/*
 * Caches the views of one latest-list row. They are looked up once in NewAdapter.getView and
 * reused whenever the row view is recycled.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class NewViewHolder {
	final NewAdapter adapter;
	NewViewHolder(NewAdapter adapter) {
		this.adapter=adapter;
	}
	View layout;
	ImageView image;
	ImageView solvedImage;
	TextView title;
	TextView content;
	TextView time;
	TextView area;

}
