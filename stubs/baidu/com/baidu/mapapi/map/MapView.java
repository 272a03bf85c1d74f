/*
 * Unlike the SDK's view, this one loads no tiles and only pans on a one-finger drag; pinch and
 * double-tap do not zoom.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView (outside code that no registry serves): a plain
 * FrameLayout that layouts can hold. It draws its {@link BaiduMap}'s lines and the my-location dot
 * over a plain background (no tiles) and pans the map on a drag, reporting the status change. The
 * lifecycle calls are taken; onDestroy stops all listener calls.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xfff5f3f0;

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private boolean zoomControlsShown = true;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This only stores the flag. The stub draws no zoom buttons, while the SDK's view shows or
     * hides them.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * This is empty here, unlike the SDK, where onResume and onPause resume and pause map
     * rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This only stops listener calls; drawing, touch panning and overlays keep working. The SDK's
     * onDestroy releases the map instead.
     */
    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(BACKGROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay.getOptions() instanceof PolylineOptions)) {
                continue;
            }
            PolylineOptions line = (PolylineOptions) overlay.getOptions();
            List<LatLng> points = line.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = map.toScreen(points.get(i), width, height);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            float[] p = map.toScreen(new LatLng(data.latitude, data.longitude), width, height);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xff1e88e5);
            canvas.drawCircle(p[0], p[1], 12f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY());
                    map.reportStatusChange(map.getMapStatus(), false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY());
                    map.reportStatusChange(map.getMapStatus(), true);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the centre by a distance in view pixels. */
    private void panBy(float dx, float dy) {
        int width = getWidth();
        int height = getHeight();
        map.setStatus(map.fromScreen(width / 2f + dx, height / 2f + dy, width, height), map.getMapStatus().zoom, false);
    }
}
