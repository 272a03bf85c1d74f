package cn.com.zenvinia.library.zxing.decoding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

import cn.com.zenvinia.library.zxing.camera.CameraManager;
import cn.com.zenvinia.mlsz.R;
import cn.com.zenvinia.mlsz.module.Activities.ui.QRCodeActivity;

/**
 * Drives the scanner on the main thread: asks the camera for frames and focus passes, feeds the
 * frames to the DecodeThread, and on a result beeps and finishes the scanner with RESULT_OK and
 * the text under the extra "result". The scanner screen stops it by setting state DONE and
 * quitting decodeThread.
 */
public final class CaptureActivityHandler extends Handler {

	public static final String EXTRA_RESULT = "result";

	private final QRCodeActivity activity;
	public final DecodeThread decodeThread;
	public CaptureActivityHandler$State state;

	public CaptureActivityHandler(QRCodeActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet,
				new ViewfinderResultPointCallback(activity.viewfinderView));
		decodeThread.start();
		state = CaptureActivityHandler$State.SUCCESS;
		CameraManager.getInstance().startPreview();
		restartPreviewAndDecode();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			// Focus again only while frames are being looked at.
			if (state == CaptureActivityHandler$State.PREVIEW) {
				CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			}
		} else if (message.what == R.id.restart_preview) {
			restartPreviewAndDecode();
		} else if (message.what == R.id.decode_succeeded) {
			state = CaptureActivityHandler$State.SUCCESS;
			handleDecode((Result) message.obj);
		} else if (message.what == R.id.decode_failed) {
			// Nothing in that frame: try the next one.
			state = CaptureActivityHandler$State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		}
	}

	private void restartPreviewAndDecode() {
		if (state == CaptureActivityHandler$State.SUCCESS) {
			state = CaptureActivityHandler$State.PREVIEW;
			CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
			if (activity.viewfinderView != null) {
				activity.viewfinderView.drawViewfinder();
			}
		}
	}

	private void handleDecode(Result result) {
		activity.inactivityTimer.onActivity();
		if (activity.playBeep && activity.mediaPlayer != null) {
			activity.mediaPlayer.start();
		}
		String text = result.getText();
		if (TextUtils.isEmpty(text)) {
			// An empty code is no answer: keep scanning.
			sendEmptyMessage(R.id.restart_preview);
			return;
		}
		Intent resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_RESULT, text);
		resultIntent.putExtras(bundle);
		activity.setResult(Activity.RESULT_OK, resultIntent);
		activity.finish();
	}
}
