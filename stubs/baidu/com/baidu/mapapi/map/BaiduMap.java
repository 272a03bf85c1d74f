package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (outside code that no registry serves). It loads no
 * tiles: it keeps the overlays, map status, my-location data, switches and listener it is given,
 * and its {@link MapView} draws them on a plain background and pans on a drag.
 * <p>
 * A status update takes effect at once (no animation); the status-change listener then gets
 * onMapStatusChange and onMapStatusChangeFinish, posted to the main thread. Zoom is held between
 * {@link #MIN_ZOOM} and {@link #MAX_ZOOM}. After the view's onDestroy no listener is called.
 */
public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public static final int MAP_TYPE_NORMAL = 1;
    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 21f;
    /** Where a new map looks before it is moved: the centre of the city the app serves. */
    static final LatLng DEFAULT_TARGET = new LatLng(22.543096, 114.057865);
    static final float DEFAULT_ZOOM = 12f;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private volatile MapStatus mapStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusChangeListener;
    private volatile boolean destroyed;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        setStatus(update.target, update.zoom, true);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setStatus(update.target, update.zoom, true);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(this, options);
        overlays.add(overlay);
        view.postInvalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.postInvalidate();
    }

    /** The overlays on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.postInvalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.postInvalidate();
    }

    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    // ------------------------------------------------------------------ used by MapView, Overlay

    final void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        view.postInvalidate();
    }

    final void destroy() {
        destroyed = true;
    }

    final void setStatus(LatLng target, float zoom, boolean report) {
        final MapStatus status = new MapStatus(target != null ? target : mapStatus.target,
                Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        mapStatus = status;
        view.postInvalidate();
        if (report) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportStatusChange(status, false);
                    reportStatusChange(status, true);
                }
            });
        }
    }

    final void reportStatusChange(MapStatus status, boolean finished) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (destroyed || listener == null) {
            return;
        }
        if (finished) {
            listener.onMapStatusChangeFinish(status);
        } else {
            listener.onMapStatusChange(status);
        }
    }

    // ------------------------------------------------------------------ projection (Web Mercator)

    private double worldSize() {
        return 256.0 * Math.pow(2.0, mapStatus.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    final float[] toScreen(LatLng latLng, int width, int height) {
        LatLng centre = mapStatus.target;
        double size = worldSize();
        double x = (mercatorX(latLng.longitude) - mercatorX(centre.longitude)) * size + width / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(centre.latitude)) * size + height / 2.0;
        return new float[]{(float) x, (float) y};
    }

    final LatLng fromScreen(float x, float y, int width, int height) {
        LatLng centre = mapStatus.target;
        double size = worldSize();
        double mx = mercatorX(centre.longitude) + (x - width / 2.0) / size;
        double my = mercatorY(centre.latitude) + (y - height / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my)))), mx * 360.0 - 180.0);
    }
}
