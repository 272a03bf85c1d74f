package cn.com.zenvinia.library.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;

import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * The one camera of the QR scanner. The scanner screen opens, configures and releases camera
 * itself and keeps the state fields here current; this class starts the preview, asks for
 * frames and focus passes, and maps the on-screen scan box onto the preview frames. With no
 * camera (camera == null) every request does nothing.
 */
public final class CameraManager {

	private static final int MIN_FRAME_WIDTH = 240;
	private static final int MIN_FRAME_HEIGHT = 240;
	private static final int MAX_FRAME_WIDTH = 675;
	private static final int MAX_FRAME_HEIGHT = 675;

	public static final int sdkInt = Build.VERSION.SDK_INT;

	private static CameraManager cameraManager;

	public final CameraConfigurationManager configManager;
	public Camera camera;
	public boolean initialized;
	public boolean previewing;
	/** Before Android 1.6 (SDK 4) a one-shot preview callback could lose frames. */
	public final boolean useOneShotPreviewCallback = sdkInt > 3;
	public final PreviewCallback previewCallback;
	public final AutoFocusCallback autoFocusCallback;
	private Rect framingRect;

	private CameraManager(Context context) {
		configManager = new CameraConfigurationManager(context);
		previewCallback = new PreviewCallback(configManager, useOneShotPreviewCallback);
		autoFocusCallback = new AutoFocusCallback();
	}

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager(context);
		}
	}

	public static CameraManager getInstance() {
		return cameraManager;
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	/** The next preview frame goes to handler as message. */
	public void requestPreviewFrame(Handler handler, int message) {
		if (camera != null && previewing) {
			previewCallback.setHandler(handler, message);
			if (useOneShotPreviewCallback) {
				camera.setOneShotPreviewCallback(previewCallback);
			} else {
				camera.setPreviewCallback(previewCallback);
			}
		}
	}

	/** A focus pass; its end goes to handler as message. */
	public void requestAutoFocus(Handler handler, int message) {
		if (camera != null && previewing) {
			autoFocusCallback.setHandler(handler, message);
			try {
				camera.autoFocus(autoFocusCallback);
			} catch (RuntimeException e) {
				// a camera without auto focus
			}
		}
	}

	/** The scan box in screen pixels: a centred square of 5/8 of the screen width, or null before the screen size is known. */
	public Rect getFramingRect() {
		Point screenResolution = configManager.screenResolution;
		if (screenResolution == null) {
			return null;
		}
		if (framingRect == null) {
			int size = screenResolution.x * 5 / 8;
			size = Math.max(MIN_FRAME_WIDTH, Math.min(size, Math.min(MAX_FRAME_WIDTH, MAX_FRAME_HEIGHT)));
			size = Math.max(size, MIN_FRAME_HEIGHT);
			int leftOffset = (screenResolution.x - size) / 2;
			int topOffset = (screenResolution.y - size) / 2;
			framingRect = new Rect(leftOffset, topOffset, leftOffset + size, topOffset + size);
		}
		return framingRect;
	}

	/**
	 * The scan box in the coordinates of a preview frame that has been turned upright for a
	 * portrait screen (so its width is the camera's height).
	 */
	public Rect getFramingRectInPreview() {
		Rect rect = getFramingRect();
		Point cameraResolution = configManager.cameraResolution;
		Point screenResolution = configManager.screenResolution;
		if (rect == null || cameraResolution == null) {
			return null;
		}
		rect = new Rect(rect);
		rect.left = rect.left * cameraResolution.y / screenResolution.x;
		rect.right = rect.right * cameraResolution.y / screenResolution.x;
		rect.top = rect.top * cameraResolution.x / screenResolution.y;
		rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
		return rect;
	}

	/** The part of an upright frame inside the scan box, for the decoder. */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
		Rect rect = getFramingRectInPreview();
		if (rect == null) {
			return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		}
		rect.right = Math.min(rect.right, width);
		rect.bottom = Math.min(rect.bottom, height);
		return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
				rect.width(), rect.height(), false);
	}
}
