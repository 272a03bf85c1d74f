package cn.com.zenvinia.library.zxing.camera;

import android.util.Log;

/**
 * Notes when the scanner takes and gives back the camera, so that whether it is held can be
 * asked at any time.
 */
public final class CameraUtils {

	private static final String TAG = CameraUtils.class.getSimpleName();

	private static volatile boolean cameraOpened;

	private CameraUtils() {
	}

	public static void onCameraOpened() {
		cameraOpened = true;
		Log.d(TAG, "camera opened");
	}

	public static void onCameraClosing() {
		cameraOpened = false;
		Log.d(TAG, "camera closing");
	}

	public static boolean isCameraOpened() {
		return cameraOpened;
	}
}
