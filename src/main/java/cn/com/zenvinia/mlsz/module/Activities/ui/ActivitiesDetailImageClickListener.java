/*
 * Opens the photo preview of ActivitiesDetailActivity when an image is tapped. It turns each image
 * path into a LocalImageInfo and passes the tapped position along.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import cn.com.zenvinia.library.widgets.TextView.ImageClickListener;
import cn.com.zenvinia.library.widgets.imageviewer.LocalImageInfo;
import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.List;

final class ActivitiesDetailImageClickListener implements ImageClickListener {

	final ActivitiesDetailActivity activity;

	ActivitiesDetailImageClickListener(ActivitiesDetailActivity activity) {
		this.activity = activity;
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void onImageClick(int position, List<String> imagePaths) {
		// A null or empty path list is ignored, so no preview opens with nothing to show.
		if (imagePaths != null && imagePaths.size() > 0) {
			final List<LocalImageInfo> locals = new ArrayList<>();
			for (String pathString : imagePaths) {
				locals.add(LocalImageInfo.fromPath(pathString));
			}
			activity.toPhotoPreviewFragment(position, locals);
		}
	}
}
