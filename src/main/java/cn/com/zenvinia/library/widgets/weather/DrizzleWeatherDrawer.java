/*
 * Draws the drizzle weather frame: a cloud that drifts on alternate cycles, a five-frame raindrop
 * animation at the top right, a background bitmap near the right edge and an optional white
 * caption under it. Every bitmap and position is decoded and computed lazily from the view's size
 * on the first draw and kept afterwards. getCount and getSpeed share the background part of that
 * setup and return its x and y. draw advances a progress counter that wraps after 300; each wrap
 * flips the reverse flag, and both the cloud offset and the raindrop frame are derived from that
 * counter.
 */
package cn.com.zenvinia.library.widgets.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.animation.Interpolator;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.widgets.weather.interpolator.OscillateInterpolator;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 毛毛雨效果绘制
 *
 */
public class DrizzleWeatherDrawer extends WeatherEffect {
	private static final String TAG = DrizzleWeatherDrawer.class.getSimpleName();

	private Context context;
	private float progress = 0;
	private String text = "";
	private Bitmap background, cloud, rain1, rain2, rain3, rain4, rain5;
	private int cloudX = 0, cloudY = 0;
	private int backgroundX = 0, backgroundY = 0;
	private int rainX = 0, rainY = 0;
	private int textX = 0, textY = 0, textWidth, textHeight;
	private final float density = DisplayUtil.getDensity();
	private Matrix matrix = new Matrix();
	private Interpolator interpolator = new OscillateInterpolator();
	/**
	 * Flipped at each wrap of progress; the cloud drifts only while it is true, so it moves for
	 * one cycle and holds still the next, starting with movement.
	 */
	private boolean reverse = true;

	public DrizzleWeatherDrawer(Context context) {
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
			progress++;
			if (progress > 300f) {
				progress = 0;
				reverse = !reverse;
			}
			// Runs from 0 to 1 over the cycle; e.g. progress 75 gives time 0.25.
			float time = progress / 300f;

			if (background == null) {
				background = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.ws4);
				// 15 dp in from the right edge, vertically centered then raised 3 dp; the int
				// division happens before the dp term is subtracted.
				backgroundX = (int) (surfaceView.getWidth()
						- background.getWidth() - 15 * density);
				backgroundY = (int) ((surfaceView.getHeight() - background
						.getHeight()) / 2 - 3 * density);
			}

			if (cloud == null) {
				cloud = BitmapFactory.decodeResource(context.getResources(),
						R.drawable.icon_cloudy_cloud);
				cloudX = surfaceView.getWidth() - cloud.getWidth();
				cloudY = (surfaceView.getHeight() - cloud.getHeight()) / 2;
			}

			// All five drops are drawn at one spot: each block overwrites rainX, so after the
			// first frame it holds the view width minus rain5's width, with the top edge at 0.
			if (rain1 == null) {
				rain1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rain1);
				rainX = surfaceView.getWidth() - rain1.getWidth();
				rainY = 0;
			}

			if (rain2 == null) {
				rain2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rain2);
				rainX = surfaceView.getWidth() - rain2.getWidth();
				rainY = 0;
			}

			if (rain3 == null) {
				rain3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rain3);
				rainX = surfaceView.getWidth() - rain3.getWidth();
				rainY = 0;
			}

			if (rain4 == null) {
				rain4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rain4);
				rainX = surfaceView.getWidth() - rain4.getWidth();
				rainY = 0;
			}

			if (rain5 == null) {
				rain5 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_rain5);
				rainX = surfaceView.getWidth() - rain5.getWidth();
				rainY = 0;
			}

			// Zero marks a stale layout. The text may use the height below the bottom of the
			// background.
			if (textX == 0 || textY == 0) {
				// Needs background and backgroundY from the block above.
				int maxTextHeight = surfaceView.getHeight() - backgroundY
						- background.getHeight();
				// shrink the shared text size until the text fits
				while (count > 0) {
					paint.setTextSize(count);
					textHeight = MessageUtil.getTextHeight(text, paint);
					if (maxTextHeight >= textHeight) {
						break;
					}
					// If no size fits, count ends at 0 and textHeight keeps the measurement taken
					// at size 1.
					count--;
				}
				textWidth = MessageUtil.getTextWidth(text, paint);
				// Centered on the background's width, with the baseline textHeight below its
				// bottom edge.
				textX = backgroundX + (background.getWidth() - textWidth) / 2;
				textY = backgroundY + background.getHeight() + textHeight;
			}

			matrix.reset();
			// While reverse is false the offset is 0 and the cloud rests at cloudX; otherwise it
			// shifts by 50 times the interpolator's output.
			matrix.postTranslate(cloudX + (reverse ? interpolator.getInterpolation(time) * 50 : 0), cloudY);
			canvas.drawBitmap(cloud, matrix, paint);

			// Finds the first 6-tick bucket that holds progress. A boundary value such as 12
			// matches the lower bucket (i = 1), and progress 0 gives step 0; e.g. progress 13
			// falls in 12..18, so step is 2 and rain3 is drawn. Each raindrop frame therefore
			// lasts about six draws, and the five frames repeat every 30 ticks.
			int step = 0;
			for (int i = 0; i <= 50; i++) {
				if ((progress >= i * 6) && (progress <= (i + 1) * 6)) {
					step = i;
					break;
				}
			}
			Log.d(TAG, "mRaindropStep = " + (step % 5));
			Bitmap bitmap;
			switch (step % 5) {
				case 0:
					bitmap = rain1;
					break;
				case 1:
					bitmap = rain2;
					break;
				case 2:
					bitmap = rain3;
					break;
				case 3:
					bitmap = rain4;
					break;
				case 4:
					bitmap = rain5;
					break;
				default:
					bitmap = rain1;
			}
			// The rain goes over the cloud and under the background.
			canvas.drawBitmap(bitmap, rainX, rainY, paint);

			// Full alpha is forced only from here on, so the cloud and rain use the alpha the
			// paint arrived with.
			paint.setAlpha(255);
			canvas.drawBitmap(background, backgroundX, backgroundY, paint);
			if (!TextUtils.isEmpty(text)) {
				paint.setColor(Color.WHITE);
				// Reapplied every frame because the paint comes from the caller and fitting runs
				// only after a reset.
				paint.setTextSize(count);
				canvas.drawText(text, textX, textY, paint);
			}
		}
    }

	@Override
	public final int getCount(SurfaceView surfaceView) {
		// Same lazy background setup as draw, readable before the first frame; returns
		// backgroundX.
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ws4);
			backgroundX = (int) (surfaceView.getWidth()
					- background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background
					.getHeight()) / 2 - 3 * density);
		}
		return backgroundX;
	}

	@Override
	public final int getSpeed(SurfaceView surfaceView) {
		// Same lazy background setup as draw; returns backgroundY.
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ws4);
			backgroundX = (int) (surfaceView.getWidth()
					- background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background
					.getHeight()) / 2 - 3 * density);
		}
		return backgroundY;
	}
}
