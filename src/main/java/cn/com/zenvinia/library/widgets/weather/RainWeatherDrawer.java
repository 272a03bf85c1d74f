/*
 * Draws the rain weather frame: a fixed cloud, a five-frame raindrop animation at the top right, a
 * background bitmap near the right edge and an optional white caption below it. Bitmaps and
 * positions are decoded lazily from the view's size on the first draw and kept afterwards.
 * getCount and getSpeed share the background part of that setup and return its x and y. Each draw
 * advances rainFrame by one and then blocks the calling thread for 200 ms, so the pacing of this
 * animation is set here.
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
 * 下雨效果绘制
 *
 */
public class RainWeatherDrawer extends WeatherEffect {
	private static final String TAG = RainWeatherDrawer.class.getSimpleName();

	private Context context;
	private String text = "";
	private Bitmap background, cloud, rain1, rain2, rain3, rain4, rain5;
	private int cloudX = 0, cloudY = 0;
	private int backgroundX = 0, backgroundY = 0;
	private int rainX = 0, rainY = 0;
	private int textX = 0, textY = 0, textWidth, textHeight;
	private final float density = DisplayUtil.getDensity();
	/**
	 * Raindrop frame selector: draw increments it after the switch, and case 5 first resets it to
	 * 0. The sequence is therefore 0,1,2,3,4,5,1,2,…, and frame 0 shows rain1 through the default
	 * case.
	 */
	private int rainFrame = 0;

	public RainWeatherDrawer(Context context) {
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
	public final void draw(SurfaceView surfaceView, Canvas canvas, Paint paint)
			throws InterruptedException {
		if (canvas != null) {
			if (background == null) {
				background = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.ws3);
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

			// All five drops share one spot: each block overwrites rainX, so after the first frame
			// it holds the view width minus rain5's width, with the top edge at 0.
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

			// Zero marks a stale layout. The shared count only ever shrinks here, until the text
			// fits below the bottom of the background.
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
					// If nothing fits, count stops at 0 with textHeight measured at size 1.
					count--;
				}
				textWidth = MessageUtil.getTextWidth(text, paint);
				// Centered on the background; e.g. a 100 px wide background and a 60 px text put
				// it 20 px right of backgroundX, with the baseline textHeight below the
				// background's bottom.
				textX = backgroundX + (background.getWidth() - textWidth) / 2;
				textY = backgroundY + background.getHeight() + textHeight;
			}

			switch (rainFrame) {
				case 1:
					canvas.drawBitmap(rain1, rainX, rainY, paint);
					break;
				case 2:
					canvas.drawBitmap(rain2, rainX, rainY, paint);
					break;
				case 3:
					canvas.drawBitmap(rain3, rainX, rainY, paint);
					break;
				case 4:
					canvas.drawBitmap(rain4, rainX, rainY, paint);
					break;
				case 5:
					canvas.drawBitmap(rain5, rainX, rainY, paint);
					rainFrame = 0;
					break;
				default:
					canvas.drawBitmap(rain1, rainX, rainY, paint);
					break;
			}
			rainFrame ++;
			// Alpha is forced to 255 only after the drop is drawn, so the drop uses the paint's
			// incoming alpha. The cloud and then the background are drawn over the rain.
			paint.setAlpha(255);
			canvas.drawBitmap(cloud, cloudX, cloudY, paint);
			canvas.drawBitmap(background, backgroundX, backgroundY, paint);
			if (!TextUtils.isEmpty(text)) {
				paint.setColor(Color.WHITE);
				// Reapplied every frame because the paint comes from the caller and fitting runs
				// only after a reset.
				paint.setTextSize(count);
				canvas.drawText(text, textX, textY, paint);
			}
			// Runs on every frame, capping this effect at about five frames a second; an interrupt
			// propagates to the caller.
			Thread.sleep(200);
		}
	}

	@Override
	public final int getCount(SurfaceView surfaceView) {
		// Same lazy background setup as draw, readable before the first frame; returns
		// backgroundX.
		if (background == null) {
			background = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.ws3);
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
					R.drawable.ws3);
			backgroundX = (int) (surfaceView.getWidth()
					- background.getWidth() - 15 * density);
			backgroundY = (int) ((surfaceView.getHeight() - background
					.getHeight()) / 2 - 3 * density);
		}
		return backgroundY;
	}
}
