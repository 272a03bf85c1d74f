/*
 * Runs the QR-code scanning screen. It opens the camera onto a preview surface, sets preview size,
 * flash and zoom, and hands decoding to a CaptureActivityHandler, with an optional beep player and
 * an inactivity timer. The camera can only be set up once the surface exists. So onResume either
 * calls initCamera directly when hasSurface is already true, or registers this activity as the
 * surface callback and lets surfaceCreated do it. onPause tears down in reverse order: it stops
 * the preview, quits and joins the decode thread, drops its pending results and releases the
 * camera. The next resume therefore starts from a closed camera and a null decodeHandler.
 */
package cn.com.zenvinia.mlsz.module.Activities.ui;

import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import cn.com.zenvinia.library.base.AppBaseActivity;
import cn.com.zenvinia.library.zxing.camera.CameraConfigurationManager;
import cn.com.zenvinia.library.zxing.camera.CameraManager;
import cn.com.zenvinia.library.zxing.camera.CameraUtils;
import cn.com.zenvinia.library.zxing.decoding.CaptureActivityHandler;
import cn.com.zenvinia.library.zxing.decoding.CaptureActivityHandler$State;
import cn.com.zenvinia.library.zxing.decoding.InactivityTimer;
import cn.com.zenvinia.library.zxing.view.ViewfinderView;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

import com.google.zxing.BarcodeFormat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Vector;

/**
 * 二维码扫描界面
 */
public class QRCodeActivity extends AppBaseActivity implements SurfaceHolder.Callback {

	/**
	 * Created in initCamera only when null, and cleared in onPause, so at most one decode handler
	 * exists per resume cycle.
	 */
	public CaptureActivityHandler decodeHandler;
	public ViewfinderView viewfinderView;
	/**
	 * True between surfaceCreated and surfaceDestroyed; tells onResume whether the camera can be
	 * opened at once.
	 */
	private boolean hasSurface;
	/**
	 * This field and characterSet are only ever assigned null in this class, so the decode handler
	 * always receives null for both.
	 */
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	public InactivityTimer inactivityTimer;
	public MediaPlayer mediaPlayer;
	/**
	 * Recomputed on every resume from the ringer mode; false means initBeepSound builds no player.
	 */
	public boolean playBeep;
	public boolean resumed;
	private final MediaPlayer.OnCompletionListener beepListener = new QRCodeCompletionListener(this);

	public QRCodeActivity() {
		// touches the hotfix library's Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode);
		setTitle(getString(R.string.qrcode_decode));
		setBackButtonShow(new QRCodeBackClickListener(this));

		// Runs before any CameraManager.getInstance() call made later in this class.
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();

		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Camera preview needs this surface type on older platform versions; later versions
			// ignore it.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, disables the beep for this
		// resume. A player built on an earlier resume is kept either way.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();

		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (decodeHandler != null) {
			CaptureActivityHandler handler = decodeHandler;
			handler.state = CaptureActivityHandler$State.DONE;
			CameraManager cameraManager = CameraManager.getInstance();
			// stop the running preview
			if (cameraManager.camera != null && cameraManager.previewing) {
				// A one-shot callback is dropped by the camera after each frame, so only a
				// repeating callback has to be cleared here.
				if (!cameraManager.useOneShotPreviewCallback) {
					cameraManager.camera.setPreviewCallback(null);
				}
				cameraManager.camera.stopPreview();
				// Detaching the handlers keeps the preview and autofocus callbacks from posting to
				// a handler that is about to be discarded.
				cameraManager.previewCallback.setHandler(null, 0);
				cameraManager.autoFocusCallback.setHandler(null, 0);
				cameraManager.previewing = false;
			}
			// ask the decode thread to quit and wait for it
			Message.obtain(handler.decodeThread.getHandler(), R.id.quit).sendToTarget();
			try {
				// Blocks until the decode thread has ended; an interrupt ends the wait early and
				// is ignored.
				handler.decodeThread.join();
			} catch (InterruptedException e) {
			}
			// Results the decode thread posted before it quit are dropped, so they are not handled
			// after the pause.
			handler.removeMessages(R.id.decode_succeeded);
			handler.removeMessages(R.id.decode_failed);
			decodeHandler = null;
		}
		// release the camera
		CameraManager cameraManager = CameraManager.getInstance();
		// Runs even when no decode handler existed, for example when initCamera opened the camera
		// but failed before creating one. Setting camera to null makes the next initCamera open it
		// again.
		if (cameraManager.camera != null) {
			CameraUtils.onCameraClosing();
			cameraManager.camera.release();
			cameraManager.camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		InactivityTimer timer = inactivityTimer;
		timer.cancel();
		timer.executor.shutdown();
		// Null when the beep was disabled on every resume or failed to load.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	private void initBeepSound() {
		// At most one player is built per activity instance; later resumes reuse it.
		if (playBeep && mediaPlayer == null) {
			// The hardware volume keys then adjust the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				// Plays the beep at one tenth of full volume on both channels.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException ioe) {
				// A load failure leaves mediaPlayer null, so the next resume with the beep enabled
				// tries again.
				mediaPlayer = null;
			}
		}
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			// Desired zoom in tenths: 27 means a factor of 2.7, matching the division by 10.0 when
			// the zoom parameter is written.
			int tenDesiredZoom = 27;
			CameraManager cameraManager = CameraManager.getInstance();
			// If the camera is already open, all setup is skipped and only a missing decode
			// handler is created.
			if (cameraManager.camera == null) {
				cameraManager.camera = Camera.open();
				if (cameraManager.camera == null) {
					// Camera.open returns null when no back-facing camera exists; turning that
					// into an IOException sends it to the same early return as other open
					// failures.
					throw new IOException();
				}
				cameraManager.camera.setPreviewDisplay(surfaceHolder);
				// read the camera defaults and screen size once
				if (!cameraManager.initialized) {
					cameraManager.initialized = true;
					CameraConfigurationManager configManager = cameraManager.configManager;
					Camera.Parameters parameters = cameraManager.camera.getParameters();
					configManager.previewFormat = parameters.getPreviewFormat();
					configManager.previewFormatString = parameters.get("preview-format");
					Log.d(CameraConfigurationManager.TAG, "Default preview format: " + configManager.previewFormat + "/" + configManager.previewFormatString);
					Display display = ((WindowManager) configManager.context.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
					configManager.screenResolution = new Point(display.getWidth(), display.getHeight());
					Log.d(CameraConfigurationManager.TAG, "Screen resolution: " + configManager.screenResolution);
					Point screenResolution = configManager.screenResolution;
					String previewSizeValueString = parameters.get("preview-size-values");
					// Some cameras report their sizes under the singular key, so it is tried when
					// the plural one is absent.
					if (previewSizeValueString == null) {
						previewSizeValueString = parameters.get("preview-size-value");
					}
					// Stays null when no preview sizes are listed or none is chosen. The fallback
					// then rounds each screen dimension down to a multiple of 8, so 1085 × 1920
					// becomes 1080 × 1920 (1085 >> 3 = 135, and 135 << 3 = 1080).
					Point cameraResolution = null;
					if (previewSizeValueString != null) {
						Log.d(CameraConfigurationManager.TAG, "preview-size-values parameter: " + previewSizeValueString);
						cameraResolution = CameraConfigurationManager.findBestPreviewSize(previewSizeValueString, screenResolution);
					}
					// fall back to the screen size rounded down to a multiple of 8
					configManager.cameraResolution = cameraResolution == null
							? new Point(screenResolution.x >> 3 << 3, screenResolution.y >> 3 << 3) : cameraResolution;
					Log.d(CameraConfigurationManager.TAG, "Camera resolution: " + configManager.screenResolution);
				}
				CameraConfigurationManager configManager = cameraManager.configManager;
				Camera camera = cameraManager.camera;
				Camera.Parameters parameters = camera.getParameters();
				Log.d(CameraConfigurationManager.TAG, "Setting preview size: " + configManager.cameraResolution);
				// The resolution chosen on first open is applied on every open, because the
				// parameters are fetched fresh from the camera each time.
				parameters.setPreviewSize(configManager.cameraResolution.x, configManager.cameraResolution.y);
				// Only that model on SDK level 3 gets flash-value 1 and every other device gets 2.
				// flash-mode is then set to off on all of them.
				if (Build.MODEL.contains("Behold II") && CameraManager.sdkInt == 3) {
					parameters.set("flash-value", 1);
				} else {
					parameters.set("flash-value", 2);
				}
				parameters.set("flash-mode", "off");
				String zoomSupportString = parameters.get("zoom-supported");
				// A missing zoom-supported key counts as supported; only an explicit false skips
				// the whole zoom block.
				if (zoomSupportString == null || Boolean.parseBoolean(zoomSupportString)) {
					String maxZoomString = parameters.get("max-zoom");
					if (maxZoomString != null) {
						try {
							int tenMaxZoom = (int) (Double.parseDouble(maxZoomString) * 10.0);
							// Caps the desired zoom at the camera's maximum: max-zoom "2.0" gives
							// 20, so zoom becomes 20 instead of 27.
							tenDesiredZoom = 27 <= tenMaxZoom ? 27 : tenMaxZoom;
						} catch (NumberFormatException e) {
							Log.w(CameraConfigurationManager.TAG, "Bad max-zoom: " + maxZoomString);
						}
					}
					String takingPictureZoomMaxString = parameters.get("taking-picture-zoom-max");
					int zoom;
					if (takingPictureZoomMaxString != null) {
						try {
							// Takes the smaller of the parsed value and the desired zoom; an
							// unparseable value falls back to the desired zoom.
							zoom = Integer.parseInt(takingPictureZoomMaxString);
							if (tenDesiredZoom <= zoom) {
								zoom = tenDesiredZoom;
							}
						} catch (NumberFormatException e) {
							Log.w(CameraConfigurationManager.TAG, "Bad taking-picture-zoom-max: " + takingPictureZoomMaxString);
							zoom = tenDesiredZoom;
						}
					} else {
						zoom = tenDesiredZoom;
					}
					String motZoomValuesString = parameters.get("mot-zoom-values");
					if (motZoomValuesString != null) {
						// When the camera lists its allowed zoom values, the value chosen from
						// that list by CameraConfigurationManager replaces the computed one.
						zoom = CameraConfigurationManager.findBestMotZoomValue(motZoomValuesString, zoom);
					}
					String motZoomStepString = parameters.get("mot-zoom-step");
					if (motZoomStepString != null) {
						try {
							// Rounds zoom down to a multiple of the step in tenths. A step of
							// "0.5" gives 5, so 27 becomes 25. A step of 0.1 or less gives 1 or
							// below and leaves zoom unchanged.
							int tenZoomStep = (int) (Double.parseDouble(motZoomStepString.trim()) * 10.0);
							if (tenZoomStep > 1) {
								zoom -= zoom % tenZoomStep;
							}
						} catch (NumberFormatException e) {
							// keep the zoom unaligned
						}
					}
					// The zoom key is written only when the camera reported max-zoom or
					// mot-zoom-values, as a decimal string such as "2.5" for 25.
					if (maxZoomString != null || motZoomValuesString != null) {
						parameters.set("zoom", String.valueOf(zoom / 10.0));
					}
					if (takingPictureZoomMaxString != null) {
						// This key gets the integer value in tenths rather than the decimal.
						parameters.set("taking-picture-zoom", zoom);
					}
				}
				// rotate the preview to portrait where supported
				try {
					// Looked up by reflection so the code still runs where the method does not
					// exist; any failure leaves the preview unrotated instead of turned 90
					// degrees.
					Method method = camera.getClass().getMethod("setDisplayOrientation", int.class);
					if (method != null) {
						method.invoke(camera, 90);
					}
				} catch (Exception e) {
				}
				camera.setParameters(parameters);
				CameraUtils.onCameraOpened();
			}
		} catch (IOException ioe) {
			// Any failure to open or configure returns before a decode handler is made. A camera
			// opened before the failure stays in CameraManager until onPause releases it.
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (decodeHandler == null) {
			decodeHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Repeat callbacks for a surface that is already known are ignored, so initCamera runs
		// once per surface.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for surfaceCreated instead of opening the camera on a
		// destroyed surface.
		hasSurface = false;
	}
}
