/*
 * Base type for a weather animation. Each draw call paints one frame onto the given canvas with
 * the given paint, and the effect also reports a count and a speed for the surface view.
 */
package cn.com.zenvinia.library.widgets.weather;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

public abstract class WeatherEffect {
    protected int count = 28;

    public abstract int getCount(SurfaceView v);

    /**
     * 绘制图像
     */
    public abstract void draw(SurfaceView view, Canvas canvas, Paint p)
            throws InterruptedException;

    public abstract void setText(String p);

    public abstract int getSpeed(SurfaceView view);

}
