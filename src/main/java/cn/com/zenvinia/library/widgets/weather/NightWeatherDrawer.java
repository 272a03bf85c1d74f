/*
 * Draws a static night weather frame: a background bitmap near the right edge, two copies of one
 * star bitmap and an optional white caption under the background. Bitmaps and positions are
 * decoded and computed on the first draw from the view's size and kept afterwards. getCount and
 * getSpeed run the same background setup and return its x and y. setText zeroes the text position
 * so the next draw re-fits the caption.
 */
package cn.com.zenvinia.library.widgets.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.SurfaceView;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 夜晚效果绘制
 */
public class NightWeatherDrawer extends WeatherEffect {
	private static final String TAG = NightWeatherDrawer.class.getSimpleName();

	private Context context;
	private String text = "";
	private Bitmap background, star;
	private int backgroundX = 0, backgroundY = 0;
	private int textX = 0, textY = 0, textWidth, textHeight;
	private int firstStarX = 0, firstStarY = 0;
	private int secondStarX = 0, secondStarY = 0;
	private final float density = DisplayUtil.getDensity();

	public NightWeatherDrawer(Context context) {
		this.context = context;
		// touch the hotfix Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public final void setText(String text) {
		this.text = text;
		textX = 0;
		textY = 0;
	}

	@Override
	public final void draw(SurfaceView surfaceView, Canvas canvas, Paint paint) {
		if (canvas != null) {
			if (background == null) {
				background = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.ws6);
				backgroundX = (int) (surfaceView.getWidth()
						- background.getWidth() - 15 * density);
				backgroundY = (int) ((surfaceView.getHeight() - background
						.getHeight()) / 2 - 3 * density);
			}

			// Must follow the background block, because the first star's position uses the
			// background's size.
			if (star == null) {
				star = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.icon_night_star);
				// Second star: top edge, with its right side 15 dp in from the view's right edge.
				secondStarX = (int) (surfaceView.getWidth()
						- star.getWidth() - 15 * density);
				secondStarY = 0;
				// First star sits just left of the background, at backgroundX minus the star
				// width. Its y is the background's centered top plus one star height, without the
				// 3 dp raise; e.g. a 200 px tall view, a 100 px background and a 20 px star give y
				// = 50 + 20 = 70.
				firstStarX = (int) (surfaceView.getWidth() 
						- background.getWidth() - star.getWidth() - 15 * density);
				firstStarY = (surfaceView.getHeight() - background.getHeight()) / 2 + star.getHeight();
			}

			// Zero marks a stale layout. The text may use the height below the bottom of the
			// background.
			if (textX == 0 || textY == 0) {
				// Needs background and backgroundY from the first block.
				int maxTextHeight = surfaceView.getHeight() - backgroundY
						- background.getHeight();
				// shrink the shared text size until the text fits
				while (count > 0) {
					paint.setTextSize(count);
					textHeight = MessageUtil.getTextHeight(text, paint);
					if (maxTextHeight >= textHeight) {
						break;
					}
					// If no size fits, count ends at 0 with textHeight measured at size 1.
					count--;
				}
				textWidth = MessageUtil.getTextWidth(text, paint);
				// Centered on the background's width, with the baseline textHeight below its
				// bottom.
				textX = backgroundX + (background.getWidth() - textWidth) / 2;
				textY = backgroundY + background.getHeight() + textHeight;
			}

			// The background goes first, then both stars over it, then the text.
			paint.setAlpha(255);
			canvas.drawBitmap(background, backgroundX, backgroundY, paint);
			canvas.drawBitmap(star, firstStarX, firstStarY, paint);
			canvas.drawBitmap(star, secondStarX, secondStarY, paint);
			if (!TextUtils.isEmpty(text)) {
				paint.setColor(Color.WHITE);
				// Reapplied every frame because fitting runs only after a reset.
				paint.setTextSize(count);
				canvas.drawText(text, textX, textY, paint);
			}
		}
	}

	@Override
	public final int getCount(SurfaceView surfaceView) {
		// Same background setup as draw, readable before the first frame; returns backgroundX.
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ws6);
			backgroundX = (int) (surfaceView.getWidth()
					- background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background
					.getHeight()) / 2 - 3 * density);
		}
		return backgroundX;
	}

	@Override
	public final int getSpeed(SurfaceView surfaceView) {
		// Same background setup as draw; returns backgroundY.
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ws6);
			backgroundX = (int) (surfaceView.getWidth()
					- background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background
					.getHeight()) / 2 - 3 * density);
		}
		return backgroundY;
	}
}
