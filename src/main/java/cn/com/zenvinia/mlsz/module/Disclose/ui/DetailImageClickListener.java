/*
 * Opens the photo preview when an image in the detail screen's looping pager is tapped, building a
 * preview list of all the activity's images and starting at the tapped one.
 */
package cn.com.zenvinia.mlsz.module.Disclose.ui;

import android.view.View;

import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.com.zenvinia.library.widgets.looppager.ILooperPagerClickListener;
import cn.com.zenvinia.mlsz.protocol.CloudDiscover$ComplaintImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片点击
 * */
final class DetailImageClickListener implements
		ILooperPagerClickListener {
	final DetailActivity activity;

	DetailImageClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageClick(View view, Object data) {
		// Data of any other type is ignored.
		if (data != null && data instanceof CloudDiscover$ComplaintImage) {
			CloudDiscover$ComplaintImage cloudImage = (CloudDiscover$ComplaintImage) data;
			int index = 0;
			List<LocalImageInfo> images = new ArrayList<LocalImageInfo>();
			// Every image is added to the preview list; the start index ends at the last entry
			// whose path equals the tapped path and stays 0 when none matches.
			for (int i = 0; i < activity.imageList.size(); i++) {
				if (cloudImage.getPath().equals(
						activity.imageList.get(i).getPath())) {
					index = i;
				}
				images.add(LocalImageInfo.fromPath(activity.imageList.get(i).getPath()));
			}
			activity.toPhotoPreviewFragment(index, images, true);
		}
	}
}
