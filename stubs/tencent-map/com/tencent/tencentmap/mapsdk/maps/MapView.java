/*
 * Paints only the map's lines and markers, with no tiles, labels or other base map, and handles
 * only single-finger drags and taps; unlike the Tencent map SDK's MapView, it has no pinch or
 * double-tap zoom, no fling after a drag, and does nothing in onStart, onResume, onPause or
 * onStop.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;

import java.util.List;

/**
 * Stand-in for the Tencent map SDK's MapView (outside code that no registry serves): a plain
 * FrameLayout that layouts can hold. It draws its {@link TencentMap}'s visible lines and markers
 * over a plain background (no tiles), passes a tap to the marker under it or to the map-click
 * listener, and pans the camera on a drag while scroll gestures are on. The lifecycle calls are
 * taken; onDestroy stops all listener calls.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = 0xfff2efe9;
    private static final float DOT_RADIUS = 12f;

    private final TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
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
        map = new TencentMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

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
        for (Polyline polyline : map.getPolylines()) {
            List<LatLng> points = polyline.getPoints();
            if (!polyline.isVisible() || points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = map.toScreen(points.get(i), width, height);
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            float[] p = map.toScreen(marker.getPosition(), width, height);
            Bitmap bitmap = iconOf(marker);
            if (bitmap != null) {
                float left = p[0] - marker.getOptions().getAnchorU() * bitmap.getWidth();
                float top = p[1] - marker.getOptions().getAnchorV() * bitmap.getHeight();
                canvas.drawBitmap(bitmap, left, top, null);
            } else {
                // A marker with no icon shows as a plain red dot with a radius of 12 pixels, where
                // the SDK draws its default marker pin.
                paint.setColor(0xffe53935);
                canvas.drawCircle(p[0], p[1], DOT_RADIUS, paint);
            }
        }
    }

    private Bitmap iconOf(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        return icon == null ? null : icon.getBitmap(getContext());
    }

    /** The topmost visible, clickable marker whose icon (or dot) covers the view point, or null. */
    final Marker findMarkerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || !marker.isClickable() || marker.getPosition() == null) {
                continue;
            }
            float[] p = map.toScreen(marker.getPosition(), getWidth(), getHeight());
            Bitmap bitmap = iconOf(marker);
            float w = bitmap != null ? bitmap.getWidth() : 2 * DOT_RADIUS;
            float h = bitmap != null ? bitmap.getHeight() : 2 * DOT_RADIUS;
            float u = bitmap != null ? marker.getOptions().getAnchorU() : 0.5f;
            float v = bitmap != null ? marker.getOptions().getAnchorV() : 0.5f;
            float left = p[0] - u * w;
            float top = p[1] - v * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                return marker;
            }
        }
        return null;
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
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop
                        && map.getUiSettings().isScrollGesturesEnabled()) {
                    dragging = true;
                }
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY());
                    map.reportCameraChange(map.getCameraPosition(), false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY());
                    map.reportCameraChange(map.getCameraPosition(), true);
                } else {
                    performClick();
                    map.onTap(event.getX(), event.getY(), getWidth(), getHeight());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.reportCameraChange(map.getCameraPosition(), true);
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
        LatLng centre = map.fromScreen(width / 2f + dx, height / 2f + dy, width, height);
        map.setCamera(new CameraPosition(centre, Float.NaN), false);
    }
}
