package cn.com.zenvinia.library.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import cn.com.zenvinia.library.zxing.camera.CameraManager;
import cn.com.zenvinia.mlsz.R;

/**
 * Runs on the DecodeThread: decodes each frame it gets (R.id.decode) and answers the
 * CaptureActivityHandler with R.id.decode_succeeded (obj = the Result) or R.id.decode_failed;
 * R.id.quit ends the thread.
 */
final class DecodeHandler extends Handler {

	private final CaptureActivityHandler captureHandler;
	private final MultiFormatReader multiFormatReader = new MultiFormatReader();

	DecodeHandler(CaptureActivityHandler captureHandler, Map<DecodeHintType, Object> hints) {
		this.captureHandler = captureHandler;
		multiFormatReader.setHints(hints);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		} else if (message.what == R.id.quit) {
			Looper looper = Looper.myLooper();
			if (looper != null) {
				looper.quit();
			}
		}
	}

	/**
	 * The camera delivers landscape frames while the screen is portrait, so the frame is turned
	 * upright first.
	 */
	private void decode(byte[] data, int width, int height) {
		Result rawResult = null;
		if (data != null && data.length >= width * height) {
			byte[] rotatedData = new byte[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					rotatedData[x * height + height - y - 1] = data[x + y * width];
				}
			}
			CameraManager cameraManager = CameraManager.getInstance();
			PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotatedData, height, width);
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			try {
				rawResult = multiFormatReader.decodeWithState(bitmap);
			} catch (ReaderException re) {
				// nothing found in this frame
			} catch (IllegalArgumentException e) {
				// the scan box does not fit this frame
			} finally {
				multiFormatReader.reset();
			}
		}
		if (rawResult != null) {
			Message.obtain(captureHandler, R.id.decode_succeeded, rawResult).sendToTarget();
		} else {
			Message.obtain(captureHandler, R.id.decode_failed).sendToTarget();
		}
	}
}
