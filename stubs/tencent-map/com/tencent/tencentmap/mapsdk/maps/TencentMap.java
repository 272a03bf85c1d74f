package com.tencent.tencentmap.mapsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent map SDK's TencentMap (outside code that no registry serves). It loads no
 * tiles: it keeps the markers, lines, camera position, switches and listeners it is given, and its
 * {@link MapView} draws them on a plain background and turns taps and drags into the listener
 * calls a map makes.
 * <p>
 * Camera moves take effect at once (there is no animation); the camera-change listener then gets
 * onCameraChange and onCameraChangeFinished, posted to the main thread as a map reports them after
 * drawing. A target left null or a zoom left unset in the position keeps the current one; zoom is
 * held between {@link #MIN_ZOOM} and {@link #MAX_ZOOM}. Markers and lines may be added from any
 * thread. After the view's onDestroy no listener is called any more.
 */
public class TencentMap implements Marker.Owner, Polyline.Owner {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public static final float MIN_ZOOM = 3f;
    public static final float MAX_ZOOM = 20f;
    /** Where a new map looks before it is moved: the centre of the city the app serves. */
    static final LatLng DEFAULT_TARGET = new LatLng(22.543096, 114.057865);
    static final float DEFAULT_ZOOM = 11f;

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private volatile CameraPosition cameraPosition = new CameraPosition(DEFAULT_TARGET, DEFAULT_ZOOM);
    private boolean myLocationEnabled;
    private boolean logoVisible = true;
    private volatile boolean destroyed;

    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this);
        markers.add(marker);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        polylines.add(polyline);
        view.postInvalidate();
        return polyline;
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** The lines on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every marker and line. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        view.postInvalidate();
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.getCameraPosition(), true);
    }

    public void animateCamera(CameraUpdate update) {
        setCamera(update.getCameraPosition(), true);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Called by reflection from the app to hide the maker's logo; the stand-in draws none. */
    void setLogoVisible(boolean visible) {
        logoVisible = visible;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        view.postInvalidate();
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        view.postInvalidate();
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        polylines.remove(polyline);
        view.postInvalidate();
    }

    @Override
    public void onPolylineChanged(Polyline polyline) {
        view.postInvalidate();
    }

    // ------------------------------------------------------------------ used by MapView

    void destroy() {
        destroyed = true;
    }

    /**
     * Moves the camera. With report set, onCameraChange and onCameraChangeFinished are posted; a
     * drag reports its steps itself.
     */
    final void setCamera(CameraPosition requested, boolean report) {
        CameraPosition current = cameraPosition;
        LatLng target = requested.target != null ? requested.target : current.target;
        float zoom = Float.isNaN(requested.zoom) ? current.zoom : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, requested.zoom));
        final CameraPosition position = new CameraPosition(target, zoom);
        cameraPosition = position;
        view.postInvalidate();
        if (report) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportCameraChange(position, false);
                    reportCameraChange(position, true);
                }
            });
        }
    }

    final void reportCameraChange(CameraPosition position, boolean finished) {
        OnCameraChangeListener listener = cameraChangeListener;
        if (destroyed || listener == null) {
            return;
        }
        if (finished) {
            listener.onCameraChangeFinished(position);
        } else {
            listener.onCameraChange(position);
        }
    }

    /** A tap at a view point: a marker's listener if one is hit, else the map's. */
    final void onTap(float x, float y, int width, int height) {
        if (destroyed) {
            return;
        }
        Marker hit = view.findMarkerAt(x, y);
        for (Marker marker : markers) {
            if (marker != hit && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            }
        }
        if (hit == null) {
            if (mapClickListener != null) {
                mapClickListener.onMapClick(fromScreen(x, y, width, height));
            }
            return;
        }
        if (hit.isInfoWindowShown()) {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(hit);
            }
            return;
        }
        boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(hit);
        if (!handled) {
            // A map's own answer to an unhandled tap: open the info window and centre on it.
            hit.showInfoWindow();
            setCamera(new CameraPosition(hit.getPosition(), Float.NaN), true);
        }
    }

    // ------------------------------------------------------------------ projection (Web Mercator)

    /** World size in view pixels at the current zoom. */
    private double worldSize() {
        return 256.0 * Math.pow(2.0, cameraPosition.zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /** The view point of a position, for a view of the given size. */
    final float[] toScreen(LatLng latLng, int width, int height) {
        LatLng centre = cameraPosition.target;
        double size = worldSize();
        double x = (mercatorX(latLng.longitude) - mercatorX(centre.longitude)) * size + width / 2.0;
        double y = (mercatorY(latLng.latitude) - mercatorY(centre.latitude)) * size + height / 2.0;
        return new float[]{(float) x, (float) y};
    }

    /** The position at a view point, for a view of the given size. */
    final LatLng fromScreen(float x, float y, int width, int height) {
        LatLng centre = cameraPosition.target;
        double size = worldSize();
        double mx = mercatorX(centre.longitude) + (x - width / 2.0) / size;
        double my = mercatorY(centre.latitude) + (y - height / 2.0) / size;
        double longitude = mx * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }
}
