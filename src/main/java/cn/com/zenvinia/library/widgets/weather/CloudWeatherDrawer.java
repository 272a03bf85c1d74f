/*
 * Draws the overcast weather frame onto a SurfaceView canvas: a cloud bitmap that drifts sideways,
 * a background bitmap anchored near the right edge, and an optional white caption centered below
 * that background. Bitmaps and positions are decoded and computed lazily on first use from the
 * view's size, and are not recomputed afterwards, so the view must already be measured. getCount
 * and getSpeed run the same lazy background setup and return its x and y. Each draw call advances
 * a progress counter that drives the cloud offset and pauses the calling thread for 500 ms once
 * per cycle.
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
import android.view.animation.Interpolator;

import cn.com.zenvinia.library.utils.MessageUtil;
import cn.com.zenvinia.library.utils.DisplayUtil;
import cn.com.zenvinia.library.widgets.weather.interpolator.OscillateInterpolator;
import cn.com.zenvinia.mlsz.R;
import cn.jiajixin.nuwa.Hack;

/**
 * 阴天效果绘制
 *
 */
public class CloudWeatherDrawer extends WeatherEffect {
    private static final String TAG = CloudWeatherDrawer.class.getSimpleName();
    private Context context;
    /**
     * Frame counter: each draw raises it by one and wraps 301 back to 0, so a full cycle spans 301
     * frames.
     */
    private float progress = 0;
    private String text = "";
    private Bitmap background, cloud;
    private int cloudX = 0, cloudY = 0;
    private int backgroundX = 0, backgroundY = 0;
    /**
     * textX and textY double as a reset flag: zero in either makes the next draw recompute the
     * text size and position, which is how setText forces a re-fit.
     */
    private int textX = 0, textY = 0, textWidth, textHeight;
    private final float density = DisplayUtil.getDensity();
    private Matrix matrix = new Matrix();
    private Interpolator interpolator = new OscillateInterpolator();

    public CloudWeatherDrawer(Context context) {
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
        if(canvas != null) {
            progress++;
            if (progress > 300f) {
                progress = 0;
            }
            // Runs from 0 to 1 over the cycle; e.g. progress 150 gives time 0.5.
            float time = progress / 300f;

            // Right-aligned with a 15 dp margin, vertically centered and raised 3 dp; e.g. a
            // 480x200 view, a 100x100 bitmap and density 2 give x = 480-100-30 = 350 and y = 50-6
            // = 44. The int division happens before the dp term is subtracted.
            if (background == null) {
                background = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.ws2);
                backgroundX = (int) (surfaceView.getWidth()
                        - background.getWidth() - 15 * density);
                backgroundY = (int) ((surfaceView.getHeight() - background
                        .getHeight()) / 2 - 3 * density);
            }

            if (cloud == null) {
                cloud = BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.icon_cloudy_cloud);
                // Flush with the right edge and vertically centered; this is the resting point
                // before any drift offset.
                cloudX = surfaceView.getWidth() - cloud.getWidth();
                cloudY = (surfaceView.getHeight() - cloud.getHeight()) / 2;
            }

            // Uses background and backgroundY, so it must run after the block above; with the
            // numbers above the room is 200-44-100 = 56 px.
            if (textX == 0 || textY == 0) {
                // The text may use the height below the bottom of the background.
                int maxTextHeight = surfaceView.getHeight() - backgroundY
                        - background.getHeight();
                // shrink the shared text size until the text fits
                while (count > 0) {
                    paint.setTextSize(count);
                    textHeight = MessageUtil.getTextHeight(text, paint);
                    if (maxTextHeight >= textHeight) {
                        break;
                    }
                    // If no size fits, the loop ends with count at 0 and textHeight still holding
                    // the measurement taken at size 1.
                    count--;
                }
                textWidth = MessageUtil.getTextWidth(text, paint);
                // Centers the text under the background, e.g. a 60 px wide text under a 100 px
                // background starts 20 px right of backgroundX; the baseline sits textHeight below
                // the background's bottom.
                textX = backgroundX + (background.getWidth() - textWidth) / 2;
                textY = backgroundY + background.getHeight() + textHeight;
            }

            matrix.reset();
            // Shifts the cloud right of its resting x by 50 times the interpolator's output at
            // this point in the cycle.
            matrix.postTranslate(cloudX + interpolator.getInterpolation(time)
                    * 50, cloudY);
            // Drawn before the background, so the background covers any overlap; the cloud uses
            // whatever alpha the paint arrived with, since alpha is set to 255 only afterwards.
            canvas.drawBitmap(cloud, matrix, paint);

            paint.setAlpha(255);
            canvas.drawBitmap(background, backgroundX, backgroundY, paint);
            if (!TextUtils.isEmpty(text)) {
                paint.setColor(Color.WHITE);
                // The size is reapplied every frame because the paint comes from the caller and
                // the fitting loop runs only after a reset.
                paint.setTextSize(count);
                canvas.drawText(text, textX, textY, paint);
            }
            // True only on the frame where progress wrapped, so the 500 ms pause falls once per
            // cycle; an interrupt propagates to the caller.
            if (progress == 0) {
                Thread.sleep(500);
            }
        }
    }

    @Override
    public final int getCount(SurfaceView surfaceView) {
        // Same lazy background setup as draw, so the position can be read before the first frame;
        // the value returned is backgroundX.
        if (background == null) {
            background = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ws2);
            backgroundX = (int) (surfaceView.getWidth()
                    - background.getWidth() - 15 * density);
            backgroundY = (int) ((surfaceView.getHeight() - background
                    .getHeight()) / 2 - 3 * density);
        }
        return backgroundX;
    }

    @Override
    public final int getSpeed(SurfaceView surfaceView) {
        // Same lazy background setup as draw; the value returned is backgroundY.
        if (background == null) {
            background = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ws2);
            backgroundX = (int) (surfaceView.getWidth()
                    - background.getWidth() - 15 * density);
            backgroundY = (int) ((surfaceView.getHeight() - background
                    .getHeight()) / 2 - 3 * density);
        }
        return backgroundY;
    }
}
