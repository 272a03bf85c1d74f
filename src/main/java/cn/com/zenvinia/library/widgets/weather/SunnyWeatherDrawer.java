/*
 * Draws the sunny weather frame: a sun bitmap that rotates and fades around its own center, a
 * fixed cloud over it, a background bitmap near the right edge and an optional white caption under
 * the background. Bitmaps and positions are decoded lazily from the view's size on the first draw
 * and kept afterwards. getCount and getSpeed share the background part of that setup and return
 * its x and y. Each draw advances a progress counter that wraps after 250; its fraction drives
 * both the sun's rotation and its alpha, and the thread pauses 2 s at each wrap.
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
import android.view.SurfaceView;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.widgets.weather.interpolator.FadeInterpolator;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 晴天效果绘制
 */
public class SunnyWeatherDrawer extends WeatherEffect {
    private static final String TAG = SunnyWeatherDrawer.class.getSimpleName();
    private Context context;
    private Matrix matrix = new Matrix();
    /**
     * Frame counter: raised on each draw and wrapped from 251 back to 0, so a cycle spans 251
     * frames.
     */
    private float progress = 0;
    private String text = "";
    private Bitmap background, cloud, sun;
    /**
     * Sun center in the bitmap's own coordinates, used as the rotation pivot before the bitmap is
     * translated into place.
     */
    private int sunPivotX = 0, sunPivotY = 0;
    private int sunX = 0, sunY = 0, cloudX = 0, cloudY = 0;
    private int backgroundX = 0, backgroundY = 0;
    /**
     * Zero in textX or textY makes the next draw re-fit the caption; setText relies on this.
     */
    private int textX = 0, textY = 0, textWidth, textHeight;
    private final float density = DisplayUtil.getDensity();
    private Interpolator rotationInterpolator = new DecelerateInterpolator();
    private Interpolator fadeInterpolator = new FadeInterpolator();

    public SunnyWeatherDrawer(Context context) {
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
    public final void draw(SurfaceView surfaceView, Canvas canvas, Paint paint) throws InterruptedException {
        if (canvas != null) {
            progress++;
            if (progress > 250f) {
                progress = 0;
            }
            // Runs from 0 to 1 over the cycle; e.g. progress 125 gives time 0.5.
            float time = progress / 250f;
            if (background == null) {
                background = BitmapFactory.decodeResource(
                        this.context.getResources(), R.drawable.ws1);
                // 15 dp in from the right edge, vertically centered then raised 3 dp; the int
                // division happens before the dp term is subtracted.
                backgroundX = (int) (surfaceView.getWidth() - background.getWidth() - 15 * this.density);
                backgroundY = (int) ((surfaceView.getHeight() - background.getHeight()) / 2 - 3 * this.density);
            }

            if (cloud == null) {
                cloud = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.icon_sun_cloud);
                cloudX = surfaceView.getWidth() - cloud.getWidth();
                cloudY = (surfaceView.getHeight() - cloud.getHeight()) / 2;
            }

            if (sun == null) {
                sun = BitmapFactory.decodeResource(this.context.getResources(),
                        R.drawable.icon_sunshine);
                sunPivotX = sun.getWidth() / 2;
                sunPivotY = sun.getHeight() / 2;
                // Flush right and vertically centered, anchored the same way as the cloud.
                sunX = surfaceView.getWidth() - sun.getWidth();
                sunY = (surfaceView.getHeight() - sun.getHeight()) / 2;
            }

            // Needs background and backgroundY from the first block; the int cast drops any
            // fraction of the available room.
            if (textX == 0 || textY == 0) {
                // The text may use the whole height below the background, minus 2 dp.
                int maxTextHeight = (int) (surfaceView.getHeight() - backgroundY - background.getHeight() - 2 * density);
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
                textX = backgroundX + (background.getWidth() - textWidth) / 2;
                // Centered on the background's width, with the baseline textHeight below its
                // bottom.
                textY = backgroundY + background.getHeight() + textHeight;
            }

            // The sun's alpha is 255 times the fade interpolator's output for this point in the
            // cycle, truncated to int.
            paint.setAlpha((int) (255 * fadeInterpolator.getInterpolation(time)));
            matrix.reset();
            // The rotation is applied about the pivot in bitmap coordinates and then translated,
            // so the sun turns in place; in the other order the pivot would have to be given in
            // screen coordinates. The default decelerate curve is 1-(1-t)^2, so time 0.5 gives
            // -22.5 degrees, counterclockwise on screen, slowing toward -30 at the end of the
            // cycle.
            matrix.postRotate(-rotationInterpolator.getInterpolation(time) * 30, sunPivotX, sunPivotY);
            matrix.postTranslate(sunX, sunY);
            canvas.drawBitmap(sun, matrix, paint);
            // Restores full alpha so the cloud, background and caption are not faded along with
            // the sun.
            paint.setAlpha(255);
            canvas.drawBitmap(cloud, cloudX, cloudY, paint);
            canvas.drawBitmap(background, backgroundX, backgroundY, paint);
            if (!TextUtils.isEmpty(this.text)) {
                paint.setColor(Color.WHITE);
                // Reapplied every frame because the paint comes from the caller and fitting runs
                // only after a reset.
                paint.setTextSize(count);
                canvas.drawText(this.text, textX, textY, paint);
            }
            // True only on the wrap frame, so the 2 s pause falls once per cycle; an interrupt
            // propagates to the caller.
            if (progress == 0) {
                Thread.sleep(2000);
            }
        }
    }

    @Override
    public final int getCount(SurfaceView surfaceView) {
        // Same lazy background setup as draw, readable before the first frame; returns
        // backgroundX.
        if (background == null) {
            background = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ws1);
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
                    R.drawable.ws1);
            backgroundX = (int) (surfaceView.getWidth()
                    - background.getWidth() - 15 * density);
            backgroundY = (int) ((surfaceView.getHeight() - background
                    .getHeight()) / 2 - 3 * density);
        }
        return backgroundY;
    }
}
