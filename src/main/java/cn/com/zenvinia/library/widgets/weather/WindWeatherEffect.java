package cn.com.zenvinia.library.widgets.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.SurfaceView;

import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.mlsz.R;

/**
 * 大风效果绘制: the wind picture with three gust lines blowing leftwards across it, and the
 * temperature text under it, laid out as the other drawers do.
 */
public class WindWeatherEffect extends WeatherEffect {

	/** frames per gust cycle */
	private static final int CYCLE = 120;

	private Context context;
	private String text = "";
	private Bitmap background;
	private int progress = 0;
	private int backgroundX = 0, backgroundY = 0;
	private int textX = 0, textY = 0, textWidth, textHeight;
	private final float density = DisplayUtil.getDensity();

	public WindWeatherEffect(Context context) {
		this.context = context;
	}

	/**
	 * Zeroing the text position forces the layout to be redone on the next draw.
	 */
	@Override
	public final void setText(String text) {
		this.text = text;
		textX = 0;
		textY = 0;
	}

	@Override
	public final void draw(SurfaceView surfaceView, Canvas canvas, Paint paint) throws InterruptedException {
		if (canvas == null) {
			return;
		}
		progress = (progress + 1) % CYCLE;
		float time = progress / (float) CYCLE;
		loadBackground(surfaceView);
		if (textX == 0 || textY == 0) {
			int maxTextHeight = (int) (surfaceView.getHeight() - backgroundY - background.getHeight() - 2 * density);
			// shrink the shared text size until the text fits
			while (count > 0) {
				paint.setTextSize(count);
				textHeight = MessageUtil.getTextHeight(text, paint);
				if (maxTextHeight >= textHeight) {
					break;
				}
				count--;
			}
			textWidth = MessageUtil.getTextWidth(text, paint);
			textX = backgroundX + (background.getWidth() - textWidth) / 2;
			textY = backgroundY + background.getHeight() + textHeight;
		}

		paint.setAlpha(255);
		canvas.drawBitmap(background, backgroundX, backgroundY, paint);

		// Three gusts, each a third of a cycle behind the one before, sweep from the right edge of
		// the picture to its left edge and fade out on the way.
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(2 * density);
		float length = background.getWidth() / 3f;
		for (int i = 0; i < 3; i++) {
			float t = (time + i / 3f) % 1f;
			float x = backgroundX + background.getWidth() - t * (background.getWidth() + length);
			float y = backgroundY + background.getHeight() * (i + 1) / 4f;
			paint.setAlpha((int) (255 * (1 - t)));
			canvas.drawLine(x, y, x + length, y, paint);
		}

		paint.setAlpha(255);
		if (!TextUtils.isEmpty(text)) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(count);
			canvas.drawText(text, textX, textY, paint);
		}
		Thread.sleep(16);
	}

	private void loadBackground(SurfaceView surfaceView) {
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(), R.drawable.ws5);
			backgroundX = (int) (surfaceView.getWidth() - background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background.getHeight()) / 2 - 3 * density);
		}
	}

	/**
	 * Decodes the background lazily so its position is ready before the first draw, then returns
	 * backgroundX.
	 */
	@Override
	public final int getCount(SurfaceView surfaceView) {
		loadBackground(surfaceView);
		return backgroundX;
	}

	@Override
	public final int getSpeed(SurfaceView surfaceView) {
		loadBackground(surfaceView);
		return backgroundY;
	}
}
