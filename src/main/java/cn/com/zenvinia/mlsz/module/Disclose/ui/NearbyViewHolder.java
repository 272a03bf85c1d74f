/*
 * Caches the views of one nearby row. They are looked up once in NearbyAdapter.getView and reused
 * when the row view is recycled.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class NearbyViewHolder {
	final NearbyAdapter adapter;
	NearbyViewHolder(NearbyAdapter adapter) {
		this.adapter=adapter;
	}
	View layout;
	ImageView image;
	ImageView solvedImage;
	TextView title;
	TextView content;
	TextView distance;
	TextView area;

}
