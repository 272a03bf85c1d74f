/*
 * Builds the matrix that scales an image into a view and places it. The image is always centered
 * horizontally. It is also centered vertically unless the scaled image is taller than the view, in
 * which case it is pinned to the top.
 */
package cn.com.zenvinia.library.widgets.pictureflow;

import android.graphics.Matrix;

import cn.jiajixin.nuwa.Hack;

public final class DefaultImageMatrixCalculator
  implements ImageMatrixCalculator
{
	public DefaultImageMatrixCalculator() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final Matrix computeImageMatrix(int imageWidth, int imageHeight,
			int viewWidth, int viewHeight, Matrix matrix) {
		float width = imageWidth;
		float height = imageHeight;
		float doubleWidth = width * 2.0F;
		float doubleHeight = height * 2.0F;
		// Fit the width in portrait views, enlarge small images, otherwise fit inside
		float scale;
		// Example: a 500x1000 image in a 1080x1920 view scales by 2.16 to 1080x2160, which is
		// taller than the view, so it is placed at 0,0. A 200x100 image in a 1920x1080 view fits
		// when doubled, so it gets the fixed 1.5 scale and lands at 810,465.
		if (viewWidth < viewHeight)
			scale = viewWidth / width;
		else if ((doubleWidth <= viewWidth) && (doubleHeight <= viewHeight))
			scale = 1.5F;
		else
			scale = Math.min(viewWidth / width, viewHeight / height);
		// Resetting first keeps the passed matrix's previous contents from combining with the new
		// scale.
		matrix.reset();
		matrix.postScale(scale, scale);
		if (height * scale > viewHeight) {
			float dx = (viewWidth - scale * width) / 2.0F;
			float dy = 0;
			matrix.postTranslate(dx, dy);
		}else{
			float dx = (viewWidth - width * scale) / 2.0F;
			float dy = (viewHeight - scale * height) / 2.0F;
			matrix.postTranslate(dx, dy);
		}
		return matrix;
	}
}
