package cn.com.zenvinia.library.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;

import java.util.regex.Pattern;

/**
 * The camera's preview settings as read when the scanner first opens it: preview format, screen
 * size and the preview size chosen for it. The scanner screen fills the fields; the two static
 * helpers pick values from the camera's parameter strings.
 */
public final class CameraConfigurationManager {

	public static final String TAG = CameraConfigurationManager.class.getSimpleName();

	private static final Pattern COMMA_PATTERN = Pattern.compile(",");

	public final Context context;
	public Point screenResolution;
	public Point cameraResolution;
	public int previewFormat;
	public String previewFormatString;

	public CameraConfigurationManager(Context context) {
		this.context = context;
	}

	/**
	 * From a list like "640x480,1280x720" picks the size whose shape is closest to the screen's
	 * (compared in landscape, as the camera delivers frames), or null when none can be read.
	 */
	public static Point findBestPreviewSize(CharSequence previewSizeValueString, Point screenResolution) {
		int screenLong = Math.max(screenResolution.x, screenResolution.y);
		int screenShort = Math.min(screenResolution.x, screenResolution.y);
		int bestX = 0;
		int bestY = 0;
		int diff = Integer.MAX_VALUE;
		for (String previewSize : COMMA_PATTERN.split(previewSizeValueString)) {
			previewSize = previewSize.trim();
			int dimPosition = previewSize.indexOf('x');
			if (dimPosition < 0) {
				Log.w(TAG, "Bad preview-size: " + previewSize);
				continue;
			}
			int newX;
			int newY;
			try {
				newX = Integer.parseInt(previewSize.substring(0, dimPosition));
				newY = Integer.parseInt(previewSize.substring(dimPosition + 1));
			} catch (NumberFormatException e) {
				Log.w(TAG, "Bad preview-size: " + previewSize);
				continue;
			}
			int newDiff = Math.abs(newX - screenLong) + Math.abs(newY - screenShort);
			if (newDiff == 0) {
				bestX = newX;
				bestY = newY;
				break;
			} else if (newDiff < diff) {
				bestX = newX;
				bestY = newY;
				diff = newDiff;
			}
		}
		if (bestX > 0 && bestY > 0) {
			return new Point(bestX, bestY);
		}
		return null;
	}

	/**
	 * From a list of zoom values like "1.0,1.5,2.0" picks the one closest to tenDesiredZoom / 10
	 * and returns it times ten; tenDesiredZoom when none can be read.
	 */
	public static int findBestMotZoomValue(CharSequence stringValues, int tenDesiredZoom) {
		int tenBestValue = 0;
		for (String stringValue : COMMA_PATTERN.split(stringValues)) {
			stringValue = stringValue.trim();
			double value;
			try {
				value = Double.parseDouble(stringValue);
			} catch (NumberFormatException e) {
				return tenDesiredZoom;
			}
			int tenValue = (int) (10.0 * value);
			if (Math.abs(tenDesiredZoom - tenValue) < Math.abs(tenDesiredZoom - tenBestValue)) {
				tenBestValue = tenValue;
			}
		}
		return tenBestValue;
	}
}
