package cn.com.zenvinia.library.widgets.weather;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * A surface on which a WeatherEffect is animated by a RenderThread. Frames are drawn while the
 * animation runs (setAnimationRunning), an effect is set and the side menu is closed; otherwise
 * the surface is cleared to backgroundColor and the thread sleeps. The mask view (the bar behind
 * the weather) gives the clear colour and is hidden while the menu is open.
 */
public class BaseWeatherSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	final SurfaceHolder holder;
	volatile boolean running;
	volatile boolean drawing;
	volatile WeatherEffect effect;
	int backgroundColor = Color.WHITE;
	Paint paint;
	/** the mask view */
	protected View backgroundView;

	private boolean animationRunning;
	private boolean menuOpened;
	private boolean hasSurface;
	private RenderThread renderer;
	private Thread renderThread;

	public BaseWeatherSurfaceView(Context context) {
		this(context, null);
	}

	public BaseWeatherSurfaceView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseWeatherSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		holder = getHolder();
		holder.addCallback(this);
	}

	public void setMaskView(View maskView) {
		backgroundView = maskView;
		Drawable background = maskView == null ? null : maskView.getBackground();
		if (background instanceof ColorDrawable) {
			backgroundColor = ((ColorDrawable) background).getColor();
		}
	}

	public void setWeatherAdapter(WeatherEffect effect) {
		synchronized (this) {
			this.effect = effect;
		}
		updateDrawing();
	}

	public WeatherEffect getWeatherAdapter() {
		return effect;
	}

	public void setAnimationRunning(boolean run) {
		animationRunning = run;
		updateDrawing();
	}

	public void setMenuOpened(boolean opened) {
		menuOpened = opened;
		if (backgroundView != null) {
			backgroundView.setAlpha(opened ? 0f : 1f);
		}
		updateDrawing();
	}

	private void updateDrawing() {
		drawing = animationRunning && !menuOpened && effect != null;
		if (drawing && hasSurface && renderThread == null) {
			startRendering();
		}
		wakeRenderer();
	}

	private void startRendering() {
		running = true;
		renderer = new RenderThread(this);
		renderThread = new Thread(renderer, "WeatherRender");
		renderThread.start();
	}

	private void wakeRenderer() {
		RenderThread r = renderer;
		if (r != null) {
			synchronized (r) {
				r.notifyAll();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		hasSurface = true;
		updateDrawing();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		wakeRenderer();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		hasSurface = false;
		running = false;
		wakeRenderer();
		Thread thread = renderThread;
		renderThread = null;
		renderer = null;
		if (thread != null) {
			try {
				thread.join(500);
			} catch (InterruptedException e) {
				// leave it to end by itself
			}
		}
	}
}
